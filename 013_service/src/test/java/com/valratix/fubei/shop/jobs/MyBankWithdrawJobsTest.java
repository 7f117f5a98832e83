/*
 * Exercises MyBank withdrawals through IApiMerchantService, the withdraw poll that settles a
 * bank-reviewed withdrawal, and the job that prints every merchant's day balance. openedAtMyBank
 * is static and repeats the whole onboarding inline, so each test makes its own merchant and
 * returns its ids in a fixed order. withdraw asks for a fresh SMS code before building each form,
 * so every form carries the latest code for the bound phone. The withdrawal test checks balance,
 * history rows and list paging, then runs the poll and checks the pending row.
 */
package com.valratix.fubei.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mybank.bkmerchant.base.Bank;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.facade.IApiMerchantService;
import com.valratix.fubei.shop.facade.IMyBankService;
import com.valratix.fubei.shop.model.from.MchThreeStepUnionPayFrom;
import com.valratix.fubei.shop.model.from.SaveAuthImgFrom;
import com.valratix.fubei.shop.model.from.WithdrawCashFrom;
import com.valratix.fubei.shop.model.from.WithdrawListFrom;
import com.valratix.fubei.shop.model.myBank.PayParam;
import com.valratix.fubei.shop.service.MyBankPayService;
import com.valratix.fubei.shop.service.MybankService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** D MyBank withdrawals and their list, M4 MyBank withdraw polling, M6 all merchants' balances, on the MyBank SDK stand-in */
public class MyBankWithdrawJobsTest extends MerchantJobsBase {

    /** a MyBank pay company's merchant opened at MyBank (card step, registration, the two pollings) with 60,000.00 paid in */
    private static String[] openedAtMyBank() throws Exception {
        String pc = payCompany(3);
        String agency = agency(pc);
        String mch = merchant(pc, agency, 3);
        // The flag is cleared on this merchant before onboarding; the withdrawals below run on it.
        jdbc.update("update fbs_merchant set is_prohibited_transaction = 0 where merchant_id = ?", mch);
        // Phone is 136 plus the merchant id's last 8 characters, unique per merchant for
        // lastSmsCode.
        String phone = "136" + mch.substring(mch.length() - 8);
        IApiMerchantService merchants = ctx.getBean(IApiMerchantService.class);
        MybankService mybank = ctx.getBean(MybankService.class);
        MchThreeStepUnionPayFrom card = new MchThreeStepUnionPayFrom();
        card.setMerchantId(mch);
        card.setPayCompanyId(pc);
        card.setBankNo(bank(3));
        card.setName("王五" + mch);
        card.setIdCard(ID_CARD);
        card.setBankCardNo(CARD);
        card.setPhone(phone);
        assertTrue(merchants.merchantThreeStepMybank(card).isSuccess());
        assertTrue(mybank.registerCode(phone).isSuccess());
        SaveAuthImgFrom auth = new SaveAuthImgFrom();
        auth.setMerchantId(mch);
        auth.setHandheldIdCardURL("auth/hand.jpg");
        auth.setStoreURL("auth/store.jpg");
        // Side A becomes the handheld bank card image and side B the bank ID card image, each a
        // file: URI of a temp file deleted at JVM exit.
        for (String side : new String[]{"A", "B"}) {
            File image = File.createTempFile("idcard" + side, ".jpg");
            image.deleteOnExit();
            Files.write(image.toPath(), ("jpeg " + side).getBytes());
            if ("A".equals(side)) {
                auth.setHandheldBankCardURL(image.toURI().toString());
            } else {
                auth.setBankIdCardURL(image.toURI().toString());
            }
        }
        auth.setPhone(phone);
        auth.setCode(Bank.lastSmsCode(phone));
        assertTrue(ctx.getBean(IMyBankService.class).mybankStoreIn(auth, merchants.getMerchant(mch)).isSuccess());
        mybank.queryMerchantIn();
        mybank.queryYulibaoIn();
        String storeId = merchants.getMerchant(mch).getMybankStoreId();
        String orderSn = id();
        // 6000000 fen is 60,000.00 yuan, which Bank.pay then settles into the account.
        assertTrue(ctx.getBean(MyBankPayService.class).prePay(PayParam.builder().OutTradeNo(orderSn).MerchantId(storeId).TotalAmount("6000000")
                .ChannelType("ALI").Currency("CNY").SettleType("T0").Body("小店-").Ip("127.0.0.1").build()).isSuccess());
        assertTrue(Bank.pay(storeId, orderSn));
        // Positions used by withdraw and the tests: 0 pay company, 1 agency, 2 merchant, 3 phone.
        return new String[]{pc, agency, mch, phone};
    }

    /**
     * Each call sends a new code to shop[3] first, so lastSmsCode returns the code for this form;
     * the amount is passed through yuan.
     */
    private static WithdrawCashFrom withdraw(String[] shop, String amount) {
        assertTrue(ctx.getBean(MybankService.class).withDrawCheckCode(shop[2], shop[3]).isSuccess());
        WithdrawCashFrom from = new WithdrawCashFrom();
        from.setPayCompanyId(shop[0]);
        from.setAgencyId(shop[1]);
        from.setMerchantId(shop[2]);
        from.setWithdrawCash(yuan(amount));
        from.setCode(Bank.lastSmsCode(shop[3]));
        return from;
    }

    @Test
    public void myBankWithdrawalsAreListedAndPolledTillDone() throws Exception {
        String[] shop = openedAtMyBank();
        IApiMerchantService merchants = ctx.getBean(IApiMerchantService.class);
        // The form is built with a code and then has it removed, so the 50,000 request is checked
        // without a code and expected to fail with the SMS-required message.
        WithdrawCashFrom noCode = withdraw(shop, "50000");
        noCode.setCode(null);
        assertEquals("提现金额大于50000需要短信验证", merchants.withdrawCash(noCode).getErrorMessage());
        assertTrue(merchants.withdrawCash(withdraw(shop, "100")).isSuccess());
        // 50,000.00 is reviewed by the bank: answered in process, then done at its later query
        assertEquals("正在处理中", merchants.withdrawCash(withdraw(shop, "50000")).getErrorMessage());
        // 60,000.00 minus 100 minus 50,000 leaves 9900.00, so the pending 50,000 is already taken
        // from the balance.
        assertEquals(yuan("9900.00"), ctx.getBean(MyBankPayService.class).blanceQuery(shop[2]));
        // Ordered by creation time, row 0 is the 100 withdrawal at status 1 and row 1 the pending
        // 50,000 at status 2.
        List<Map<String, Object>> rows = jdbc.queryForList("select status, lp_order_sn from fbs_mybank_withdraw_history where merchant_id = ?"
                + " order by create_time", shop[2]);
        assertEquals(1, ((Number) rows.get(0).get("status")).intValue());
        assertEquals(2, ((Number) rows.get(1).get("status")).intValue());

        WithdrawListFrom list = new WithdrawListFrom();
        list.setPayCompanyId(shop[0]);
        list.setMerchantId(shop[2]);
        // Filtered to today both withdrawals appear; unfiltered with page size 1 exactly one comes
        // back.
        list.setSearchDay(today);
        assertEquals(2, ((List<?>) ((Map<?, ?>) merchants.getWithdrawList(list, 1, 10).getReturnValue()).get("data")).size());
        list.setSearchDay(null);
        assertEquals(1, ((List<?>) ((Map<?, ?>) merchants.getWithdrawList(list, 1, 1).getReturnValue()).get("data")).size());

        IMyBankService mybank = ctx.getBean(IMyBankService.class);
        // After two poll runs the second row is at status 1 with its original lp_order_sn, so the
        // poll updates the existing row rather than adding one.
        mybank.queryWithDraw();
        mybank.queryWithDraw();
        Map<String, Object> done = jdbc.queryForList("select status, lp_order_sn from fbs_mybank_withdraw_history where merchant_id = ?"
                + " order by create_time", shop[2]).get(1);
        assertEquals(1, ((Number) done.get("status")).intValue());
        assertEquals(rows.get(1).get("lp_order_sn"), done.get("lp_order_sn"));
    }

    @Test
    public void allMerchantsBalancesArePrinted() throws Exception {
        // One merchant with a day balance of 42.5 for yesterday; the job's output must contain
        // that merchant and amount.
        String merchant = merchant(payCompany(2), null, 1);
        jdbc.update("insert into fbs_merchant_day_balance (merchant_id, statistics_date, balance) values (?, ?, 42.5)", merchant, yesterday);
        // System.out is swapped for a buffer and restored in finally so later tests print normally
        // even if the job throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            ctx.getBean(IMyBankService.class).getAllMerchantBlance();
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString("UTF-8").contains("(" + merchant + ",42.5"));
    }
}
