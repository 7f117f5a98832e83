/*
 * Tests the withdraw paths against a seeded database: the pay-company daily limit check, open API
 * payouts with their balance and status queries, a payout the bank refuses, and union T1
 * withdrawals that a polling task settles or fails. Each test builds its own merchant with
 * shop(2), whose array it uses as pay company id, agency id and merchant id in that order. Each
 * test then seeds rows through jdbc, calls Spring beans from ctx, and reads the tables back to
 * check statuses, fees and balances. openapiMerchant and payout are the setup shared by the two
 * open API tests.
 */
package com.valratix.fubei.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.valratix.fubei.shop.common.constants.RedisConstant;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.dao.FbsConfigMapperExt;
import com.valratix.fubei.shop.dao.FbsPayCompanyMapperExt;
import com.valratix.fubei.shop.facade.IApiMerchantService;
import com.valratix.fubei.shop.facade.ITaskService;
import com.valratix.fubei.shop.model.from.WithdrawCashFrom;
import com.valratix.fubei.shop.model.from.WithdrawListFrom;
import com.valratix.fubei.shop.model.openapi.DfCreateForm;
import com.valratix.fubei.shop.model.openapi.DfCreateResult;
import com.valratix.fubei.shop.model.openapi.DfQueryForm;
import com.valratix.fubei.shop.model.openapi.DfQueryResult;
import com.valratix.fubei.shop.model.openapi.MerchantBalanceQueryForm;
import com.valratix.fubei.shop.model.openapi.MerchantBalanceQueryResult;
import com.valratix.fubei.shop.service.ApiBalanceService;
import com.valratix.fubei.shop.service.ApiPayService;
import com.valratix.fubei.shop.service.WithdrawCheckService;
import com.valratix.fubei.shop.service.openapi.OpenapiWithdrawService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.springframework.data.redis.core.StringRedisTemplate;

/** J12 daily withdraw limit; D merchant withdrawals (open API payouts through the YQ front machine, MyBank, union T1) */
public class WithdrawJobsTest extends JobsTestBase {

    /**
     * GOOD_CARD is the card for the accepted payout and for the card bound before the union store
     * is created; the refused payout uses an eight-digit number instead.
     */
    static final String GOOD_CARD = "6217000000001236";
    static final String BAD_CARD = "6217000000001237";

    /**
     * The limit check adds the amount asked for to what today's day-history rows already hold, and
     * compares the sum with the limit passed in.
     */
    @Test
    public void payCompanyDailyLimitCountsTodaysWithdrawals() throws Exception {
        WithdrawCheckService check = ctx.getBean(WithdrawCheckService.class);
        String[] shop = shop(2);
        // Gives the merchant 800 already withdrawn today; the assertions below fail unless a row
        // with status 2 is counted.
        jdbc.update("insert into fbs_merchant_withdraw_day_history (create_day, id, merchant_id, total_withdraw_cash, withdraw_status) values (?, ?, ?, 800, 2)",
                today, id(), shop[2]);
        // With a null limit, 200 passes despite the 800 already withdrawn.
        assertTrue(check.checkPayCompanyLimit(yuan("200"), null, shop[0], shop[2], "test").isSuccess());
        // 800 + 199.99 = 999.99 stays under the 1000 limit.
        assertTrue(check.checkPayCompanyLimit(yuan("199.99"), yuan("1000"), shop[0], shop[2], "test").isSuccess());
        // 800 + 200 = 1000 reaches the limit exactly and is refused, so the total must stay
        // strictly below it.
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
        // The alias must exist in fbs_bank; openapiMerchant inserts it when it is missing.
        form.setReceiverBankAliasName("TESTBANK15");
        form.setReceiverBankCardNo(card);
        form.setReceiverUsername("张三");
        return form;
    }

    /** a merchant allowed the three open API withdraw methods, with 100.00 as yesterday's closing balance */
    static String[] openapiMerchant() throws Exception {
        settings();
        String[] shop = shop(2);
        // Each grant is stored under its full method name, with the valratix.kfshop.openapi.
        // prefix.
        for (String method : new String[]{"df.create", "df.query", "merchant.balance.query"}) {
            jdbc.update("insert into fbs_merchant_openapi (merchant_id, method) values (?, ?)", shop[2], "valratix.kfshop.openapi." + method);
        }
        jdbc.update("insert into fbs_merchant_day_balance (merchant_id, statistics_date, balance) values (?, ?, 100)", shop[2], yesterday);
        // The bank row is inserted only when absent, so calling this setup in several tests leaves
        // a single TESTBANK15 row.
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
        // Of the 20.00 requested, 1.50 is the fee, so 20.00 − 1.50 = 18.50 is the amount paid out.
        assertEquals(yuan("1.50"), result.getFee());
        assertEquals(yuan("18.50"), result.getAmount());
        // The same withdraw id keys both the history row and today's day-history row, and both
        // carry status 2.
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
        // The balance drops by the full 20.00, fee included: 100 − 20 = 80.00.
        assertEquals(yuan("80.00"), ((MerchantBalanceQueryResult) openapi.merchantBalanceQuery(balanceForm).getReturnValue()).getBalance());
        // a later query in the same minute counts on without restarting the window
        String countKey = RedisConstant.OPENAPI_MCH_BALANCE_QUERY_COUNT_PRIFIX + shop[2];
        StringRedisTemplate redis = ctx.getBean(StringRedisTemplate.class);
        // Shortening the TTL to 5 seconds first makes a reset visible, because a restarted
        // one-minute window would report more than 5 seconds again.
        redis.expire(countKey, 5, TimeUnit.SECONDS);
        openapi.merchantBalanceQuery(balanceForm);
        assertEquals("2", redis.opsForValue().get(countKey));
        assertTrue(redis.getExpire(countKey) <= 5);

        DfQueryForm query = new DfQueryForm();
        query.setAppid(shop[0]);
        query.setMerchantId(shop[2]);
        query.setWithdrawId(result.getWithdrawId());
        // A query by withdraw id alone gives the status; with today's receive date it also returns
        // the net 18.50.
        DfQueryResult status = (DfQueryResult) openapi.dfQuery(query).getReturnValue();
        assertEquals("RECEIVE_SUCCESS", status.getDfStatus());
        query.setReceiveDate(today);
        assertEquals(yuan("18.50"), ((DfQueryResult) openapi.dfQuery(query).getReturnValue()).getAmount());
    }

    @Test
    public void openapiPayoutRefusedByBankBlocksMerchantAndMails() throws Exception {
        OpenapiWithdrawService openapi = ctx.getBean(OpenapiWithdrawService.class);
        String[] shop = openapiMerchant();

        // The eight-digit card is turned down, yet dfCreate still returns a withdraw id, so the
        // history row exists with status 3.
        DfCreateResult result = (DfCreateResult) openapi.dfCreate(payout(shop, "62170000")).getReturnValue();
        assertEquals("RECEIVE_FAILURE", result.getDfStatus());
        assertEquals("收款账号格式错误", result.getFailureReason());
        assertEquals(3, jdbc.queryForObject("select withdraw_status from fbs_merchant_withdraw_history where id = ?", Integer.class,
                result.getWithdrawId()).intValue());
        // After the refusal the merchant's is_prohibited_transaction becomes 2, and exactly one
        // mail is recorded for it.
        assertEquals(2, jdbc.queryForObject("select is_prohibited_transaction from fbs_merchant where merchant_id = ?", Integer.class, shop[2]).intValue());
        assertEquals(1, mails(shop[2]).size());
    }

    @Test
    public void unionT1WithdrawalIsPaidByThePlatformListedAndPolled() throws Exception {
        settings();
        String[] shop = shop(2);
        JobsData pcl = new JobsData();
        pcl.payCompanyId = shop[0];
        pcl.keys();
        // Fills in the merchant name, mobile, auth images and a bound card row of type 2, and only
        // then asks ApiPayService to register the union store, which must succeed.
        jdbc.update("update fbs_merchant set merchant_name = '银联小店', merchant_mobile = '13800138000' where merchant_id = ?", shop[2]);
        jdbc.update("update fbs_merchant_auth set img_handheld_id_card = 'auth/hand.jpg', img_store = 'auth/store.jpg' where merchant_id = ?", shop[2]);
        jdbc.update("insert into fbs_merchant_bank (id, merchant_id, username, id_card, phone, bank_card_no, type, status, create_time)"
                + " values (?, ?, '张三', '11010519491231002X', '13800138000', ?, 2, 1, ?)", id(), shop[2], GOOD_CARD, DateUtil.getNow());
        IApiMerchantService merchants = ctx.getBean(IApiMerchantService.class);
        assertTrue(ctx.getBean(ApiPayService.class).unionMerchantStoreCreate(ctx.getBean(FbsConfigMapperExt.class).selectOne(1),
                ctx.getBean(FbsPayCompanyMapperExt.class).selectByPrimaryKey(shop[0]), merchants.getMerchant(shop[2])).isSuccess());
        // Yesterday's union balance is 100 and the ordinary balance is 0, so only the union
        // balance backs this withdrawal.
        jdbc.update("insert into fbs_merchant_day_balance (merchant_id, statistics_date, balance, union_balance) values (?, ?, 0, 100)", shop[2], yesterday);

        WithdrawCashFrom from = new WithdrawCashFrom();
        from.setPayCompanyId(shop[0]);
        from.setAgencyId(shop[1]);
        from.setMerchantId(shop[2]);
        from.setWithdrawCash(yuan("100.01"));
        // 100.01 is over the 100 union balance and is refused with this message.
        assertEquals("提现金额大于余额", merchants.unionWithdrawCashBase(from).getErrorMessage());
        from.setWithdrawCash(yuan("30"));
        ResultModel accepted = merchants.unionWithdrawCashBase(from);
        assertTrue(accepted.getErrorMessage(), accepted.isSuccess());
        Map<String, Object> row = jdbc.queryForMap("select id, withdraw_status, bank_card_no, platform_withdraw_trade_no, withdraw_service_fee, withdraw_cash"
                + " from fbs_merchant_union_withdraw_history where merchant_id = ?", shop[2]);
        assertEquals(2, ((Number) row.get("withdraw_status")).intValue());
        assertEquals(GOOD_CARD, row.get("bank_card_no"));
        // setScale(2) is needed because BigDecimal.equals also compares scale; 30 splits into 0.53
        // fee and 29.47 paid.
        assertEquals(yuan("0.53"), ((BigDecimal) row.get("withdraw_service_fee")).setScale(2));
        assertEquals(yuan("29.47"), ((BigDecimal) row.get("withdraw_cash")).setScale(2));
        ApiBalanceService balance = ctx.getBean(ApiBalanceService.class);
        // 100 − 30 = 70.00 left, with the fee counted inside the 30.
        assertEquals(yuan("70.00"), balance.sumMerchantUnionBalance(shop[2], today, yesterday).setScale(2));

        // a pending withdrawal the platform never made: the polling fails it and credits the money back
        String unknown = id();
        // The fake withdrawal goes into both the history and the day-history table with the same
        // id, status 2 and trade no UW0.
        for (String table : new String[]{"fbs_merchant_union_withdraw_history", "fbs_merchant_union_withdraw_day_history"}) {
            jdbc.update("insert into " + table + " (id, merchant_id, create_day, create_time, total_withdraw_cash, withdraw_status, platform_withdraw_trade_no)"
                    + " values (?, ?, ?, ?, 10, 2, 'UW0')", unknown, shop[2], today, DateUtil.getNow());
        }
        WithdrawListFrom list = new WithdrawListFrom();
        list.setPayCompanyId(shop[0]);
        list.setMerchantId(shop[2]);
        list.setPlatformType(2);
        // With platform type 2 the list shows both rows, the real withdrawal and the fake one.
        assertEquals(2, ((List<?>) ((Map<?, ?>) merchants.getWithdrawList(list, 1, 10).getReturnValue()).get("data")).size());

        // After polling, the real withdrawal has status 1 and a settle time in both tables, and
        // the fake one has status 0.
        ctx.getBean(ITaskService.class).checkUnionWithdrawStatus(today, null, null, 1, 1000);
        Map<String, Object> paid = jdbc.queryForMap("select withdraw_status, settle_time from fbs_merchant_union_withdraw_history where id = ?", row.get("id"));
        assertEquals(1, ((Number) paid.get("withdraw_status")).intValue());
        assertNotNull(paid.get("settle_time"));
        assertEquals(1, jdbc.queryForObject("select withdraw_status from fbs_merchant_union_withdraw_day_history where id = ?", Integer.class,
                row.get("id")).intValue());
        assertEquals(0, jdbc.queryForObject("select withdraw_status from fbs_merchant_union_withdraw_history where id = ?", Integer.class, unknown).intValue());
        // The failed 10 is credited back: 70 + 10 = 80.00.
        assertEquals(yuan("80.00"), balance.sumMerchantUnionBalance(shop[2], today, yesterday).setScale(2));
    }
}
