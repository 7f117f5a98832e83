/*
 * Checks the merchant, union and agency balance ledgers, and the nightly day-balance snapshot,
 * against the database reached through JobsTestBase's jdbc. A running balance is the stored day
 * balance of the day before plus the calculation rows added since. Each test therefore seeds a
 * day-balance row first and then inserts rows through the services. The snapshot methods take a
 * modulus and a remainder on the numeric id, and that is how MOD and the ids shifted by MOD are
 * used.
 */
package com.valratix.fubei.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valratix.fubei.shop.common.enums.AgencySourceType;
import com.valratix.fubei.shop.common.enums.MerchantSourceType;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.model.FbsAgencyWithdrawDayHistory;
import com.valratix.fubei.shop.model.FbsDayOrder;
import com.valratix.fubei.shop.model.FbsMerchantUnionWithdrawDayHistory;
import com.valratix.fubei.shop.model.FbsMerchantWithdrawDayHistory;
import com.valratix.fubei.shop.model.FbsUnionEasypayOrder;
import com.valratix.fubei.shop.service.ApiBalanceDayDataService;
import com.valratix.fubei.shop.service.ApiBalanceService;
import com.valratix.fubei.shop.service.ApiUnionBalanceService;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.Test;

/** J10 balance ledgers, J11 nightly day-balance snapshot */
public class BalanceJobsTest extends JobsTestBase {

    /**
     * Serves as the snapshot's group modulus: an id plus MOD falls in the same remainder group as
     * the id itself.
     */
    private static final long MOD = 1000000007L;

    /**
     * Builds a withdraw history with a fresh id, created now, on the given day, to act as the
     * source row of a withdraw ledger entry.
     */
    private static FbsMerchantWithdrawDayHistory withdraw(int createDay) {
        FbsMerchantWithdrawDayHistory w = new FbsMerchantWithdrawDayHistory();
        w.setId(id());
        w.setCreateTime(DateUtil.getNow());
        w.setCreateDay(createDay);
        return w;
    }

    @Test
    public void ledgersAddTodaysRowsToYesterdaysStoredBalance() {
        ApiBalanceService balance = ctx.getBean(ApiBalanceService.class);
        ApiUnionBalanceService union = ctx.getBean(ApiUnionBalanceService.class);
        String merchantId = id();
        // Yesterday's closing balance is 100 and its union balance 50; the sums below start from
        // these.
        jdbc.update("insert into fbs_merchant_day_balance (merchant_id, statistics_date, balance, union_balance) values (?, ?, 100, 50)",
                merchantId, yesterday);

        // The opening row of zero leaves the sum unchanged. Its returned id is deleted further
        // down.
        ResultModel<String> opening = balance.initializeMerchantBalance(MerchantSourceType.WITHDRAW_FAILED, merchantId,
                BigDecimal.ZERO, DateUtil.getNow(), today, "test ");
        assertTrue(opening.isSuccess());
        FbsMerchantWithdrawDayHistory withdraw = withdraw(today);
        assertTrue(balance.insertMerchantBalance(MerchantSourceType.WITHDRAW_SUCCESS, merchantId, yuan("-30"), null, withdraw, "test ").isSuccess());
        FbsDayOrder order = new FbsDayOrder();
        order.setOrderSn(id());
        order.setVerifyTime(DateUtil.getNow());
        order.setCreateTime(DateUtil.getNow());
        order.setCreateDay(today);
        assertTrue(balance.insertMerchantBalance(MerchantSourceType.WITHDRAW_FAILED, merchantId, yuan("12.5"), order, null, "test ").isSuccess());

        // 100 stored, plus the 0 opening, minus the 30 withdraw, plus the 12.5 order gives 82.50.
        // setScale(2) is needed because BigDecimal equals compares scale too.
        assertEquals(yuan("82.50"), balance.sumMerchantBalance(merchantId).setScale(2));
        // The ledger row is found through the withdraw's id as source_id. The withdraw-success
        // entry is stored with source_type 2, and both of its days are today.
        Map<String, Object> row = jdbc.queryForMap("select source_type, source_day, create_day, status from fbs_merchant_balance_calculation where source_id = ?",
                withdraw.getId());
        assertEquals(2, ((Number) row.get("source_type")).intValue());
        assertEquals(today, ((Number) row.get("source_day")).intValue());
        assertEquals(today, ((Number) row.get("create_day")).intValue());
        // Deleting the opening row succeeds once; a second delete of the same id returns false.
        assertTrue(balance.deleteMerchantBalance(opening.getReturnValue()));
        assertFalse(balance.deleteMerchantBalance(opening.getReturnValue()));

        // the union (T1) ledger is a table of its own; its sum is read through the merchant ledger's service
        assertTrue(union.insertMerchantUnionBalance(MerchantSourceType.WITHDRAW_FAILED, merchantId, yuan("8"), order, null, "test ").isSuccess());
        ResultModel<String> unionOpening = union.initializeMerchantUnionBalance(MerchantSourceType.WITHDRAW_FAILED, merchantId,
                yuan("1"), DateUtil.getNow(), today, "test ");
        // The union sum is 50 stored, plus the 8 order, plus the 1 opening, which gives 59.00.
        // Dropping the opening brings it to 58.00.
        assertEquals(yuan("59.00"), balance.sumMerchantUnionBalance(merchantId, today, yesterday).setScale(2));
        assertTrue(union.deleteMerchantUnionBalance(unionOpening.getReturnValue()));
        assertEquals(yuan("58.00"), balance.sumMerchantUnionBalance(merchantId, today, yesterday).setScale(2));

        String agencyId = id();
        // The agency ledger gets an opening of zero, a withdraw fee of 2 and an easypay commission
        // of 3, so today's calculation rows sum to 5.00.
        assertTrue(balance.initializeAgencyCommissionBalance(AgencySourceType.PAY, agencyId, BigDecimal.ZERO, DateUtil.getNow(), today, "test ").isSuccess());
        FbsAgencyWithdrawDayHistory agencyWithdraw = new FbsAgencyWithdrawDayHistory();
        agencyWithdraw.setId(id());
        agencyWithdraw.setCreateTime(DateUtil.getNow());
        agencyWithdraw.setCreateDay(today);
        assertTrue(balance.insertAgencyCommissionBalance(AgencySourceType.ADD_WITHDRAW_FEE, agencyId, yuan("2"), null, agencyWithdraw, "test ").isSuccess());
        FbsUnionEasypayOrder easypay = new FbsUnionEasypayOrder();
        easypay.setOrderSn(id());
        easypay.setCreateTime(DateUtil.getNow());
        easypay.setCreateDay(today);
        assertTrue(balance.insertAgencyCommissionBalance(AgencySourceType.ADD_UNION_EASYPAY_COMMISSION_FEE, agencyId, yuan("3"), easypay, "test ").isSuccess());
        assertEquals(yuan("5.00"), money("select sum(calculation_money) from fbs_agency_commission_balance_calculation where agency_id = ? and source_day = ?",
                agencyId, today));
    }

    @Test
    public void nightlySnapshotStoresYesterdaysClosingBalances() {
        ApiBalanceService balance = ctx.getBean(ApiBalanceService.class);
        ApiUnionBalanceService union = ctx.getBean(ApiUnionBalanceService.class);
        ApiBalanceDayDataService snapshot = ctx.getBean(ApiBalanceDayDataService.class);
        // The seeds sit two days back, so yesterday's snapshot builds on the balance stored for
        // the day before yesterday.
        int beforeYesterday = DateUtil.getYesterdayDate(yesterday);
        // Three days back in milliseconds, so the merchant and the agency exist before the
        // snapshot day.
        long created = DateUtil.getNow() - 3 * 86400000L;

        String merchantId = id();
        jdbc.update("insert into fbs_merchant (merchant_id, status, create_time) values (?, 1, ?)", merchantId, created);
        jdbc.update("insert into fbs_merchant_day_balance (merchant_id, statistics_date, balance, union_balance) values (?, ?, 100, 50)",
                merchantId, beforeYesterday);
        // Yesterday's rows are a 20 withdraw on the merchant ledger and a 5 refund on the union
        // ledger.
        assertTrue(balance.insertMerchantBalance(MerchantSourceType.WITHDRAW_SUCCESS, merchantId, yuan("-20"), null, withdraw(yesterday), "test ").isSuccess());
        FbsMerchantUnionWithdrawDayHistory unionRefund = new FbsMerchantUnionWithdrawDayHistory();
        unionRefund.setId(id());
        unionRefund.setCreateTime(DateUtil.getNow());
        unionRefund.setCreateDay(yesterday);
        assertTrue(union.insertMerchantUnionBalance(MerchantSourceType.WITHDRAW_FAILED, merchantId, yuan("5"), null, unionRefund, "test ").isSuccess());

        // The id's remainder under MOD selects the group holding this merchant, and the group
        // count for it is 1.
        int remainder = (int) (Long.parseLong(merchantId) % MOD);
        assertEquals(Integer.valueOf(1), snapshot.getGroupNum((int) MOD, remainder, yesterday));
        snapshot.insertMerchantBalance(yesterday, 1, 10, (int) MOD, remainder);
        Map<String, Object> row = jdbc.queryForMap("select balance, union_balance from fbs_merchant_day_balance where merchant_id = ? and statistics_date = ?",
                merchantId, yesterday);
        // Yesterday's closing balances: 100 − 20 = 80.00, and 50 + 5 = 55.00.
        assertEquals(yuan("80.00"), ((BigDecimal) row.get("balance")).setScale(2));
        assertEquals(yuan("55.00"), ((BigDecimal) row.get("union_balance")).setScale(2));
        // a second run of the night still stores the merchants after one already stored
        String nextMerchantId = String.valueOf(Long.parseLong(merchantId) + MOD);
        // nextMerchantId shares the remainder, so the repeated run covers both merchants. Exactly
        // one row for it shows that the run went past the merchant already stored.
        jdbc.update("insert into fbs_merchant (merchant_id, status, create_time) values (?, 1, ?)", nextMerchantId, created);
        snapshot.insertMerchantBalance(yesterday, 1, 10, (int) MOD, remainder);
        assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from fbs_merchant_day_balance where merchant_id = ? and statistics_date = ?",
                Integer.class, nextMerchantId, yesterday));

        String agencyId = id();
        jdbc.update("insert into fbs_agency (agency_id, status, apply_time) values (?, 1, ?)", agencyId, created);
        jdbc.update("insert into fbs_agency_day_balance (agency_id, statistics_date, commission_balance) values (?, ?, 10)",
                agencyId, beforeYesterday);
        FbsAgencyWithdrawDayHistory fee = new FbsAgencyWithdrawDayHistory();
        fee.setId(id());
        fee.setCreateTime(DateUtil.getNow());
        fee.setCreateDay(yesterday);
        // A 1.5 withdraw fee yesterday, on top of the stored 10, should close at 11.50.
        assertTrue(balance.insertAgencyCommissionBalance(AgencySourceType.ADD_WITHDRAW_FEE, agencyId, yuan("1.5"), null, fee, "test ").isSuccess());
        remainder = (int) (Long.parseLong(agencyId) % MOD);
        assertEquals(Integer.valueOf(1), snapshot.getAgencyGroupNum((int) MOD, remainder, yesterday));
        snapshot.insertAgencyDayCommissionBalance(yesterday, 1, 10, (int) MOD, remainder);
        assertEquals(yuan("11.50"), money("select commission_balance from fbs_agency_day_balance where agency_id = ? and statistics_date = ?",
                agencyId, yesterday));
        // The agency run is repeated the same way and must store the newly added agency exactly
        // once.
        String nextAgencyId = String.valueOf(Long.parseLong(agencyId) + MOD);
        jdbc.update("insert into fbs_agency (agency_id, status, apply_time) values (?, 1, ?)", nextAgencyId, created);
        snapshot.insertAgencyDayCommissionBalance(yesterday, 1, 10, (int) MOD, remainder);
        assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from fbs_agency_day_balance where agency_id = ? and statistics_date = ?",
                Integer.class, nextAgencyId, yesterday));
    }
}
