package com.valratix.fubei.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.model.openapi.DfCreateForm;
import com.valratix.fubei.shop.model.openapi.DfCreateResult;
import com.valratix.fubei.shop.model.openapi.DfQueryForm;
import com.valratix.fubei.shop.model.openapi.DfQueryResult;
import com.valratix.fubei.shop.model.openapi.MerchantBalanceQueryForm;
import com.valratix.fubei.shop.model.openapi.MerchantBalanceQueryResult;
import com.valratix.fubei.shop.service.WithdrawCheckService;
import com.valratix.fubei.shop.service.openapi.OpenapiWithdrawService;

import java.util.Map;

import org.junit.Test;

/** J12 daily withdraw limit; D merchant withdrawals (open API payouts through the YQ front machine, MyBank, union T1) */
public class WithdrawJobsTest extends JobsTestBase {

    static final String GOOD_CARD = "6217000000001236";
    static final String BAD_CARD = "6217000000001237";

    @Test
    public void payCompanyDailyLimitCountsTodaysWithdrawals() throws Exception {
        WithdrawCheckService check = ctx.getBean(WithdrawCheckService.class);
        String[] shop = shop(2);
        jdbc.update("insert into fbs_merchant_withdraw_day_history (create_day, id, merchant_id, total_withdraw_cash, withdraw_status) values (?, ?, ?, 800, 2)",
                today, id(), shop[2]);
        assertTrue(check.checkPayCompanyLimit(yuan("200"), null, shop[0], shop[2], "test").isSuccess());
        assertTrue(check.checkPayCompanyLimit(yuan("199.99"), yuan("1000"), shop[0], shop[2], "test").isSuccess());
        ResultModel<String> refused = check.checkPayCompanyLimit(yuan("200"), yuan("1000"), shop[0], shop[2], "test");
        assertFalse(refused.isSuccess());
        assertTrue(refused.getErrorMessage().contains("T0余额不足"));
    }

    /** an open API payout request of 20.00 to the card */
    static DfCreateForm payout(String[] shop, String card) {
        DfCreateForm form = new DfCreateForm();
        form.setAppid(shop[0]);
        form.setMerchantId(shop[2]);
        form.setMerchantSecret("secret");
        form.setTotalAmount(yuan("20"));
        form.setReceiverBankAliasName("TESTBANK15");
        form.setReceiverBankCardNo(card);
        form.setReceiverUsername("张三");
        return form;
    }

    /** a merchant allowed the three open API withdraw methods, with 100.00 as yesterday's closing balance */
    static String[] openapiMerchant() throws Exception {
        settings();
        String[] shop = shop(2);
        for (String method : new String[]{"df.create", "df.query", "merchant.balance.query"}) {
            jdbc.update("insert into fbs_merchant_openapi (merchant_id, method) values (?, ?)", shop[2], "valratix.kfshop.openapi." + method);
        }
        jdbc.update("insert into fbs_merchant_day_balance (merchant_id, statistics_date, balance) values (?, ?, 100)", shop[2], yesterday);
        if (jdbc.queryForObject("select count(*) from fbs_bank where bank_alias_name = 'TESTBANK15'", Integer.class) == 0) {
            jdbc.update("insert into fbs_bank (bank_no, bank_name, bank_alias_name, is_bank) values ('TB15', '测试银行', 'TESTBANK15', 1)");
        }
        return shop;
    }

    @Test
    public void openapiPayoutDebitsBalanceAndIsQueried() throws Exception {
        OpenapiWithdrawService openapi = ctx.getBean(OpenapiWithdrawService.class);
        String[] shop = openapiMerchant();

        ResultModel created = openapi.dfCreate(payout(shop, GOOD_CARD));
        assertTrue(created.isSuccess());
        DfCreateResult result = (DfCreateResult) created.getReturnValue();
        assertEquals("RECEIVE_SUCCESS", result.getDfStatus());
        assertEquals(yuan("1.50"), result.getFee());
        assertEquals(yuan("18.50"), result.getAmount());
        Map<String, Object> row = jdbc.queryForMap("select withdraw_type, classification_status, withdraw_status, classification_front_log_no, bank_card_no"
                + " from fbs_merchant_withdraw_history where id = ?", result.getWithdrawId());
        assertEquals(3, ((Number) row.get("withdraw_type")).intValue());
        assertEquals(2, ((Number) row.get("withdraw_status")).intValue());
        assertTrue(((String) row.get("classification_front_log_no")).startsWith("YQ"));
        assertEquals(2, jdbc.queryForObject("select withdraw_status from fbs_merchant_withdraw_day_history where create_day = ? and id = ?",
                Integer.class, today, result.getWithdrawId()).intValue());

        MerchantBalanceQueryForm balanceForm = new MerchantBalanceQueryForm();
        balanceForm.setAppid(shop[0]);
        balanceForm.setMerchantId(shop[2]);
        assertEquals(yuan("80.00"), ((MerchantBalanceQueryResult) openapi.merchantBalanceQuery(balanceForm).getReturnValue()).getBalance());

        DfQueryForm query = new DfQueryForm();
        query.setAppid(shop[0]);
        query.setMerchantId(shop[2]);
        query.setWithdrawId(result.getWithdrawId());
        DfQueryResult status = (DfQueryResult) openapi.dfQuery(query).getReturnValue();
        assertEquals("RECEIVE_SUCCESS", status.getDfStatus());
        query.setReceiveDate(today);
        assertEquals(yuan("18.50"), ((DfQueryResult) openapi.dfQuery(query).getReturnValue()).getAmount());
    }

    @Test
    public void openapiPayoutRefusedByBankBlocksMerchantAndMails() throws Exception {
        OpenapiWithdrawService openapi = ctx.getBean(OpenapiWithdrawService.class);
        String[] shop = openapiMerchant();

        DfCreateResult result = (DfCreateResult) openapi.dfCreate(payout(shop, "62170000")).getReturnValue();
        assertEquals("RECEIVE_FAILURE", result.getDfStatus());
        assertEquals("收款账号格式错误", result.getFailureReason());
        assertEquals(3, jdbc.queryForObject("select withdraw_status from fbs_merchant_withdraw_history where id = ?", Integer.class,
                result.getWithdrawId()).intValue());
        assertEquals(2, jdbc.queryForObject("select is_prohibited_transaction from fbs_merchant where merchant_id = ?", Integer.class, shop[2]).intValue());
        assertEquals(1, mails(shop[2]).size());
    }
}
