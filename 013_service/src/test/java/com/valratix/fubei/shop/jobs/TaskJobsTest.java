/*
 * Runs the scheduled task methods of ITaskService directly, with mod and remainder left null, and
 * checks what they write. This covers daily merchant and agency statistics, merchant and agency
 * payouts polled to settled or refunded, and easypay orders polled to paid and credited. Shops
 * come from shop(2) and orders are inserted with jdbc, so each test controls which rows the task
 * sees. The payout tests reuse WithdrawJobsTest helpers, where GOOD_CARD pays and BAD_CARD fails,
 * and read balances back through ApiBalanceService.
 */
package com.valratix.fubei.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.opentech.cloud.server.component.api.sdk.ApiClient;
import com.opentech.cloud.server.component.api.sdk.ApiResponse;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.facade.ITaskService;
import com.valratix.fubei.shop.model.FbsMerchant;
import com.valratix.fubei.shop.model.FbsMerchantBank;
import com.valratix.fubei.shop.model.FbsUnionEasypayConfig;
import com.valratix.fubei.shop.model.FbsUnionEasypayOrder;
import com.valratix.fubei.shop.model.from.ApiUnionpayEasypayFrom;
import com.valratix.fubei.shop.model.from.WithdrawCashFrom;
import com.valratix.fubei.shop.model.openapi.DfCreateResult;
import com.valratix.fubei.shop.service.ApiBalanceService;
import com.valratix.fubei.shop.service.ApiWithdrawService;
import com.valratix.fubei.shop.service.UnionEasypayService;
import com.valratix.fubei.shop.service.openapi.OpenapiWithdrawService;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.Test;

/** T1-T6 the scheduled tasks, called as the scheduler does through ITaskService (createDay, mod, remainder[, page, pageSize]) */
public class TaskJobsTest extends JobsTestBase {

    private static ITaskService task() {
        return ctx.getBean(ITaskService.class);
    }

    /**
     * Inserts one day order for shop {company, agency, merchant} with fixed fees: 0.3 cost, 0.1
     * company, 0.2 agency and 0.05 merchant commission. Net is realMoney minus 0.6 and merchant
     * money is realMoney minus 0.65, so 100 gives 99.40 net.
     */
    private static void order(String[] shop, String realMoney, int payStatus, int createDay) {
        jdbc.update("insert into fbs_day_order (order_sn, pay_company_id, agency_id, merchant_id, pay_status, real_money, lp_cost_fee,"
                + " pay_company_commission_fee, agency_commission_fee, merchant_commission_fee, net_money, mch_money, create_day, create_time)"
                + " values (?, ?, ?, ?, ?, ?, 0.3, 0.1, 0.2, 0.05, ?, ?, ?, ?)", id(), shop[0], shop[1], shop[2], payStatus, yuan(realMoney),
                yuan(realMoney).subtract(yuan("0.6")), yuan(realMoney).subtract(yuan("0.65")), createDay, DateUtil.getNow());
    }

    @Test
    public void dailyStatisticsSumTheDaysPaidOrders() throws Exception {
        // a past day of its own, so that only these orders fall on it
        int day = Integer.parseInt(java.time.LocalDate.of(2001, 1, 1).plusDays(ThreadLocalRandom.current().nextInt(3650))
                .format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE));
        // idle has no orders; its real total for the day is expected to read 0.00.
        String[] shop = shop(2);
        String[] idle = shop(2);
        order(shop, "100", 1, day);
        // With the order above, 100 plus 50.555 is expected to total 150.56; setScale(2) has no
        // rounding mode, so it only passes when the stored value already has two decimals.
        order(shop, "50.555", 1, day);
        // Unpaid (status 0), so its 999 is left out of every total.
        order(shop, "999", 0, day);
        // The merchant job runs twice, with the agency job in between, yet only one merchant row
        // is expected, so a rerun must not add a second row for the day.
        task().computeMchDayOrder(day, null, null);
        task().computeAgencyDayOrder(day, null, null);
        task().computeMchDayOrder(day, null, null);

        Map<String, Object> mch = jdbc.queryForMap("select count(*) n, max(real_total_money) real_money, max(net_total_money) net, max(data_id) data_id"
                + " from fbs_merchant_day_data where merchant_id = ? and statistics_date = ?", shop[2], day);
        assertEquals(1, ((Number) mch.get("n")).intValue());
        assertEquals(yuan("150.56"), ((java.math.BigDecimal) mch.get("real_money")).setScale(2));
        // Net is 99.40 plus the 50.555 order's net of 49.955, read at two decimals as 149.36.
        assertEquals(yuan("149.36"), ((java.math.BigDecimal) mch.get("net")).setScale(2));
        assertEquals("02", ((String) mch.get("data_id")).substring(14, 16));
        assertEquals(yuan("0.00"), money("select real_total_money from fbs_merchant_day_data where merchant_id = ? and statistics_date = ?",
                idle[2], day));
        Map<String, Object> agency = jdbc.queryForMap("select agency_commission_total_money, is_remitted from fbs_agency_day_data"
                + " where agency_id = ? and statistics_date = ?", shop[1], day);
        // 0.2 agency commission on each of the two paid orders gives 0.40, not yet remitted.
        assertEquals(yuan("0.40"), ((java.math.BigDecimal) agency.get("agency_commission_total_money")).setScale(2));
        assertEquals(0, ((Number) agency.get("is_remitted")).intValue());
    }

    @Test
    public void merchantPayoutPollingSettlesOrRefunds() throws Exception {
        OpenapiWithdrawService openapi = ctx.getBean(OpenapiWithdrawService.class);
        // An open API merchant; two payouts follow, one to the card that pays and one to the card
        // that fails.
        String[] shop = WithdrawJobsTest.openapiMerchant();
        String paid = ((DfCreateResult) openapi.dfCreate(WithdrawJobsTest.payout(shop, WithdrawJobsTest.GOOD_CARD)).getReturnValue()).getWithdrawId();
        Thread.sleep(9100); // the open API lets a merchant pay out once in 9 s
        String failed = ((DfCreateResult) openapi.dfCreate(WithdrawJobsTest.payout(shop, WithdrawJobsTest.BAD_CARD)).getReturnValue()).getWithdrawId();
        // Both payouts are already deducted, leaving 60.00 before polling.
        assertEquals(yuan("60.00"), ctx.getBean(ApiBalanceService.class).sumMerchantBalance(shop[2]).setScale(2));

        // Polls today's payouts, page 1 with up to 1000 rows.
        task().checkWithdrawStatus(today, null, null, 1, 1000);

        Map<String, Object> ok = jdbc.queryForMap("select withdraw_status, settle_time from fbs_merchant_withdraw_history where id = ?", paid);
        assertEquals(1, ((Number) ok.get("withdraw_status")).intValue());
        assertNotNull(ok.get("settle_time"));
        assertEquals(1, jdbc.queryForObject("select withdraw_status from fbs_merchant_withdraw_day_history where create_day = ? and id = ?",
                Integer.class, today, paid).intValue());
        // A settled merchant payout credits the agency 0.50 under source_type 4.
        assertEquals(yuan("0.50"), money("select calculation_money from fbs_agency_commission_balance_calculation where agency_id = ? and source_id = ?"
                + " and source_type = 4", shop[1], paid));
        assertEquals(0, jdbc.queryForObject("select withdraw_status from fbs_merchant_withdraw_history where id = ?", Integer.class, failed).intValue());
        // The failed payout is refunded: the balance goes from 60.00 to 80.00, so that payout was
        // 20.00.
        assertEquals(yuan("80.00"), ctx.getBean(ApiBalanceService.class).sumMerchantBalance(shop[2]).setScale(2));
    }

    @Test
    public void agencyPayoutPollingSettlesOrRefunds() throws Exception {
        settings();
        ApiWithdrawService withdraw = ctx.getBean(ApiWithdrawService.class);
        String[] paid = shop(2);
        String[] failed = shop(2);
        for (String[] shop : new String[][]{paid, failed}) {
            // Each agency starts yesterday with a commission balance of 50 and one type-2 bank
            // card: the paying card for one, the failing card for the other.
            jdbc.update("insert into fbs_agency_day_balance (agency_id, statistics_date, commission_balance) values (?, ?, 50)", shop[1], yesterday);
            jdbc.update("insert into fbs_agency_bank (id, agency_id, bank_alias_name, bank_card_no, username, status, type, create_time)"
                    + " values (?, ?, 'TESTBANK15', ?, '王五', 1, 2, ?)", id(), shop[1],
                    shop == paid ? WithdrawJobsTest.GOOD_CARD : WithdrawJobsTest.BAD_CARD, DateUtil.getNow());
            WithdrawCashFrom from = new WithdrawCashFrom();
            from.setAgencyId(shop[1]);
            from.setPayCompanyId(shop[0]);
            from.setWithdrawCash(yuan("20"));
            // Each agency withdraws 20 before the poll.
            assertTrue(withdraw.agencyCommissionWithdraw(from).isSuccess());
        }

        task().checkAgencyWithdrawStatus(today, null, null, 1, 1000);

        assertEquals(1, jdbc.queryForObject("select withdraw_status from fbs_agency_withdraw_history where agency_id = ?", Integer.class, paid[1]).intValue());
        assertEquals(1, jdbc.queryForObject("select withdraw_status from fbs_agency_withdraw_day_history where agency_id = ?", Integer.class, paid[1]).intValue());
        assertEquals(0, jdbc.queryForObject("select withdraw_status from fbs_agency_withdraw_history where agency_id = ?", Integer.class, failed[1]).intValue());
        // The failed agency's balance changes plus its opening 50 must be back at 50, because the
        // 20 withdrawal and its refund cancel out.
        assertEquals(yuan("50.00"), money("select sum(calculation_money) + 50 from fbs_agency_commission_balance_calculation where agency_id = ?", failed[1]));
    }

    @Test
    public void easypayPollingMarksPaidOrdersAndCreditsAgencyCommission() throws Exception {
        // Upsert keeps any cert_no and mch_id already in row 1, so the order and config below use
        // whatever that row holds.
        jdbc.update("insert into fbs_union_easypay_config (id, cert_no, mch_id) values (1, 'CERT15', 'M15') on duplicate key update"
                + " cert_no = coalesce(cert_no, 'CERT15'), mch_id = coalesce(mch_id, 'M15')");
        Map<String, Object> config = jdbc.queryForMap("select cert_no, mch_id from fbs_union_easypay_config where id = 1");
        String[] shop = shop(2);
        FbsUnionEasypayOrder order = new FbsUnionEasypayOrder();
        order.setOrderSn(id());
        order.setMerchantNo((String) config.get("mch_id"));
        // These rates and the per-payout fee go to tradeCreate with the order. The inserted row
        // has 100 real money and 0.456 agency commission, and is pending (status 0, check_flag 0).
        order.setKfTotalRate(yuan("0.006"));
        order.setMerchantCommissionRate(yuan("0"));
        order.setUnionEasypayDfEachFee(yuan("2"));
        jdbc.update("insert into fbs_union_easypay_order (order_sn, pay_company_id, agency_id, merchant_id, merchant_no, order_status, check_flag,"
                + " real_money, agency_commission_fee, create_day, create_time) values (?, ?, ?, ?, ?, 0, 0, 100, 0.456, ?, ?)",
                order.getOrderSn(), shop[0], shop[1], shop[2], order.getMerchantNo(), today, DateUtil.getNow());
        ApiUnionpayEasypayFrom from = new ApiUnionpayEasypayFrom();
        from.setRealMoney(yuan("100"));
        from.setPayerBankCardNo(WithdrawJobsTest.GOOD_CARD);
        from.setPayerBankCardAccountName("赵六");
        from.setPayerBankCardPhone("13800138000");
        from.setPayerBankCardIdNo("11010519491231002X");
        from.setPayerBankCardCVN2("123");
        from.setPayerBankCardExpiredDate("1230");
        FbsUnionEasypayConfig easypay = new FbsUnionEasypayConfig();
        easypay.setCertNo((String) config.get("cert_no"));
        easypay.setMchId((String) config.get("mch_id"));
        FbsMerchant merchant = new FbsMerchant();
        merchant.setMerchantName("小店");
        FbsMerchantBank card = new FbsMerchantBank();
        card.setBankCardNo(WithdrawJobsTest.GOOD_CARD);
        card.setUsername("张三");
        card.setPhone("13800138000");
        card.setIdCard("11010519491231002X");
        card.setSettlementBank("测试银行");
        // Creates the trade; ApiClient.pay then marks its tradeNo paid on the gateway, so the poll
        // finds it paid.
        ResultModel<ApiResponse> created = ctx.getBean(UnionEasypayService.class).tradeCreate(easypay, from, merchant, card, order);
        assertTrue(created.getReturnValue().getMsg(), created.getReturnValue().isSucceed());
        assertTrue(ApiClient.pay((String) created.getReturnValue().getData(HashMap.class).get("tradeNo")));

        // Polling moves the order to status 1 and sets payed_time.
        task().checkUnionEasypayStatus(today, null, null, 1, 1000);
        Map<String, Object> row = jdbc.queryForMap("select order_status, payed_time from fbs_union_easypay_order where order_sn = ?", order.getOrderSn());
        assertEquals(1, ((Number) row.get("order_status")).intValue());
        assertNotNull(row.get("payed_time"));

        // paid orders other tests write for their own jobs carry no agency commission; the job would stop at the first one
        jdbc.update("update fbs_union_easypay_order set check_flag = 1 where order_status = 1 and check_flag = 0 and agency_commission_fee is null");
        // The commission job credits 0.456 under source_type 5, read as 0.46, and sets check_flag
        // to 1 on the order.
        task().checkUnionEasypayAgencyMoney(1000);
        assertEquals(yuan("0.46"), money("select calculation_money from fbs_agency_commission_balance_calculation where agency_id = ? and source_type = 5", shop[1]));
        assertEquals(1, jdbc.queryForObject("select check_flag from fbs_union_easypay_order where order_sn = ?", Integer.class, order.getOrderSn()).intValue());
    }
}
