/*
 * Checks the view names and redirect URLs that ApiRedirectService builds for H5 entries and that
 * AlipayService builds for the Alipay OAuth flow. The first test turns the pay company id into an
 * oem token with EncrypAESUtil and asserts each route. It includes the error page for an unknown
 * type, a bad token, an unsupported browser and a missing custom appid. The second registers a
 * fresh RSA key with the local Alipay server and stores the matching config row. It then reads the
 * authorize redirect without following it and trades the returned auth code for a token exactly
 * once.
 */
package com.valratix.fubei.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alipay.api.response.AlipaySystemOauthTokenResponse;
import com.valratix.fubei.shop.common.constants.FbsConstants;
import com.valratix.fubei.shop.common.http.HttpClientUtil;
import com.valratix.fubei.shop.common.utils.EncrypAESUtil;
import com.valratix.fubei.shop.model.from.PayTypeFrom;
import com.valratix.fubei.shop.model.from.QrRouteFrom;
import com.valratix.fubei.shop.service.AlipayService;
import com.valratix.fubei.shop.service.ApiRedirectService;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/** J22 H5 redirect routing (ApiRedirectService), J23 Alipay OAuth (AlipayService, Alipay stand-in of stubs/shop-hosts) */
public class RedirectJobsTest extends JobsTestBase {

    /**
     * Base of the local Alipay server; /keys, /oauth2 and /gateway.do are all addressed under it.
     */
    private static final String ALIPAY = "http://127.0.0.1/alipay";
    /**
     * Every WeChat route asserted here begins with this prefix, followed by the appid.
     */
    private static final String OAUTH = "redirect:" + FbsConstants.WX_OAUTH2_URL + "?appid=";

    @Test
    public void wechatEntriesRouteByTypeAndUserAgent() throws Exception {
        JobsData d = new JobsData().shop();
        ApiRedirectService redirect = ctx.getBean(ApiRedirectService.class);
        String oem = EncrypAESUtil.getCredentials(d.payCompanyId);
        String name = URLEncoder.encode("测试支付公司", "UTF-8");

        // Type 2 goes to the subscription appid (wxsub plus company id) with scope snsapi_base;
        // state is company id, URL-encoded company name and the type.
        assertEquals(OAUTH + "wxsub" + d.payCompanyId + "&redirect_uri=" + FbsConstants.REDIRECT_NEWPICKUP_URL
                + "&response_type=code&scope=snsapi_base&state=" + d.payCompanyId + "," + name + ",1#wechat_redirect",
                redirect.route(oem, 2).getViewName());
        // Type 7 has no route and "not-a-token" cannot be decrypted to a company; both end on the
        // H5 error page.
        assertEquals("redirect:" + FbsConstants.H5_ERROR_URL, redirect.route(oem, 7).getViewName());
        assertEquals("redirect:" + FbsConstants.H5_ERROR_URL, redirect.route("not-a-token", 1).getViewName());

        // The agency's identification code is part of the QR state, so it is set before routing.
        jdbc.update("update fbs_agency set agency_iden_code = 'ABC123' where agency_id = ?", d.agencyId);
        QrRouteFrom qr = new QrRouteFrom();
        qr.setOemId(oem);
        qr.setType(1);
        qr.setAgId(d.agencyId);
        // QR state order: company id, company name, agency id, encoded agency name, type, two
        // empty fields, the code, then 0.
        assertTrue(redirect.qrRoute(qr).getViewName().endsWith("&state=" + d.payCompanyId + "," + name + "," + d.agencyId + ","
                + URLEncoder.encode("测试合伙人", "UTF-8") + ",1,,,ABC123,0#wechat_redirect"));

        PayTypeFrom pay = new PayTypeFrom();
        pay.setPayCompanyId(d.payCompanyId);
        pay.setAgencyId(d.agencyId);
        pay.setMerchantId(d.merchantId);
        pay.setMerchantName("小店");
        // Alipay state: company, agency, merchant, encoded merchant name and 0, sent straight to
        // the Alipay pay page.
        String state = d.payCompanyId + "," + d.agencyId + "," + d.merchantId + "," + URLEncoder.encode("小店", "UTF-8") + ",0";
        // The user agent decides the route: AlipayClient goes to the Alipay page, MicroMessenger
        // to WeChat OAuth, anything else to the error page.
        assertEquals("redirect:" + FbsConstants.H5_ALIPAY_PAY_URL + "?state=" + state,
                redirect.redirectPayType(pay, "Mozilla/5.0 AlipayClient/10.1").getViewName());
        assertTrue(redirect.redirectPayType(pay, "Mozilla/5.0 MicroMessenger/8.0").getViewName().startsWith(OAUTH + "wxsub"));
        assertEquals("redirect:" + FbsConstants.H5_ERROR_URL, redirect.redirectPayType(pay, "Mozilla/5.0 Bestpay").getViewName());

        // Push links use the custom appid (wxcus); once custom_wx_appid is cleared, the same call
        // falls back to the error page.
        assertTrue(redirect.pushRoute("op", d.payCompanyId, 1, "2").getViewName().startsWith(OAUTH + "wxcus" + d.payCompanyId + "&"));
        jdbc.update("update fbs_pay_company set custom_wx_appid = null where pay_company_id = ?", d.payCompanyId);
        assertEquals("redirect:" + FbsConstants.H5_ERROR_URL, redirect.pushRoute("op", d.payCompanyId, 1, "2").getViewName());
    }

    @Test
    public void alipayUserIsSentToAuthorizeAndItsCodeIsTradedOnceForAToken() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair app = generator.generateKeyPair();
        // A fresh app id per run, so the key registered at /keys belongs only to this run.
        String appId = "2021" + id();
        Map<String, String> key = new HashMap<>();
        key.put("app_id", appId);
        key.put("public_key", Base64.getEncoder().encodeToString(app.getPublic().getEncoded()));
        // The server receives the public key, while the private key goes into prikey below for the
        // service to sign gateway calls with.
        assertEquals("ok", new HttpClientUtil().post(ALIPAY + "/keys", null, key));
        // Upsert on id 1, so reruns overwrite the single config row instead of failing on the
        // duplicate key.
        jdbc.update("insert into fbs_alipay_config (id, appid, auth2_url, callback_url, server_url, prikey) values (1, ?, ?, ?, ?, ?)"
                + " on duplicate key update appid = values(appid), auth2_url = values(auth2_url), callback_url = values(callback_url),"
                + " server_url = values(server_url), prikey = values(prikey)", appId, ALIPAY + "/oauth2/publicAppAuthorize.htm",
                "http://127.0.0.1:18080", ALIPAY + "/gateway.do", Base64.getEncoder().encodeToString(app.getPrivate().getEncoded()));
        AlipayService alipay = ctx.getBean(AlipayService.class);

        MockHttpServletRequest request = new MockHttpServletRequest();
        request.setParameter("payCompanyId", "p1");
        request.setParameter("agencyId", "a1");
        request.setParameter("merchantId", "m1");
        request.setParameter("merchantName", "shop");
        MockHttpServletResponse response = new MockHttpServletResponse();
        alipay.gotoAuthUrl(request, response);
        // The authorize URL carries app_id, scope auth_base, the URL-encoded /ali/callback under
        // callback_url, and the four request parameters joined by commas as state.
        assertEquals(ALIPAY + "/oauth2/publicAppAuthorize.htm?app_id=" + appId + "&scope=auth_base&redirect_uri="
                + URLEncoder.encode("http://127.0.0.1:18080/ali/callback", "UTF-8") + "&state=p1,a1,m1,shop", response.getRedirectedUrl());

        HttpURLConnection browser = (HttpURLConnection) new URL(response.getRedirectedUrl()).openConnection();
        // Redirects are not followed, so the 302 and its Location header back to the callback can
        // be read.
        browser.setInstanceFollowRedirects(false);
        assertEquals(302, browser.getResponseCode());
        String back = browser.getHeaderField("Location");
        // The server sends state back URL-encoded, with each comma as %2C.
        assertTrue(back, back.startsWith("http://127.0.0.1:18080/ali/callback?app_id=" + appId) && back.endsWith("&state=p1%2Ca1%2Cm1%2Cshop"));
        // Takes the auth_code value out of the callback query string.
        String code = back.replaceAll(".*auth_code=([^&]*).*", "$1");

        AlipaySystemOauthTokenResponse token = alipay.systemOauthToken(code);
        assertTrue(token.getBody(), token.isSuccess());
        assertTrue(token.getUserId().startsWith("2088"));
        assertFalse(token.getAccessToken().isEmpty());
        // Exchanging the same code a second time is refused with isv.code-invalid, so a code can
        // be traded once only.
        assertEquals("isv.code-invalid", alipay.systemOauthToken(code).getSubCode());

        // With amount and expiry added, alipayAuth appends them and the source app to the state.
        request.setParameter("payMoney", "12.50");
        request.setParameter("payExpiryTime", "1700000000000");
        response = new MockHttpServletResponse();
        alipay.alipayAuth(request, response);
        assertTrue(response.getRedirectedUrl().endsWith("&state=p1,a1,m1,shop,12.50,1700000000000,app"));
    }
}
