/*
 * Exercises two job paths against a shop seeded by JobsData. The first sends payment notices
 * through IApiPushMessagesService to WeChat template messages and to the merchant's app. The
 * second covers the bank polling in MybankService, which turns a pending QR prepay into a paid
 * order and an agency commission credit. Each test seeds users or registers a store, calls one
 * service method, then inspects the recorded outbound sends, Redis and the order tables. JUnit
 * builds a new instance for every test method, so each test gets its own JobsData shop and ids.
 */
package com.valratix.fubei.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.mybank.bkmerchant.base.Bank;
import com.mybank.bkmerchant.constant.BizTypeEnum;
import com.mybank.bkmerchant.constant.DealTypeEnum;
import com.mybank.bkmerchant.constant.MccEnum;
import com.mybank.bkmerchant.constant.MerchantTypeEnum;
import com.mybank.bkmerchant.constant.PrincipalCertTypeEnum;
import com.mybank.bkmerchant.constant.SettleModeEnum;
import com.mybank.bkmerchant.constant.SupportPrepaymentEnum;
import com.mybank.bkmerchant.merchant.RegisterQuery;
import com.mybank.bkmerchant.merchant.RegisterWithAccount;
import com.mybank.bkmerchant.merchant.UploadPhoto;
import com.mybank.bkmerchant.models.MerchantDetail;
import com.mybank.bkmerchant.trade.SendSmsCode;
import com.valratix.fubei.shop.common.constants.RedisConstant;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.facade.IApiPushMessagesService;
import com.valratix.fubei.shop.model.FbsDayOrder;
import com.valratix.fubei.shop.service.ApiPayService;
import com.valratix.fubei.shop.service.MybankService;
import com.valratix.fubei.stubs.shophosts.AliyunPush;
import com.valratix.fubei.stubs.shophosts.WeixinApi;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.data.redis.core.StringRedisTemplate;

/** P1 payment notifications (ApiPushMessagesService) and M5 MyBank pay-status polling (MybankService) */
public class PushJobsTest {

    private final JobsData data = new JobsData().shop();

    /**
     * Declares Exception so the field initializer above may throw checked exceptions, since Java
     * requires every constructor to declare them.
     */
    public PushJobsTest() throws Exception {
    }

    @Test
    public void paymentNoticeGoesToWechatTemplatesAndTheMerchantApp() {
        // The agency user (type 1) has a WeChat openid only. The merchant gets two type-2 users,
        // one reachable by openid and one by app device, so each channel is checked on its own.
        user(1, null, "oAgency" + data.agencyId, null);
        user(2, data.merchantId, "oMerchant" + data.merchantId, null);
        user(2, data.merchantId, null, "dev" + data.merchantId);
        // Template type 1 carries the receipt to the merchant and type 2 the commission to the
        // agency, as the assertions below pair them; with just these two active the test expects
        // exactly two WeChat messages.
        data.insert("fbs_pay_company_wx_template", "pay_company_id", data.payCompanyId, "type", 1, "template_id", "TPL_RECEIPT", "status", 1);
        data.insert("fbs_pay_company_wx_template", "pay_company_id", data.payCompanyId, "type", 2, "template_id", "TPL_COMMISSION", "status", 1);
        FbsDayOrder order = new FbsDayOrder();
        order.setOrderSn("P" + data.merchantId);
        order.setPayCompanyId(data.payCompanyId);
        order.setAgencyId(data.agencyId);
        order.setMerchantId(data.merchantId);
        // Set as 12.50 but asserted below as "12.5元", so the notice prints the amount without
        // trailing zeros; 0.02 agency commission stays "0.02元".
        order.setRealMoney(new BigDecimal("12.50"));
        order.setAgencyCommissionFee(new BigDecimal("0.02"));
        order.setSuperiorMerchantProfitsFee(BigDecimal.ZERO);
        order.setVerifyTime(System.currentTimeMillis());

        data.bean(IApiPushMessagesService.class).sendMessages(order);

        String appid = "wxcus" + data.payCompanyId;
        // Keeps only messages sent with this company's custom appid, so sends from other tests
        // that share the recorded list do not count.
        List<String> sent = WeixinApi.sent().stream().filter(m -> m.startsWith(appid + " ")).collect(Collectors.toList());
        assertEquals(2, sent.size());
        assertTrue(sent.stream().anyMatch(m -> m.contains("oMerchant" + data.merchantId) && m.contains("TPL_RECEIPT") && m.contains("12.5元")));
        assertTrue(sent.stream().anyMatch(m -> m.contains("oAgency" + data.agencyId) && m.contains("TPL_COMMISSION") && m.contains("0.02元")));
        // The access token used for sending stays cached in Redis under the prefix plus the appid.
        assertNotNull(data.bean(StringRedisTemplate.class).opsForValue().get(RedisConstant.WX_PUSH_ACCESS_TOKEN_PRIFIX + appid));
        Map<String, String> push = AliyunPush.pushes().stream()
                .filter(p -> ("dev" + data.merchantId).equals(p.get("TargetValue"))).findFirst().get();
        // device_type 2 in fbs_user_app_login is expected to become the ANDROID push target, and
        // the body starts with the amount line.
        assertEquals("ANDROID", push.get("DeviceType"));
        assertTrue(push.get("Body").startsWith("金额: 12.5元"));
    }

    @Test
    public void mybankPrepayIsPolledToPaidAndCreditsTheAgency() throws Exception {
        // Registers the merchant with the bank first; the prepay below needs
        // fbs_merchant.mybank_store_id to hold the returned store id.
        String storeId = mybankStore();
        data.jdbc.update("update fbs_merchant set mybank_store_id = ? where merchant_id = ?", storeId, data.merchantId);

        // A 100.00 Alipay QR prepay for the seeded shop; the buyer id starts with 2088, as Alipay
        // user ids do.
        ResultModel<Map<String, String>> pay = data.bean(ApiPayService.class).alipayQrPay(data.payCompanyId, data.agencyId,
                data.merchantId, new BigDecimal("100.00"), "备注", "2088" + data.merchantId, "10.0.0.8");
        assertTrue(pay.getErrorMessage(), pay.isSuccess());
        String orderSn = pay.getReturnValue().get("trade_no");
        assertNotNull(pay.getReturnValue().get("prepareId"));
        // The order starts unpaid (pay_status 0) and stays so until the poll sees the bank's paid
        // state.
        assertEquals(0, data.row("select pay_status from fbs_day_order where order_sn = ?", orderSn).get("pay_status"));

        // Marks the trade paid on the bank side only; nothing local changes until queryOrderStatus
        // runs, which is why the two calls come in this order.
        assertTrue(Bank.pay(storeId, orderSn));
        data.bean(MybankService.class).queryOrderStatus();

        // The paid state must reach all four order tables, each with a verify time set.
        for (String table : new String[]{"fbs_day_order", "fbs_merchant_order", "fbs_agency_order", "fbs_platform_order"}) {
            Map<String, Object> row = data.row("select pay_status, lp_order_sn, verify_time from " + table + " where order_sn = ?", orderSn);
            assertEquals(table, 1, row.get("pay_status"));
            assertNotNull(table, row.get("verify_time"));
        }
        Map<String, Object> credit = data.row("select agency_id, calculation_money from fbs_agency_commission_balance_calculation"
                + " where source_id = ?", orderSn);
        assertEquals(data.agencyId, credit.get("agency_id"));
        // The agency's commission on the 100.00 order is expected as 0.13, read at two decimals
        // through JobsData.money.
        assertEquals(new BigDecimal("0.13"), JobsData.money(credit.get("calculation_money")));
    }

    /**
     * Inserts an fbs_user for the seeded shop and, when given, its WeChat login row and its app
     * login row; type 1 is an agency user, 2 a merchant user.
     */
    private void user(int type, String merchantId, String customOpenid, String deviceId) {
        data.insert("fbs_user", "pay_company_id", data.payCompanyId, "agency_id", data.agencyId, "merchant_id", merchantId,
                "username", JobsData.id("u", 12), "user_type", type, "status", 1);
        // Reads the uid generated by the insert just above, which the login rows must reference.
        long uid = data.jdbc.queryForObject("select last_insert_id()", Long.class);
        if (customOpenid != null) {
            data.insert("fbs_user_login", "uid", uid, "pay_company_id", data.payCompanyId, "custom_openid", customOpenid, "user_type", type);
        }
        if (deviceId != null) {
            data.insert("fbs_user_app_login", "uid", uid, "pay_company_id", data.payCompanyId, "device_id", deviceId, "device_type", 2);
        }
    }

    /** the merchant registered at the MyBank stand-in, as its own onboarding would: its store id */
    private String mybankStore() throws Exception {
        String phone = JobsData.id("139", 11);
        // The SMS code sent here is read back through Bank.lastSmsCode at registration, so this
        // call must come first.
        new SendSmsCode().sendSmsCode(null, JobsData.id("1", 20), BizTypeEnum.OpenBankAccount, phone);
        // A three-byte temporary file is enough for the photo upload; front (01) and back (02)
        // each return a PhotoUrl that goes into the merchant detail.
        Path picture = Files.write(Files.createTempFile("idcard", ".jpg"), new byte[]{1, 2, 3});
        String front = (String) new UploadPhoto("01", JobsData.id("2", 20), picture.toString()).call().get("PhotoUrl");
        String back = (String) new UploadPhoto("02", JobsData.id("3", 20), picture.toString()).call().get("PhotoUrl");
        MerchantDetail detail = new MerchantDetail("测试小店", phone, "张三", phone, null, "浙江省", "杭州市", phone, "西湖区", "文三路1号",
                phone, PrincipalCertTypeEnum.IdentityCard, "11010519491231002X", "张三", "6225880137000007", "张三", "杭州分行",
                front, back, null, null, null, null, null, null, null, null, null);
        // Registers the store with an account, passing data.merchantId as the outer merchant id
        // and the last SMS code for the phone.
        Map<String, Object> register = new RegisterWithAccount("测试小店", MerchantTypeEnum.Natural, DealTypeEnum.EntityAndInternet,
                SupportPrepaymentEnum.Support, SettleModeEnum.Yulibao, MccEnum.Retail, detail, null, null, null,
                Collections.emptyList(), Bank.lastSmsCode(phone), data.merchantId, null, null).call();
        // Registration returns an OrderNo; querying it yields the MerchantId that this test uses
        // as the store id.
        return (String) new RegisterQuery((String) register.get("OrderNo")).call().get("MerchantId");
    }
}
