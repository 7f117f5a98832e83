/*
 * Exercises the merchant account paths of IApiMerchantService against the shared shop context.
 * Each test builds its own pay company, agency and merchant through the MerchantJobsBase helpers
 * with fresh ids, so tests share only the Spring context and the type 1 fbs_config row. Checks
 * then go straight to the tables through JDBC. The account page under test is bankInfo, which
 * folds day balances, yesterday's takings and auth rows into one map. Balance changes go through
 * updateMchBalance; the settlement card goes through submitSettlementBank, simpleBankInfo and
 * withdrawFee.
 */
package com.valratix.fubei.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valratix.fubei.shop.common.enums.SourceType;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.facade.IApiMerchantService;
import com.valratix.fubei.shop.model.from.SubmitSettlementBankFrom;

import java.math.BigDecimal;
import java.util.Map;

import org.joda.time.format.DateTimeFormat;
import org.junit.Before;
import org.junit.Test;

/** Balances and the account page, the settlement card (notes/shop-1.md §2 B, C) through IApiMerchantService */
public class MerchantAccountJobsTest extends MerchantJobsBase {

    /**
     * Looked up again before each test from the context that JobsTestBase starts once per class.
     */
    private IApiMerchantService merchants;

    @Before
    public void bean() {
        merchants = ctx.getBean(IApiMerchantService.class);
    }

    @Test
    public void accountPageShowsTheLedgerBalancesAndYesterdaysTakings() {
        String pc = payCompany(0);
        String mch = merchant(pc, agency(pc), 1);
        // Gives the merchant a card on its own row, so the page has a bank_card_no to report.
        jdbc.update("update fbs_merchant set order_no = 'ORD', remittance_bank = '招商银行', remittance_bank_card_no = ? where merchant_id = ?",
                CARD, mch);
        // Yesterday's ledger row: 100 + 50 should appear as total_balance 150.00, with every
        // balance at scale 2.
        insert("fbs_merchant_day_balance", "merchant_id", mch, "statistics_date", yesterday, "balance", "100", "union_balance", "50");
        // The assertion below uses compareTo, so 88.8 matches whatever scale the page returns.
        insert("fbs_merchant_day_data", "data_id", id(), "merchant_id", mch, "statistics_date", yesterday, "net_total_money", "88.8");
        // Two auth rows with create and update times 1 and 2; the assertions expect the reason of
        // the time-2 row and is_pass_auth 3.
        insert("fbs_merchant_auth", "id", id(), "merchant_id", mch, "status", 3, "reason", "门店照片不清晰", "create_time", 1L, "update_time", 1L);
        insert("fbs_merchant_auth", "id", id(), "merchant_id", mch, "status", 4, "reason", "身份证不清晰", "create_time", 2L, "update_time", 2L);

        Map<?, ?> page = (Map<?, ?>) merchants.bankInfo(pc, mch, "user" + mch).getReturnValue();
        assertEquals(new BigDecimal("100.00"), page.get("balance"));
        assertEquals(new BigDecimal("50.00"), page.get("union_balance"));
        assertEquals(new BigDecimal("150.00"), page.get("total_balance"));
        assertEquals(0, new BigDecimal("88.8").compareTo((BigDecimal) page.get("yesterday_data")));
        assertEquals(3, page.get("is_pass_auth"));
        assertEquals("身份证不清晰", page.get("reason"));
        assertEquals(CARD, page.get("bank_card_no"));
        // The merchant was created just now, well after the hour held in mch_auth_day, so it is
        // expected not to be an old user.
        assertEquals(0, page.get("isOldUser"));
        // An id with no merchant row must make the call fail.
        assertFalse(merchants.bankInfo(pc, id(), "nobody").isSuccess());
    }

    @Test
    public void merchantCreatedInTheCutOffHourIsAnOldUserAndTheCardHolderIsShown() {
        String pc = payCompany(0);
        String mch = merchant(pc, agency(pc), 1);
        // mch_auth_day is an int of the form yyyyMMddHH; other tests may have kept their own
        // value, so it is read rather than assumed.
        int cutOff = jdbc.queryForObject("select mch_auth_day from fbs_config where type = 1 limit 1", Integer.class);
        // Parses to the start of that hour and adds 30 × 60 × 1000 = 1,800,000 ms, which puts
        // create_time in the middle of the cut-off hour.
        long created = DateTimeFormat.forPattern("yyyyMMddHH").parseMillis(String.valueOf(cutOff)) + 30 * 60 * 1000L;
        jdbc.update("update fbs_merchant set create_time = ?, remittance_bank_card_username = '张三' where merchant_id = ?", created, mch);
        // A status 2 auth row; the assertion after the call expects bankInfo to have rewritten it
        // to status 0 for an old user.
        insert("fbs_merchant_auth", "id", id(), "merchant_id", mch, "status", 2, "create_time", created, "update_time", created);
        Map<?, ?> page = (Map<?, ?>) merchants.bankInfo(pc, mch, "user" + mch).getReturnValue();
        assertEquals(1, page.get("isOldUser"));
        assertEquals(0, row("select status from fbs_merchant_auth where merchant_id = ?", mch).get("status"));
        assertEquals("张三", page.get("bank_username"));
    }

    @Test
    public void balanceUpdatesKeepBothHistories() {
        String pc = payCompany(2);
        String mch = merchant(pc, agency(pc), 1);
        // The two changes give 30.505 − 10 = 20.505, which money() rounds half-up to 20.51.
        assertTrue(merchants.updateMchBalance(SourceType.WITHDRAW_SUCCESS, mch, new BigDecimal("30.505"), null, "test ").isSuccess());
        assertTrue(merchants.updateMchBalance(SourceType.WITHDRAW_SUCCESS, mch, new BigDecimal("-10"), null, "test ").isSuccess());
        assertEquals(new BigDecimal("20.51"), money("select balance from fbs_merchant where merchant_id = ?", mch));
        // The lowest final_balance among the history rows belongs to the second change.
        assertEquals(new BigDecimal("20.51"), money("select final_balance from fbs_merchant_balance_history where merchant_id = ?"
                + " order by final_balance limit 1", mch));
        // Each call is expected to add one day-history row dated today, so two in all.
        assertEquals(2, jdbc.queryForObject("select count(1) from fbs_merchant_balance_day_history where merchant_id = ? and create_day = ?",
                Integer.class, mch, today).intValue());
        // A merchant id with no row gives error code 10001.
        assertEquals("10001", merchants.updateMchBalance(SourceType.WITHDRAW_SUCCESS, id(), BigDecimal.ONE, null, "test ").getErrorCode());
    }

    @Test
    public void settlementCardAndLastPayerAndFees() {
        String pc = payCompany(2);
        String agency = agency(pc);
        String mch = merchant(pc, agency, 1);
        SubmitSettlementBankFrom from = new SubmitSettlementBankFrom();
        from.setMerchantId(mch);
        from.setBank("招商银行");
        from.setBankBranch("招商银行杭州分行");
        from.setBankBranchCode("308331012003");
        // No fbs_merchant_bank row exists yet, so the submit is expected to fail with this
        // message.
        assertEquals("商户未绑卡", merchants.submitSettlementBank(from).getErrorMessage());
        // A type 2 row with status 1; once it exists the same form is accepted and its branch code
        // stored.
        insert("fbs_merchant_bank", "id", id(), "merchant_id", mch, "username", "张三", "bank_alias_name", "招行", "bank_card_no", CARD,
                "type", 2, "status", 1, "update_time", System.currentTimeMillis());
        assertTrue(merchants.submitSettlementBank(from).isSuccess());
        assertEquals("308331012003", row("select settlement_bank_branch_code from fbs_merchant_bank where merchant_id = ?", mch)
                .get("settlement_bank_branch_code"));

        // A status 1 union easypay order supplies the payer card that simpleBankInfo reports.
        insert("fbs_union_easypay_order", "order_sn", id(), "merchant_id", mch, "order_status", 1, "bank_card_no", "6217001234567893",
                "bank_card_id_card", ID_CARD, "bank_card_phone", "13900000000", "create_time", System.currentTimeMillis());
        Map<?, ?> simple = (Map<?, ?>) merchants.simpleBankInfo(pc, mch).getReturnValue();
        assertEquals("招行", simple.get("bank"));
        assertEquals("张三", simple.get("bank_username"));
        assertEquals("6217001234567893", simple.get("payer_bank_card_no"));

        Map<?, ?> fees = (Map<?, ?>) merchants.withdrawFee(pc, agency, mch).getReturnValue();
        // 1.50 equals the pay company's platform_withdraw_fee of 1 plus the agency's
        // agency_withdraw_fee of 0.5.
        assertEquals(new BigDecimal("1.50"), fees.get("withdraw_fee"));
        assertEquals(new BigDecimal("10.00"), fees.get("union_easypay_least_money"));
        // Compared with the live config row because its union fees are kept when another test
        // wrote them first.
        Map<String, Object> config = row("select union_withdraw_each_fee, union_easypay_df_cost_fee + union_easypay_df_each_fee as df"
                + " from fbs_config where type = 1 limit 1");
        assertEquals(0, ((BigDecimal) config.get("union_withdraw_each_fee")).compareTo((BigDecimal) fees.get("union_withdraw_fee")));
        assertEquals(0, ((BigDecimal) config.get("df")).compareTo((BigDecimal) fees.get("union_easypay_df_fee")));
        // A kind 0 pay company is expected to be refused with this type error message.
        ResultModel lp = merchants.withdrawFee(payCompany(0), agency, mch);
        assertEquals("类型错误", lp.getErrorMessage());
    }
}
