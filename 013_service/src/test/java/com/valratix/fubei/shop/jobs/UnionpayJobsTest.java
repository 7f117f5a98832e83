/*
 * Runs the UnionPay payment, store-code notice, easypay and Amap code services end to end through
 * JobsData, which supplies the beans, JDBC access and the shop's ids. Qr pay and scan depend on
 * the hour, so outside UnionPay hours those tests accept the pause reply and stop. Results are
 * checked both in the returned ResultModel and in the order rows the services write. One test
 * posts to a local payment endpoint to get the voucher that the payment notice then carries.
 */
package com.valratix.fubei.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valratix.fubei.shop.common.enums.PayPlatform;
import com.valratix.fubei.shop.common.fbshop.FbShopUtil;
import com.valratix.fubei.shop.common.http.HttpClientUtil;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.facade.IApiOrderService;
import com.valratix.fubei.shop.model.FbsDayOrder;
import com.valratix.fubei.shop.model.from.ApiUnionpayEasypayFrom;
import com.valratix.fubei.shop.model.from.ApiUnionpayQrPayFrom;
import com.valratix.fubei.shop.model.from.ApiUnionpayScanFrom;
import com.valratix.fubei.shop.model.from.ApiUnionpayStoreCodeFrom;
import com.valratix.fubei.shop.service.ApiAmapService;
import com.valratix.fubei.shop.service.ApiPayService;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;
import org.junit.Test;

/** I UnionPay payments and the store-code notice (O3), J easypay (O4), J25 Amap codes */
public class UnionpayJobsTest {

    /**
     * Each test instance gets its own JobsData, and the pay service bean is taken from it.
     */
    private final JobsData data = new JobsData().shop().keys();
    private final ApiPayService pay = data.bean(ApiPayService.class);

    public UnionpayJobsTest() throws Exception {
        // JUnit builds a new instance for each test, so this runs before every test. The
        // not-exists guard keeps each name-to-code row from being inserted twice.
        for (String[] code : new String[][]{{"浙江省", "330000"}, {"杭州市", "330100"}, {"北京", "110000"}, {"北京市", "110100"}}) {
            data.jdbc.update("insert into fbs_gaode_code (name, code) select ?, ? from dual where not exists"
                    + " (select 1 from fbs_gaode_code where name = ?)", code[0], code[1], code[0]);
        }
    }

    /** UnionPay pays stop from 23:00 to 05:00 (store codes excepted) */
    private static boolean unionHours() {
        // True from hour 5 through hour 22. At hour 23 or hours 0 to 4 it is false; for example,
        // hour 4 gives false.
        int hour = DateTime.now().getHourOfDay();
        return hour >= 5 && hour < 23;
    }

    @Test
    public void qrPayRegistersTheMerchantOnThePlatformFirstAndPicksTheRatesByAmount() {
        ApiUnionpayQrPayFrom from = new ApiUnionpayQrPayFrom();
        from.setPayCompanyId(data.payCompanyId);
        from.setAgencyId(data.agencyId);
        from.setMerchantId(data.merchantId);
        from.setRealMoney(new BigDecimal("100.004"));
        from.setLongitude("120.15");
        from.setLatitude("30.28");
        ResultModel<Map<String, String>> result = pay.unionpayQrpay(from, "H5 >> ");
        // Outside those hours the call must fail with the pause message, and the rest of the test
        // is skipped.
        if (!unionHours()) {
            assertEquals("23点到5点 暂停使用银联支付", result.getErrorMessage());
            return;
        }
        assertTrue(result.getErrorMessage(), result.getReturnValue().get("qr_code").startsWith("https://qr.95516.com/"));
        // After the first pay, the merchant holds a platform store id starting with UP.
        String pclStoreId = (String) data.row("select pcl_store_id from fbs_merchant where merchant_id = ?", data.merchantId).get("pcl_store_id");
        assertTrue(pclStoreId, pclStoreId.startsWith("UP"));
        Map<String, Object> order = data.row("select pay_platform, real_money from fbs_day_order where order_sn = ?",
                result.getReturnValue().get("order_sn"));
        assertEquals(PayPlatform.UNIONPAY.value(), order.get("pay_platform"));
        // 100.004 is stored as 100.00 under the UNIONPAY platform.
        assertEquals(new BigDecimal("100.00"), JobsData.money(order.get("real_money")));

        // 5000.005 is recorded under UNIONPAY_LARGE, and the merchant keeps the same platform
        // store id as after the first pay.
        from.setRealMoney(new BigDecimal("5000.005"));
        result = pay.unionpayQrpay(from, "H5 >> ");
        assertEquals(PayPlatform.UNIONPAY_LARGE.value(), data.row("select pay_platform from fbs_day_order where order_sn = ?",
                result.getReturnValue().get("order_sn")).get("pay_platform"));
        assertEquals(pclStoreId, data.row("select pcl_store_id from fbs_merchant where merchant_id = ?", data.merchantId).get("pcl_store_id"));
        from.setLongitude("113.95");
        from.setLatitude("22.53");
        // The point that fails Amap coding in the last test also fails this pay, with the same
        // message.
        assertEquals("定位失败", pay.unionpayQrpay(from, "H5 >> ").getErrorMessage());
    }

    @Test
    public void storeCodeIsMadeOnceAndItsPaymentNoticeBecomesOnePaidOrder() {
        ApiUnionpayStoreCodeFrom from = new ApiUnionpayStoreCodeFrom();
        from.setPayCompanyId(data.payCompanyId);
        from.setAgencyId(data.agencyId);
        from.setMerchantId(data.merchantId);
        from.setLongitude("116.40");
        from.setLatitude("39.90");
        ResultModel<Map<String, String>> code = pay.unionpayStoreCode(from, "H5 >> ");
        assertTrue(code.getErrorMessage(), code.isSuccess());
        // A second request returns the very same code, so the store code is made only once for the
        // merchant.
        assertEquals(code.getReturnValue(), pay.unionpayStoreCode(from, "H5 >> ").getReturnValue());
        Map<String, Object> row = data.row("select order_sn, out_order_sn, qrcode_url, expire_time - create_time days"
                + " from fbs_merchant_union_store_code where merchant_id = ?", data.merchantId);
        assertEquals(code.getReturnValue().get("order_sn"), row.get("order_sn"));
        // The stored code expires 30 days after it is made, which is 30 × 86400000 ms.
        assertEquals(30 * 86400000L, ((Number) row.get("days")).longValue());

        Map<String, String> payment = new HashMap<>();
        payment.put("static_qrcode_id", (String) row.get("out_order_sn"));
        payment.put("money", "200.00");
        // A payment posted to the local endpoint returns the voucher that the notice below carries
        // as trade_no.
        String voucher = new HttpClientUtil().post("http://127.0.0.1:18082/pay", null, payment);
        Map<String, String> notice = new HashMap<>();
        notice.put("out_trade_no", FbShopUtil.createOrderSn(PayPlatform.UNIONPAY_STORE_CODE));
        notice.put("trade_no", voucher);
        notice.put("static_qrcode_id", (String) row.get("out_order_sn"));
        notice.put("pay_time", String.valueOf(System.currentTimeMillis()));
        notice.put("order_money", "200.00");
        notice.put("cost_rate", "0.004");
        notice.put("service_rate", "0.002");
        IApiOrderService orders = data.bean(IApiOrderService.class);
        FbsDayOrder order = orders.unionpayOrderCreateByStoreCode(notice, "notify >> ").getReturnValue();
        // On 200.00, with a cost rate of 0.004 and a service rate of 0.002, the agency's
        // commission comes to 0.20.
        assertEquals(new BigDecimal("0.20"), order.getAgencyCommissionFee());
        // Sending the same notice again yields the same order, not a second one.
        assertEquals(order.getOrderSn(), orders.unionpayOrderCreateByStoreCode(notice, "notify >> ").getReturnValue().getOrderSn());
        // Each of the four order tables must hold exactly one paid row for the order, with the
        // store-code platform and the voucher as lp_order_sn.
        for (String table : new String[]{"fbs_day_order", "fbs_merchant_order", "fbs_agency_order", "fbs_platform_order"}) {
            Map<String, Object> stored = data.row("select count(1) n, max(pay_status) s, max(pay_platform) p, max(lp_order_sn) v from "
                    + table + " where order_sn = ?", order.getOrderSn());
            assertEquals(table, 1L, ((Number) stored.get("n")).longValue());
            assertEquals(table, 1, stored.get("s"));
            assertEquals(table, PayPlatform.UNIONPAY_STORE_CODE.value(), stored.get("p"));
            assertEquals(table, voucher, stored.get("v"));
        }
        // the bank's own rates (0.003 + 0.002) win over the configured 0.006: the margin goes to the pay company
        notice.put("out_trade_no", FbShopUtil.createOrderSn(PayPlatform.UNIONPAY_STORE_CODE));
        notice.put("cost_rate", "0.003");
        // A fresh out_trade_no makes a new order. With the bank's rates the merchant keeps 200 −
        // 200 × 0.005 = 199.00.
        FbsDayOrder repriced = orders.unionpayOrderCreateByStoreCode(notice, "notify >> ").getReturnValue();
        assertEquals(new BigDecimal("0.00"), repriced.getAgencyCommissionFee());
        assertEquals(new BigDecimal("0.40"), repriced.getPayCompanyCommissionFee());
        assertEquals(new BigDecimal("199.00"), repriced.getMchMoney());
    }

    @Test
    public void scanPayAnswersWhatThePlatformSays() {
        ApiUnionpayScanFrom from = new ApiUnionpayScanFrom();
        from.setPayCompanyId(data.payCompanyId);
        from.setAgencyId(data.agencyId);
        from.setMerchantId(data.merchantId);
        from.setRealMoney(new BigDecimal("35.00"));
        from.setLongitude("120.15");
        from.setLatitude("30.28");
        from.setQrNo("6212345678901234567");
        ResultModel ok = pay.unionpayScan(from);
        // Outside UnionPay hours the scan only has to fail.
        if (!unionHours()) {
            assertFalse(ok.isSuccess());
            return;
        }
        assertTrue(ok.getErrorMessage(), ok.isSuccess());
        from.setQrNo("12345");
        // A five-digit code gets the invalid payment code message.
        assertEquals("付款码无效", pay.unionpayScan(from).getErrorMessage());
    }

    @Test
    public void easypayTradeIsCreatedAtTheGatewayAndItsOrderKept() {
        // insert ignore keeps an existing easypay config row with id 1 in place.
        data.jdbc.update("insert ignore into fbs_union_easypay_config (id, cert_no, mch_id) values (1, 'CERT-TEST', 'MCH-TEST')");
        ApiUnionpayEasypayFrom from = new ApiUnionpayEasypayFrom();
        from.setPayCompanyId(data.payCompanyId);
        from.setAgencyId(data.agencyId);
        from.setMerchantId(data.merchantId);
        from.setRealMoney(new BigDecimal("100.00"));
        from.setPayerBankCardNo("4111111111111111");
        from.setPayerBankCardAccountName("李四");
        from.setPayerBankCardPhone("13900139000");
        from.setPayerBankCardIdNo("11010519491231002X");
        from.setPayerBankCardCVN2("123");
        // Sets the expiry to month 12 of the two-digit year three years ahead, so the card date
        // lies in the future.
        from.setPayerBankCardExpiredDate("12" + (DateTime.now().getYearOfCentury() + 3));
        ResultModel<Map<String, String>> result = pay.unionpayEasypay(from, "H5 >> ");
        assertTrue(result.getErrorMessage(), result.isSuccess());
        String orderSn = result.getReturnValue().get("order_sn");
        Map<String, Object> order = data.row("select * from fbs_union_easypay_order where order_sn = ?", orderSn);
        // The pay URL ends with the gateway trade number stored as out_order_sn.
        assertTrue(result.getReturnValue().get("pay_url").endsWith("tradeNo=" + order.get("out_order_sn")));
        assertEquals(0, order.get("order_status"));
        assertEquals("4111111111111111", order.get("bank_card_no"));
        // The order starts at status 0 and keeps the card number, but holds no CVN2.
        assertNull(order.get("bank_card_cvn2"));
        // On 100.00 the cost fee is 0.35 and the merchant money 99.40, while the order summary
        // reports an income of 97.40.
        assertEquals(new BigDecimal("0.35"), JobsData.money(order.get("union_easypay_cost_fee")));
        assertEquals(new BigDecimal("99.40"), JobsData.money(order.get("mch_money")));
        Map<String, Object> simple = (Map<String, Object>) data.bean(IApiOrderService.class)
                .findOrderSimple(null, orderSn).getReturnValue();
        assertEquals(new BigDecimal("97.40"), JobsData.money(simple.get("income_money")));

        from.setPayerBankCardCVN2("12");
        // A two-digit CVN2 fails validation with its own message.
        assertEquals("payerBankCardCVN2 must be 3 digits", pay.unionpayEasypay(from, "H5 >> ").getErrorMessage());
        from.setRealMoney(new BigDecimal("9.99"));
        // 9.99 is below the minimum of 10 and is refused.
        assertTrue(pay.unionpayEasypay(from, "H5 >> ").getErrorMessage().startsWith("支付金额不得小于10"));
    }

    @Test
    public void amapPointGivesProvinceAndCityCodes() {
        ApiAmapService amap = data.bean(ApiAmapService.class);
        // The Hangzhou coordinates map to the seeded codes 330000 and 330100.
        HashMap<String, String> hangzhou = amap.getCodeByLongitudeAndLatitude("120.15", "30.28").getReturnValue();
        assertEquals("330000", hangzhou.get("provinceCode"));
        assertEquals("330100", hangzhou.get("cityCode"));
        HashMap<String, String> beijing = amap.getCodeByLongitudeAndLatitude("116.40", "39.90").getReturnValue();
        assertEquals("110000", beijing.get("provinceCode"));
        assertEquals("110100", beijing.get("cityCode"));
        // This point yields no code and returns the location-failed message.
        assertEquals("定位失败", amap.getCodeByLongitudeAndLatitude("113.95", "22.53").getErrorMessage());
    }
}
