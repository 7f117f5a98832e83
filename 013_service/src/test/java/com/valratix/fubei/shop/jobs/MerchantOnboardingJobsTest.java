/*
 * Drives merchant onboarding through IApiMerchantService. It covers the record and category calls,
 * then the card-binding steps of each pay company kind: 0 through the LP host, 1 with the
 * witness-account SMS code, 2 with the union DF three-element check, and 3 for status, bank list
 * and agreements. Each test starts its own pay company, agency and merchant with fresh ids, then
 * checks the merchant and fbs_merchant_bank rows by SQL. The merchant status moves 2 → 3 → 1 for
 * kind 0 and 3 → 1 for kinds 1 and 2. A repeat or wrong input is expected to fail at each step.
 */
package com.valratix.fubei.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.facade.IApiMerchantService;
import com.valratix.fubei.shop.model.FbsMerchant;
import com.valratix.fubei.shop.model.from.CheckAgreementFrom;
import com.valratix.fubei.shop.model.from.MchThreeStepUnionPayFrom;
import com.valratix.fubei.shop.model.from.MerchantSettledFrom;
import com.valratix.fubei.shop.model.from.MerchantSettledInfoFrom;
import com.valratix.fubei.stubs.shophosts.ZjjzFront;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/** Merchant onboarding (notes/shop-1.md §2 A) through IApiMerchantService, with the LP, 见证宝 and showapi stand-ins */
public class MerchantOnboardingJobsTest extends MerchantJobsBase {

    /**
     * Fetched before each test from the class's shared context.
     */
    private IApiMerchantService merchants;

    @Before
    public void bean() {
        merchants = ctx.getBean(IApiMerchantService.class);
    }

    @Test
    public void merchantRecordIsCreatedReadAndDeleted() {
        String code = merchants.getMchIdenCode();
        // The code itself is the failure message, so a bad value shows in the report.
        assertTrue(code, code != null && !code.isEmpty());
        FbsMerchant merchant = new FbsMerchant();
        merchant.setMerchantId(id());
        merchant.setMerchantIdenCode(code);
        merchant.setMerchantName("新店");
        merchant.setStatus(2);
        // A full round trip: insert, existence, read, delete, then absence and a null read.
        assertTrue(merchants.insertMerchant(merchant));
        assertTrue(merchants.isExist(merchant.getMerchantId()));
        assertEquals("新店", merchants.getMerchant(merchant.getMerchantId()).getMerchantName());
        assertTrue(merchants.deleteMerchant(merchant.getMerchantId()));
        assertFalse(merchants.isExist(merchant.getMerchantId()));
        assertNull(merchants.getMerchant(merchant.getMerchantId()));
    }

    @Test
    public void categoryTreeListsTheChildren() {
        String root = id();
        // The two children get ids root+"1" and root+"2" under a fresh parent, so only this test's
        // rows match.
        insert("fbs_koubei_category", "category_id", root + "1", "category_name", "火锅", "parent_id", root, "root_category_id", "1001");
        insert("fbs_koubei_category", "category_id", root + "2", "category_name", "烧烤", "parent_id", root, "root_category_id", "1001");
        List<HashMap<String, Object>> children = merchants.getCategory(root);
        assertEquals(2, children.size());
        // Expects the children in the order they were inserted, with camel-case keys.
        assertEquals("火锅", children.get(0).get("categoryName"));
        assertEquals(root + "2", children.get(1).get("categoryId"));
    }

    @Test
    public void stepsTwoAndThreeRegisterTheMerchantAndBindItsCardOnTheLiquidationPlatform() {
        String pc = payCompany(0);
        // Status 2 is the state in which step two is expected to be accepted.
        String mch = merchant(pc, agency(pc), 2);
        MerchantSettledInfoFrom info = new MerchantSettledInfoFrom();
        info.setProvince("香港特别行政区");
        info.setCity("香港");
        info.setDistrict("中西区");
        info.setStoreAddress("文三路1号");
        ResultModel two = merchants.merchantTowStep("1001", "西湖小店", pc, mch, info);
        assertTrue(two.getErrorMessage(), two.isSuccess());
        Map<String, Object> m = row("select merchant_name, status, lp_store_id from fbs_merchant where merchant_id = ?", mch);
        assertEquals("西湖小店", m.get("merchant_name"));
        // Step two moves the merchant to status 3 and stores the store id returned through the LP
        // host.
        assertEquals(3, m.get("status"));
        assertTrue(String.valueOf(m.get("lp_store_id")).startsWith("2088"));
        // The same step again on a status 3 merchant must fail.
        assertFalse(merchants.merchantTowStep("1001", "西湖小店", pc, mch, info).isSuccess());

        // This card number is expected to be refused with INVALID_CARD; CARD is then accepted and
        // the merchant reaches status 1.
        ResultModel bad = merchants.merchantThreeStep(pc, mch, "招商银行", "6225880137000005", "张三");
        assertEquals("INVALID_CARD", bad.getErrorCode());
        ResultModel three = merchants.merchantThreeStep(pc, mch, "招商银行", CARD, "张三");
        assertTrue(three.getErrorMessage(), three.isSuccess());
        m = row("select status, remittance_bank_card_no, remittance_bank_card_username from fbs_merchant where merchant_id = ?", mch);
        assertEquals(1, m.get("status"));
        assertEquals(CARD, m.get("remittance_bank_card_no"));
        assertEquals("张三", m.get("remittance_bank_card_username"));
    }

    @Test
    public void witnessAccountCardIsBoundWithTheSmsCodeTheBankSent() {
        String pc = payCompany(1);
        String mch = merchant(pc, agency(pc), 3);
        // "139" plus the id's last 8 digits is an 11-digit phone unique to this merchant, so
        // lastSmsCode finds only this test's code; an id ending 12345678 gives 13912345678.
        String phone = "139" + mch.substring(mch.length() - 8);
        MerchantSettledFrom from = new MerchantSettledFrom();
        from.setMerchantId(mch);
        from.setPayCompanyId(pc);
        from.setBankNo(bank(1));
        from.setName("张三");
        from.setIdCard(ID_CARD);
        from.setBankCardNo(CARD);
        from.setPhone(phone);
        ResultModel sent = merchants.sendCode(from);
        assertTrue(sent.getErrorMessage(), sent.isSuccess());
        // sendCode is expected to open a sub-account (cust_acct_id) and leave the type 1 bank row
        // at status 2.
        assertNotNull(row("select cust_acct_id from fbs_merchant where merchant_id = ?", mch).get("cust_acct_id"));
        assertEquals(2, row("select status from fbs_merchant_bank where merchant_id = ? and type = 1", mch).get("status"));
        // While the row is at status 2, a second send is refused with this message.
        assertEquals("已是等待回填状态", merchants.sendCode(from).getErrorMessage());

        String code = ZjjzFront.lastSmsCode(phone);
        // Picks a code that differs from the one sent: 111111 if the real one is 000000, otherwise
        // 000000.
        ResultModel wrong = merchants.merchantThreeStepZjjz(pc, mch, code.equals("000000") ? "111111" : "000000");
        assertEquals("短信验证码错误", wrong.getErrorMessage());
        // A wrong code sets the type 1 row back to status 0.
        assertEquals(0, row("select status from fbs_merchant_bank where merchant_id = ? and type = 1", mch).get("status"));

        // Status 3 on every bank row of the merchant lets sendCode issue a fresh code.
        jdbc.update("update fbs_merchant_bank set status = 3 where merchant_id = ?", mch);
        assertTrue(merchants.sendCode(from).isSuccess());
        ResultModel bound = merchants.merchantThreeStepZjjz(pc, mch, ZjjzFront.lastSmsCode(phone));
        assertTrue(bound.getErrorMessage(), bound.isSuccess());
        assertEquals(1, row("select status from fbs_merchant where merchant_id = ?", mch).get("status"));
        assertEquals(1, jdbc.queryForObject("select count(1) from fbs_merchant_bank where merchant_id = ? and type = 1 and status = 1",
                Integer.class, mch).intValue());
        // Binding is expected to add a type 2 settlement row with the card and the phone that was
        // texted.
        Map<String, Object> settlement = row("select bank_card_no, username, phone from fbs_merchant_bank where merchant_id = ? and type = 2"
                + " and status = 1", mch);
        assertEquals(CARD, settlement.get("bank_card_no"));
        assertEquals(phone, settlement.get("phone"));
    }

    @Test
    public void unionDfCardIsCheckedOnTheThreeElementsThenBound() {
        String pc = payCompany(2);
        String mch = merchant(pc, agency(pc), 3);
        MchThreeStepUnionPayFrom from = new MchThreeStepUnionPayFrom();
        from.setMerchantId(mch);
        from.setPayCompanyId(pc);
        from.setBankNo(bank(2));
        // The merchant id in the name makes the fbs_bank4 count below match only this test's row.
        from.setName("李四" + mch);
        from.setIdCard(ID_CARD);
        from.setBankCardNo("6225880137000005");
        from.setPhone("13900000000");
        ResultModel<HashMap<String, Object>> refused = merchants.merchantThreeStepUnionPayDf(from);
        assertEquals("10000", refused.getErrorCode());
        assertEquals("银行卡号不正确", refused.getErrorMessage());
        // One failed check leaves timesLeft at 2 in the returned map.
        assertEquals(2, refused.getReturnValue().get("timesLeft"));

        from.setBankCardNo(CARD);
        ResultModel done = merchants.merchantThreeStepUnionPayDf(from);
        assertTrue(done.getErrorMessage(), done.isSuccess());
        assertEquals(1, row("select status from fbs_merchant where merchant_id = ?", mch).get("status"));
        assertEquals(CARD, row("select bank_card_no from fbs_merchant_bank where merchant_id = ? and type = 2 and status = 1", mch)
                .get("bank_card_no"));
        assertEquals(1, jdbc.queryForObject("select count(1) from fbs_bank4 where username = ? and bank_card_no = ?", Integer.class,
                from.getName(), CARD).intValue());
        // The times row reads 2 after one failure and one success.
        assertEquals(2, row("select times from fbs_merchant_bank4_times where merchant_id = ?", mch).get("times"));
    }

    @Test
    public void statusBankListAndAgreements() {
        String pc = payCompany(3);
        String mch = merchant(pc, agency(pc), 1);
        String bankNo = bank(3);
        Map<?, ?> status = (Map<?, ?>) merchants.checkMchStatus(pc, mch).getReturnValue();
        assertEquals(1, status.get("status"));
        // A pay company that does not own the merchant must be refused.
        assertFalse(merchants.checkMchStatus(payCompany(3), mch).isSuccess());

        List<?> banks = (List<?>) merchants.getBankList(pc, null).getReturnValue();
        Map<String, String> mine = new HashMap<>();
        mine.put("key", bankNo);
        mine.put("value", "简称" + bankNo);
        // List entries are maps of key (bank_no) and value (alias), so equality with mine finds
        // the new bank.
        assertTrue(banks.contains(mine));
        assertTrue(((List<?>) merchants.getBankList(payCompany(0), 1).getReturnValue()).contains(mine));
        // False until lp_store_id is set, then true; an unknown merchant gives this message
        // instead.
        assertEquals(Boolean.FALSE, merchants.isExistLpStoreId(mch, pc).getReturnValue());
        jdbc.update("update fbs_merchant set lp_store_id = ? where merchant_id = ?", "L" + mch, mch);
        assertEquals(Boolean.TRUE, merchants.isExistLpStoreId(mch, pc).getReturnValue());
        assertEquals("商户不存在", merchants.isExistLpStoreId(id(), pc).getErrorMessage());

        CheckAgreementFrom agreement = new CheckAgreementFrom();
        agreement.setMerchantId(mch);
        agreement.setType(1);
        agreement.setAction(1);
        assertTrue(merchants.checkAgreement(agreement).isSuccess());
        // Type 1 with action 1 is expected to set is_allow_union_store_code to 2; action 2
        // afterwards fails.
        assertEquals(2, row("select is_allow_union_store_code from fbs_merchant where merchant_id = ?", mch).get("is_allow_union_store_code"));
        agreement.setAction(2);
        assertFalse(merchants.checkAgreement(agreement).isSuccess());

        // A type 3 bank row, which the "1" answer below is expected to set to status 0.
        insert("fbs_merchant_bank", "id", id(), "merchant_id", mch, "type", 3, "status", 1, "update_time", System.currentTimeMillis());
        // "0" is refused, while "1" sets is_agree to 1.
        assertFalse(merchants.oldMerchantIsAgree(mch, "0").isSuccess());
        assertTrue(merchants.oldMerchantIsAgree(mch, "1").isSuccess());
        assertEquals(1, row("select is_agree from fbs_merchant where merchant_id = ?", mch).get("is_agree"));
        assertEquals(0, row("select status from fbs_merchant_bank where merchant_id = ? and type = 3", mch).get("status"));
    }
}
