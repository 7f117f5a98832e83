/*
 * Tests payouts through ApiDfService and BohaiDfService and agency commission withdrawals through
 * ApiWithdrawService. It uses JobsTestBase helpers for context, jdbc, money and mail checks, and
 * the card numbers defined in WithdrawJobsTest. Each payout is created and then checked in
 * fbs_life_cycle_withdraw_history, with its status read again after a query or a background run.
 * The withdrawal test seeds a day balance and a bank card, withdraws, lists the withdrawal and
 * updates the direct balance column.
 */
package com.valratix.fubei.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valratix.fubei.shop.common.enums.SourceType;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.model.from.ApiDfForm;
import com.valratix.fubei.shop.model.from.ApiDfQueryForm;
import com.valratix.fubei.shop.model.from.WithdrawCashFrom;
import com.valratix.fubei.shop.model.from.WithdrawListFrom;
import com.valratix.fubei.shop.model.result.AgencyCommissionWithdrawListResult;
import com.valratix.fubei.shop.service.ApiAgencyService;
import com.valratix.fubei.shop.service.ApiDfService;
import com.valratix.fubei.shop.service.ApiWithdrawService;
import com.valratix.fubei.shop.service.BohaiDfService;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** J17 YQ payouts, J18 Bohai payouts, W1-W3 agency commission withdrawals */
public class PayoutJobsTest extends JobsTestBase {

    /**
     * Each form gets a new out trade number. The three-decimal amount shows rounding: the YQ
     * payout stores 12.35.
     */
    private static ApiDfForm payout(String card) {
        ApiDfForm form = new ApiDfForm();
        form.setOutTradeNo(id());
        form.setBankCardNo(card);
        form.setBankUserName("李四");
        form.setBankAliasName("TESTBANK15");
        form.setWithdrawCash(yuan("12.345"));
        form.setRemarks("生活圈结算");
        return form;
    }

    private static ApiDfQueryForm query(String outTradeNo) {
        ApiDfQueryForm form = new ApiDfQueryForm();
        form.setOutTradeNo(outTradeNo);
        return form;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> answer(ResultModel result) {
        assertTrue(String.valueOf(result.getErrorMessage()), result.isSuccess());
        return (Map<String, String>) result.getReturnValue();
    }

    @Test
    public void yqPayoutIsAcceptedThenSettledByQuery() throws Exception {
        // settings() runs first because the YQ payout is expected to need it.
        settings();
        ApiDfService df = ctx.getBean(ApiDfService.class);
        ApiDfForm paid = payout(WithdrawJobsTest.GOOD_CARD);
        // Creation answers status 1 with a YQ front log number. Sending the same form again reuses
        // its out trade number and is refused.
        Map<String, String> created = answer(df.dfCreate(paid));
        assertEquals("1", created.get("status"));
        assertTrue(created.get("classificationFrontLogNo").startsWith("YQ"));
        assertFalse(df.dfCreate(paid).isSuccess());
        // The stored row has type 2 and status 2 until the query below moves it to status 1.
        Map<String, Object> row = jdbc.queryForMap("select withdraw_type, withdraw_status, withdraw_cash from fbs_life_cycle_withdraw_history where out_trade_no = ?",
                paid.getOutTradeNo());
        assertEquals(2, ((Number) row.get("withdraw_type")).intValue());
        assertEquals(2, ((Number) row.get("withdraw_status")).intValue());
        assertEquals(yuan("12.35"), money("select withdraw_cash from fbs_life_cycle_withdraw_history where out_trade_no = ?", paid.getOutTradeNo()));

        assertEquals("1", answer(df.dfQuery(query(paid.getOutTradeNo()))).get("status"));
        assertEquals(1, jdbc.queryForObject("select withdraw_status from fbs_life_cycle_withdraw_history where out_trade_no = ?", Integer.class,
                paid.getOutTradeNo()).intValue());

        // A bad card is still accepted at creation. Only the later query reports 0.
        ApiDfForm unpaid = payout(WithdrawJobsTest.BAD_CARD);
        assertEquals("1", answer(df.dfCreate(unpaid)).get("status"));
        // the Bohai service hands the query of a YQ payout (type 2) over to the YQ one
        assertEquals("0", answer(ctx.getBean(BohaiDfService.class).dfQuery(query(unpaid.getOutTradeNo()))).get("status"));

        // A too-short card number is refused at once with a reason. The row gets status 3 and
        // exactly one mail is sent for it.
        ApiDfForm refused = payout("62170000");
        Map<String, String> rejected = answer(df.dfCreate(refused));
        assertEquals("0", rejected.get("status"));
        assertEquals("收款账号格式错误", rejected.get("reason"));
        assertEquals(3, jdbc.queryForObject("select withdraw_status from fbs_life_cycle_withdraw_history where out_trade_no = ?", Integer.class,
                refused.getOutTradeNo()).intValue());
        assertEquals(1, mails(refused.getOutTradeNo()).size());
    }

    /**
     * Polls up to 50 times, 200 ms apart, while the status is still 2, and returns the last value
     * read. It returns 2 if the background run never finished.
     */
    private static Integer bohaiStatus(String outTradeNo) throws InterruptedException {
        Integer status = 2;
        for (int i = 0; i < 50 && Integer.valueOf(2).equals(status); i++, Thread.sleep(200)) {
            status = jdbc.queryForObject("select withdraw_status from fbs_life_cycle_withdraw_history where out_trade_no = ?", Integer.class, outTradeNo);
        }
        return status;
    }

    @Test
    public void bohaiPayoutIsAnsweredAtOnceAndMadeInTheBackground() throws Exception {
        BohaiDfService bohai = ctx.getBean(BohaiDfService.class);
        ApiDfForm paid = payout(WithdrawJobsTest.GOOD_CARD);
        // BohaiDfService answers 1 immediately; the real outcome is written later, so the test
        // polls until it leaves 2.
        assertEquals("1", answer(bohai.dfCreate(paid)).get("status"));
        assertEquals(Integer.valueOf(1), bohaiStatus(paid.getOutTradeNo()));
        // outside the product environment every payout is 0.01
        assertEquals(yuan("0.01"), money("select withdraw_cash from fbs_life_cycle_withdraw_history where out_trade_no = ?", paid.getOutTradeNo()));
        ApiDfQueryForm byDay = query(paid.getOutTradeNo());
        // A query that also gives today's create day finds the same payout.
        byDay.setCreateDay(today);
        assertEquals("1", answer(bohai.dfQuery(byDay)).get("status"));

        ApiDfForm unpaid = payout(WithdrawJobsTest.BAD_CARD);
        assertEquals("1", answer(bohai.dfCreate(unpaid)).get("status"));
        // The bad card ends at status 0. The query then reports 0 with the description, and one
        // mail is sent.
        assertEquals(Integer.valueOf(0), bohaiStatus(unpaid.getOutTradeNo()));
        Map<String, String> failed = answer(bohai.dfQuery(query(unpaid.getOutTradeNo())));
        assertEquals("0", failed.get("status"));
        assertEquals("收款账号不存在", failed.get("desc"));
        assertEquals(1, mails(unpaid.getOutTradeNo()).size());
    }

    @Test
    public void agencyCommissionWithdrawalIsPaidOutAndListed() throws Exception {
        settings();
        ApiWithdrawService withdraw = ctx.getBean(ApiWithdrawService.class);
        // shop(2) is expected to return the company id at index 0 and the agency id at index 1.
        String[] shop = shop(2);
        // The withdrawable balance is the 50 recorded for yesterday, and an active bank card must
        // exist for the payout.
        jdbc.update("insert into fbs_agency_day_balance (agency_id, statistics_date, commission_balance) values (?, ?, 50)", shop[1], yesterday);
        jdbc.update("insert into fbs_agency_bank (id, agency_id, bank_alias_name, bank_card_no, username, status, type, create_time) values (?, ?, 'TESTBANK15', ?, '王五', 1, 2, ?)",
                id(), shop[1], WithdrawJobsTest.GOOD_CARD, DateUtil.getNow());
        WithdrawCashFrom from = new WithdrawCashFrom();
        from.setAgencyId(shop[1]);
        from.setPayCompanyId(shop[0]);
        from.setWithdrawCash(yuan("50.01"));
        // 50.01 is just over the balance, so it is refused. 20 is then accepted, leaving 30.
        assertEquals("提现金额大于余额", withdraw.agencyCommissionWithdraw(from).getErrorMessage());
        from.setWithdrawCash(yuan("20"));
        ResultModel accepted = withdraw.agencyCommissionWithdraw(from);
        assertTrue(accepted.getErrorMessage(), accepted.isSuccess());
        // setScale(2) is needed because BigDecimal.equals compares scale as well as value, and the
        // expected value is 30.00.
        assertEquals(yuan("30.00"), ctx.getBean(ApiAgencyService.class).getAgencyBlance(shop[1], today, yesterday).setScale(2));

        WithdrawListFrom list = new WithdrawListFrom();
        list.setPayCompanyId(shop[0]);
        list.setAgencyId(shop[1]);
        @SuppressWarnings("unchecked")
        List<AgencyCommissionWithdrawListResult> rows = (List<AgencyCommissionWithdrawListResult>)
                ((Map<String, Object>) withdraw.getAgencyCommissionWithdrawList(list, 1, 10).getReturnValue()).get("data");
        assertEquals(1, rows.size());
        assertEquals(Integer.valueOf(2), rows.get(0).getWithdrawStatus());
        assertEquals("", rows.get(0).getWithdrawThirdLogNo());
        assertEquals(yuan("20.00"), rows.get(0).getWithdrawCash());
        assertTrue(rows.get(0).getClassificationFrontLogNo().startsWith("YQ"));

        // the legacy direct balance column: 0 + 7.5, with a history and a day-history row
        assertTrue(withdraw.updateAgencyCommissionBalance(SourceType.WITHDRAW_SUCCESS, shop[1], yuan("7.5"), "test ").isSuccess());
        assertEquals(yuan("7.50"), money("select commission_balance from fbs_agency where agency_id = ?", shop[1]));
        // The day-history row records the same resulting balance of 7.50.
        assertEquals(yuan("7.50"), money("select final_balance from fbs_agency_commission_balance_day_history where agency_id = ?", shop[1]));
    }
}
