/*
 * Exercises ApiPayService without JobsTestBase, building its own seeded JobsData as an instance
 * field. JUnit creates a new instance for each test method, so every test gets its own shop and
 * keys. The first test follows an OAuth code to an openid and the openid to a pay-page redirect,
 * then renders QR PNGs into a captured stream. The other tests create orders on several channels
 * and read the resulting fbs_day_order rows back through JobsData.
 */
package com.valratix.fubei.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.valratix.fubei.shop.common.constants.FbsConstants;
import com.valratix.fubei.shop.common.constants.RedisConstant;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.service.ApiPayService;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;
import org.springframework.data.redis.core.StringRedisTemplate;

/** G pay-page utilities and WeChat OAuth, H pay order creation on each channel (ApiPayService) */
public class PayJobsTest {

    /**
     * The field initializers run for each test instance and may throw checked exceptions. That is
     * why the otherwise empty constructor declares throws Exception, which Java requires in that
     * case.
     */
    private final JobsData data = new JobsData().shop().keys();
    private final ApiPayService pay = data.bean(ApiPayService.class);

    public PayJobsTest() throws Exception {
    }

    @Test
    public void wechatCodeGivesTheOpenidThatLeadsToThePayPage() throws Exception {
        // The code is built from the merchant id. Using it again for getSubOpenId is expected to
        // fail, so a code gives an openid only once.
        ResultModel<Map<String, String>> sub = pay.getSubOpenId(data.payCompanyId, "code" + data.merchantId);
        assertTrue(sub.getErrorMessage(), sub.isSuccess());
        String openid = sub.getReturnValue().get("openid");
        assertEquals("获取openid失败", pay.getSubOpenId(data.payCompanyId, "code" + data.merchantId).getErrorMessage());
        // The same code still works for getMessageOpenId and is expected to give a different
        // openid. That openid later has no login row.
        String messageOpenid = pay.getMessageOpenId(data.payCompanyId, "code" + data.merchantId).getReturnValue().get("openid");
        assertNotEquals(openid, messageOpenid);

        // The user and login rows tie the openid to the merchant. The uid comes from
        // last_insert_id(), so the login insert must directly follow the fbs_user insert.
        data.insert("fbs_user", "pay_company_id", data.payCompanyId, "agency_id", data.agencyId, "merchant_id", data.merchantId,
                "username", JobsData.id("u", 12), "user_type", 2, "status", 1);
        data.insert("fbs_user_login", "uid", data.jdbc.queryForObject("select last_insert_id()", Long.class),
                "pay_company_id", data.payCompanyId, "openid", openid, "user_type", 2, "login_time", DateUtil.getNow());
        // A logged-in openid redirects to the pay-type page with the company, agency, merchant ids
        // and the merchant name percent-encoded.
        assertEquals("redirect:" + FbsConstants.REDIRECT_PAY_TYPE_URL + "?payCompanyId=" + data.payCompanyId + "&agencyId="
                        + data.agencyId + "&merchantId=" + data.merchantId + "&merchantName=%E6%B5%8B%E8%AF%95%E5%B0%8F%E5%BA%97",
                pay.payUrl(openid, data.payCompanyId).getViewName());
        // The message openid has no login row, so it is sent to the H5 error page.
        assertEquals("redirect:" + FbsConstants.H5_ERROR_URL, pay.payUrl(messageOpenid, data.payCompanyId).getViewName());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The PNG bytes are captured through the proxy response and decoded to check the 600 by
        // 600 size.
        assertTrue(pay.createQRCode(response(png), openid, data.payCompanyId).isSuccess());
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(png.toByteArray()));
        assertEquals(600, image.getWidth());
        assertEquals(600, image.getHeight());
        // The buffer is cleared so the second image is decoded on its own.
        png.reset();
        assertTrue(pay.qrcode(response(png), "https://example.invalid/pay").isSuccess());
        assertEquals(600, ImageIO.read(new ByteArrayInputStream(png.toByteArray())).getWidth());
    }

    @Test
    public void wechatOfficialAccountPayMakesAnOrderAtTheLiquidationPlatform() {
        // The call also writes an order row. The returned order_sn is used to read it back and
        // check the platform code, status, remark and amount.
        ResultModel<Map<String, String>> result = pay.wxMpPay(data.payCompanyId, data.agencyId, data.merchantId,
                new BigDecimal("100.00"), "openid" + data.merchantId, "10.0.0.8", "桌号3");
        assertTrue(result.getErrorMessage(), result.isSuccess());
        assertTrue(result.getReturnValue().get("prepay_id").startsWith("wx"));
        Map<String, Object> order = data.row("select pay_platform, pay_status, real_money, remarks from fbs_day_order where order_sn = ?",
                result.getReturnValue().get("order_sn"));
        assertEquals(1, order.get("pay_platform"));
        assertEquals(0, order.get("pay_status"));
        assertEquals("桌号3", order.get("remarks"));
        assertEquals(new BigDecimal("100.00"), JobsData.money(order.get("real_money")));

        // 5000.01 is just over the limit the message states, so the order is refused.
        assertEquals("交易金额不得超过5000.000000元, 请降低交易金额后再尝试~", pay.wxMpPay(data.payCompanyId, data.agencyId,
                data.merchantId, new BigDecimal("5000.01"), "openid", "10.0.0.8", null).getErrorMessage());
        // The auth status is changed last because it makes every later order for this merchant
        // fail with the not-approved message.
        data.jdbc.update("update fbs_merchant_auth set status = 0 where merchant_id = ?", data.merchantId);
        assertEquals("商户未审核通过", pay.wxMpPay(data.payCompanyId, data.agencyId, data.merchantId, BigDecimal.TEN,
                "openid", "10.0.0.8", null).getErrorMessage());
    }

    @Test
    public void h5AndQrCodePaysOfTheOtherChannels() {
        // Each channel returns its own fields: a prepay_id prefix for two of them and a qrCode
        // link for alipayQrPay.
        ResultModel<Map<String, String>> jd = pay.jdH5Pay(data.payCompanyId, data.agencyId, data.merchantId, new BigDecimal("10.00"), null);
        assertTrue(jd.getErrorMessage(), jd.getReturnValue().get("prepay_id").startsWith("jd"));
        ResultModel<Map<String, String>> bestpay = pay.bestPayH5Pay(data.payCompanyId, data.agencyId, data.merchantId, new BigDecimal("10.00"), null);
        assertEquals("测试小店", bestpay.getReturnValue().get("body"));
        assertEquals(4, data.row("select pay_platform from fbs_day_order where order_sn = ?",
                bestpay.getReturnValue().get("order_sn")).get("pay_platform"));
        ResultModel<Map<String, String>> alipay = pay.alipayQrPay(data.payCompanyId, data.agencyId, data.merchantId, new BigDecimal("10.00"), null);
        assertTrue(alipay.getErrorMessage(), alipay.getReturnValue().get("qrCode").startsWith("https://qr.alipay.com/"));

        String subMerchantId = "TX" + data.merchantId;
        // A pool row with zero uses. The Redis pool key and its lock are cleared so no state
        // cached by an earlier run decides the pick or blocks it.
        data.insert("fbs_merchant_pool_tx", "sub_merchant_id", subMerchantId, "use_date", 0, "use_count", 0, "type", 2);
        StringRedisTemplate redis = data.bean(StringRedisTemplate.class);
        redis.delete(RedisConstant.POOL_TX_WECHAT);
        redis.delete(RedisConstant.POOL_TX_WECHAT + 2 + "Lock");
        ResultModel<Map<String, String>> qr = pay.wxQrCodePay(data.payCompanyId, data.agencyId, data.merchantId,
                new BigDecimal("10.00"), null, "10.0.0.8", null);
        assertTrue(qr.getErrorMessage(), qr.getReturnValue().get("qr_code").startsWith("weixin://"));
        String orderSn = qr.getReturnValue().get("order_sn");
        // The characters at index 14 and 15 of the order number must be "09".
        assertEquals("09", orderSn.substring(14, 16));
        // The sub merchant recorded on the order is looked up in the pool. Its count is checked
        // with at least 1 because it may also have been used elsewhere, and its use date must be
        // today.
        String used = (String) data.row("select sub_merchant_id from fbs_day_order where order_sn = ?", orderSn).get("sub_merchant_id");
        Map<String, Object> pool = data.row("select use_count, use_date from fbs_merchant_pool_tx where sub_merchant_id = ?", used);
        assertTrue((Integer) pool.get("use_count") >= 1);
        assertEquals(DateUtil.getNowDate(), pool.get("use_date"));
    }

    /** a servlet response whose body goes to the stream */
    private static HttpServletResponse response(ByteArrayOutputStream body) {
        // Every written byte goes to the given buffer. isReady always reports true and a write
        // listener is ignored.
        ServletOutputStream out = new ServletOutputStream() {
            public void write(int b) {
                body.write(b);
            }

            public boolean isReady() {
                return true;
            }

            public void setWriteListener(WriteListener listener) {
            }
        };
        // The proxy answers getOutputStream and returns null for every other method. A method with
        // a primitive return type would then throw NullPointerException, so the code under test
        // must need only the output stream and void calls.
        return (HttpServletResponse) Proxy.newProxyInstance(PayJobsTest.class.getClassLoader(), new Class[]{HttpServletResponse.class},
                (proxy, method, args) -> "getOutputStream".equals(method.getName()) ? out : null);
    }
}
