/*
 * Tests open API dispatch in DefaultApiService: signature check, per pay company method rights,
 * routing of method names to OpenapiService handlers, the QR pay drawing a sub-merchant from a
 * Redis pool, and the order query. The constructor registers both routes, grants the merchant both
 * methods, and inserts one unused pool sub-merchant of each type 1 and 2. JUnit builds a new
 * instance for each test, so each test gets its own JobsData shop.
 */
package com.valratix.fubei.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valratix.fubei.shop.common.constants.RedisConstant;
import com.valratix.fubei.shop.common.enums.PayPlatform;
import com.valratix.fubei.shop.common.openapi.SignUtil;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.model.openapi.OrderQueryResult;
import com.valratix.fubei.shop.service.MerchantPoolService;
import com.valratix.fubei.shop.service.openapi.DefaultApiService;
import com.valratix.fubei.stubs.shophosts.LpGatewayPay;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.springframework.data.redis.core.StringRedisTemplate;

/** K open API dispatch, L QR pay and order query (OpenapiPayService) on the merchant pools in Redis (J21) */
public class OpenapiJobsTest {

    /**
     * Method names that the constructor routes to OpenapiService handlers and grants to the
     * merchant.
     */
    private static final String QRCODE = "valratix.kfshop.openapi.wx.qrcode";
    private static final String QUERY = "valratix.kfshop.openapi.trade.query";

    private final JobsData data = new JobsData().shop().keys();
    private final DefaultApiService api = data.bean(DefaultApiService.class);
    private final StringRedisTemplate redis = data.bean(StringRedisTemplate.class);

    public OpenapiJobsTest() throws Exception {
        data.route(QRCODE, "OpenapiService,wxQrcode");
        data.route(QUERY, "OpenapiService,orderQuery");
        for (String method : new String[]{QRCODE, QUERY}) {
            data.insert("fbs_merchant_openapi", "merchant_id", data.merchantId, "method", method);
        }
        for (int type = 1; type <= 2; type++) {
            // One sub-merchant of type 1 and one of type 2, with use date and use count 0.
            data.insert("fbs_merchant_pool_bc", "sub_merchant_id", "BC" + type + data.merchantId, "use_date", 0, "use_count", 0, "type", type);
        }
    }

    @Test
    public void signedAndAuthorisedQrPayIsRoutedToAPooledSubMerchant() {
        String content = "{\"merchant_id\":\"" + data.merchantId + "\",\"total_amount\":\"25.50\",\"platform_type\":\"2\","
                + "\"body\":\"午餐\",\"notify_url\":\"http://127.0.0.1:18080/notify/me\"}";
        Map<String, Object> params = new HashMap<>();
        params.put("app_id", data.payCompanyId);
        params.put("method", QRCODE);
        params.put("content", content);
        // The sign covers the params sorted by key, with the secret "apisecret" plus the pay
        // company id. Changing the amount in content makes the same sign fail.
        String sign = SignUtil.sign(new TreeMap<>((Map) params), "apisecret" + data.payCompanyId);
        assertTrue(api.checkSign(params, data.payCompanyId, sign));
        params.put("content", content.replace("25.50", "0.01"));
        assertFalse(api.checkSign(params, data.payCompanyId, sign));
        // Rights are per pay company: checkAuth fails until a fbs_pay_company_openapi row grants
        // the method.
        assertFalse(api.checkAuth(data.payCompanyId, QRCODE));
        data.insert("fbs_pay_company_openapi", "pay_company_id", data.payCompanyId, "method", QRCODE);
        assertTrue(api.checkAuth(data.payCompanyId, QRCODE));

        // The pool list and its type 2 lock are cleared so the route loads the pool from the
        // database and sets the lock.
        redis.delete(RedisConstant.POOL_BC_WECHAT);
        redis.delete(RedisConstant.POOL_BC_WECHAT + 2 + "Lock");
        ResultModel<Map<String, String>> result = api.apiRoute(data.payCompanyId, QRCODE, content);
        assertTrue(result.getErrorMessage(), result.getReturnValue().get("qr_code").startsWith("weixin://"));
        // getExpire is in seconds; the lock is expected to live at most 30 seconds.
        long lock = redis.getExpire(RedisConstant.POOL_BC_WECHAT + 2 + "Lock");
        assertTrue(lock > 0 && lock <= 30);
        Long left = redis.opsForList().size(RedisConstant.POOL_BC_WECHAT);
        // A reload while the lock is held must leave the list size unchanged.
        data.bean(MerchantPoolService.class).merchantPoolBcDataToRedis(RedisConstant.POOL_BC_WECHAT, DateUtil.getNowDate(), 2);
        assertEquals("no second load while locked", left, redis.opsForList().size(RedisConstant.POOL_BC_WECHAT));
        // The order row keeps the WeChat QR platform, the 25.50 amount and the notify URL. Its
        // sub-merchant comes from the type 2 pool and is marked used today.
        Map<String, Object> order = data.row("select pay_platform, real_money, sub_merchant_id, api_notify_url from fbs_day_order"
                + " where order_sn = ?", result.getReturnValue().get("trade_no"));
        assertEquals(PayPlatform.WX_QRCODE.value(), order.get("pay_platform"));
        assertEquals(new java.math.BigDecimal("25.50"), JobsData.money(order.get("real_money")));
        assertEquals("http://127.0.0.1:18080/notify/me", order.get("api_notify_url"));
        Map<String, Object> pool = data.row("select type, use_count, use_date from fbs_merchant_pool_bc where sub_merchant_id = ?",
                order.get("sub_merchant_id"));
        assertEquals(2, pool.get("type"));
        assertEquals(DateUtil.getNowDate(), pool.get("use_date"));

        assertEquals(ResultModel.openapiParamError().getErrorCode(),
                api.apiRoute(data.payCompanyId, QRCODE, content.replace("\"2\"", "\"3\"")).getErrorCode());
    }

    @Test
    public void orderQueryAsksThePlatformUntilTheOrderIsPaid() {
        String content = "{\"merchant_id\":\"" + data.merchantId + "\",\"total_amount\":\"8.00\",\"platform_type\":\"1\",\"body\":\"茶\"}";
        ResultModel<Map<String, String>> qr = api.apiRoute(data.payCompanyId, QRCODE, content);
        assertTrue(qr.getErrorMessage(), qr.getReturnValue().get("qr_code").startsWith("https://qr.alipay.com/"));
        String tradeNo = qr.getReturnValue().get("trade_no");
        String query = "{\"merchant_id\":\"" + data.merchantId + "\",\"trade_no\":\"" + tradeNo + "\"}";

        // Before payment the query reports WAITING_PAY; after LpGatewayPay.pay it reports
        // TRADE_SUCCESS with today's pay time and the 8.00 amount.
        OrderQueryResult waiting = (OrderQueryResult) api.apiRoute(data.payCompanyId, QUERY, query).getReturnValue();
        assertEquals("WAITING_PAY", waiting.getTradeStatus());
        assertTrue(LpGatewayPay.pay(tradeNo));
        OrderQueryResult paid = (OrderQueryResult) api.apiRoute(data.payCompanyId, QUERY, query).getReturnValue();
        assertEquals("TRADE_SUCCESS", paid.getTradeStatus());
        assertTrue(paid.getPayTime().startsWith(DateUtil.getStringByMillis(DateUtil.getNow(), "yyyy-MM-dd")));
        assertEquals(new java.math.BigDecimal("8.00"), paid.getTotalAmount());

        // Another merchant of the same pay company, with the query right, cannot see this order:
        // the lookup is bound to the merchant.
        data.insert("fbs_merchant", "merchant_id", "X" + data.merchantId.substring(1), "pay_company_id", data.payCompanyId,
                "agency_id", data.agencyId, "status", 1, "is_allow_openapi", 1);
        data.insert("fbs_merchant_openapi", "merchant_id", "X" + data.merchantId.substring(1), "method", QUERY);
        assertEquals("该笔订单不存在", api.apiRoute(data.payCompanyId, QUERY,
                query.replace(data.merchantId, "X" + data.merchantId.substring(1))).getErrorMessage());
    }
}
