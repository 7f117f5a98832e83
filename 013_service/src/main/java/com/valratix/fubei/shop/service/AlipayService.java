/*
 * Sends a browser to the Alipay OAuth authorize page, and turns the auth code that comes back into
 * a token. Both redirect methods pack the request's merchant parameters into a comma-separated
 * state value. They read the Alipay config row with key 1 and build the authorize URL, whose
 * redirect_uri is the configured callback base plus /ali/callback. systemOauthToken hands the code
 * to a client that getAlipayClient builds from the same row, so the config is read from the
 * database on every call.
 */
package com.valratix.fubei.shop.service;

import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.request.AlipaySystemOauthTokenRequest;
import com.alipay.api.response.AlipaySystemOauthTokenResponse;
import com.foxinmy.weixin4j.util.URLEncodingUtil;
import com.valratix.fubei.shop.dao.FbsAlipayConfigMapperExt;
import com.valratix.fubei.shop.model.FbsAlipayConfig;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.nio.charset.Charset;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;
import org.springframework.web.util.WebUtils;

@Service
public class AlipayService {

	private static final Logger log = LogManager.getLogger(AlipayService.class);

	@Resource
	FbsAlipayConfigMapperExt alipayConfig;


	/**
	 * Builds a four-field state (payCompanyId, agencyId, merchantId, encoded merchantName) and
	 * redirects. If no config row exists, checkNotNull throws a NullPointerException before any
	 * redirect is sent.
	 */
	public void gotoAuthUrl(HttpServletRequest request, HttpServletResponse response) {
		WebUtils.getParametersStartingWith(request,"");
		String payCompanyId = request.getParameter("payCompanyId"); //支付公司id
		String agencyId  = request.getParameter("agencyId"); //代理商id
		String merchantId = request.getParameter("merchantId");//商户id
		String merchantName = request.getParameter("merchantName");//商户名称
		StringBuffer sb = new StringBuffer();
		// A missing parameter is appended as the text "null". The name is URL encoded, so a comma,
		// space, '&' or '#' in it cannot split the state or break the URL.
		sb.append(payCompanyId).append(",").append(agencyId).append(",").append(merchantId).append(",").append(URLEncodingUtil.encoding(merchantName,Charset.forName("utf-8"),false));

		FbsAlipayConfig fbsAlipayConfig =  alipayConfig.selectByPrimaryKeyWithBolbs(1);
		Preconditions.checkNotNull(fbsAlipayConfig,"不能找到支付宝支付配置！");
		// The callback is URL encoded before it goes into redirect_uri, so its own ':', '/', '?'
		// or '&' characters stay inside that one query value.
		String callBack = fbsAlipayConfig.getCallbackUrl()+"/ali/callback";
		// Only redirect_uri is encoded here; the state is appended as built above, with just the
		// merchant name encoded.
		String url = fbsAlipayConfig.getAuth2Url() + "?app_id="+fbsAlipayConfig.getAppid()+"&scope=auth_base&redirect_uri="+URLEncodingUtil.encoding(callBack,Charset.forName("utf-8"),false)+"&state="+sb.toString();
		//向获取授权码的页面跳转
		log.info("aliControler gotoAuthurl >> url={}",url);
		// A failed redirect is only logged, so the caller gets no exception.
		try{
			response.sendRedirect(url);
		}catch (Exception e){
			log.error("aliControler gotoAuthurl ex={}", ExceptionUtils.getStackTrace(e));
		}
	}


	/**
	 * Exchanges an authorization code for a token using the authorization_code grant; API errors
	 * from execute reach the caller as AlipayApiException.
	 */
	public AlipaySystemOauthTokenResponse systemOauthToken(String code) throws AlipayApiException {
		AlipaySystemOauthTokenRequest alipaySystemOauthTokenRequest = new AlipaySystemOauthTokenRequest();
		alipaySystemOauthTokenRequest.setGrantType("authorization_code");
		alipaySystemOauthTokenRequest.setCode(code);
		return getAlipayClient().execute(alipaySystemOauthTokenRequest);
	}

	/**
	 * Creates a new client on every call from the config row's server URL, app id and private key,
	 * asking for JSON, UTF-8 and RSA2 signing.
	 */
	public AlipayClient getAlipayClient() {

		FbsAlipayConfig fbsAlipayConfig =  alipayConfig.selectByPrimaryKeyWithBolbs(1);
		String prikey = fbsAlipayConfig.getPrikey();
		String appid = fbsAlipayConfig.getAppid();
		String serverUrl = fbsAlipayConfig.getServerUrl();
		return new DefaultAlipayClient(serverUrl, appid, prikey, "json", "utf-8",  null, "RSA2");
	}


	/**
	 * Works like gotoAuthUrl, but the state carries seven fields: the same four, then payMoney,
	 * payExpiryTime and the literal app as the last field.
	 */
	public void alipayAuth(HttpServletRequest request, HttpServletResponse response) {
		WebUtils.getParametersStartingWith(request,"");
		String payCompanyId = request.getParameter("payCompanyId"); //支付公司id
		String agencyId  = request.getParameter("agencyId"); //代理商id
		String merchantId = request.getParameter("merchantId");//商户id
		String merchantName = request.getParameter("merchantName");//商户名称
		String payMoney = request.getParameter("payMoney");
		String payExpiryTime = request.getParameter("payExpiryTime");
		StringBuffer sb = new StringBuffer();
		sb.append(payCompanyId).append(",").append(agencyId).append(",").append(merchantId).append(",").append(URLEncodingUtil.encoding(merchantName,Charset.forName("utf-8"),false))
				.append(",").append(payMoney).append(",").append(payExpiryTime).append(",").append("app");
		FbsAlipayConfig fbsAlipayConfig =  alipayConfig.selectByPrimaryKeyWithBolbs(1);
		Preconditions.checkNotNull(fbsAlipayConfig,"不能找到支付宝支付配置！");
		String callBack = fbsAlipayConfig.getCallbackUrl()+"/ali/callback";
		String url = fbsAlipayConfig.getAuth2Url() + "?app_id="+fbsAlipayConfig.getAppid()+"&scope=auth_base&redirect_uri="+URLEncodingUtil.encoding(callBack,Charset.forName("utf-8"),false)+"&state="+sb.toString();
		//向获取授权码的页面跳转
		log.info("=====aliControler alipayAuth===== >> url={}",url);
		try {
			// Only IOException is caught here, so a runtime exception from sendRedirect goes on to
			// the caller.
			response.sendRedirect(url);
		} catch (IOException e) {
			log.error(" {}", ExceptionUtils.getStackTrace(e));
		}
	}
}
