/*
 * Drives one merchant of a MyBank pay company through MyBank onboarding and then checks the status
 * columns that the services write into fbs_merchant, fbs_merchant_auth and fbs_merchant_bank. The
 * steps are the card step, the registration with SMS code and auth images, and the merchant-in and
 * Yulibao pollings. merchantAtStepThree builds a fresh pay company and merchant before each test,
 * and derives the phone from the merchant id. The two maintenance tests reuse onboard to reach an
 * opened account before changing card and phone or reading balance and history. Each SMS code is
 * read back through Bank.lastSmsCode, so a code must be requested before the call that consumes
 * it.
 */
package com.valratix.fubei.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.mybank.bkmerchant.base.Bank;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.facade.IApiMerchantService;
import com.valratix.fubei.shop.facade.IMyBankService;
import com.valratix.fubei.shop.model.from.MchThreeStepUnionPayFrom;
import com.valratix.fubei.shop.model.from.SaveAuthImgFrom;
import com.valratix.fubei.shop.model.myBank.PayParam;
import com.valratix.fubei.shop.service.MyBankPayService;
import com.valratix.fubei.shop.service.MybankService;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/**
 * MyBank onboarding and its polling, SMS codes (notes/shop-2.md M1-M3), the MyBank card steps and card and
 * phone maintenance (shop-1.md §2 A, B), balance and history (shop-3.md J20) on the MyBank SDK stand-in
 */
public class MyBankJobsTest extends MerchantJobsBase {

    private IApiMerchantService merchants;
    private MybankService mybank;
    /**
     * Pay company id and merchant id, both created anew before every test.
     */
    private String pc;
    private String mch;
    private String phone;

    @Before
    public void merchantAtStepThree() {
        merchants = ctx.getBean(IApiMerchantService.class);
        mybank = ctx.getBean(MybankService.class);
        pc = payCompany(3);
        mch = merchant(pc, agency(pc), 3);
        // The phone is 137 followed by the merchant id's last 8 characters: an id ending in
        // 12345678 gives 13712345678. This keeps it distinct per merchant, so Bank.lastSmsCode,
        // which is looked up by phone, returns this test's code.
        phone = "137" + mch.substring(mch.length() - 8);
    }

    /**
     * Only the ID card number varies between calls, so the resubmission test can pass the
     * corrected number while every other field stays the merchant's own.
     */
    private MchThreeStepUnionPayFrom card(String idCard) {
        MchThreeStepUnionPayFrom from = new MchThreeStepUnionPayFrom();
        from.setMerchantId(mch);
        from.setPayCompanyId(pc);
        from.setBankNo(bank(3));
        from.setName("王五" + mch);
        from.setIdCard(idCard);
        from.setBankCardNo(CARD);
        from.setPhone(phone);
        return from;
    }

    /** the auth images as the merchant's H5 page uploads them, and the MyBank registration with the SMS code */
    private ResultModel storeIn() throws Exception {
        // The code must be sent before the form is filled, because lastSmsCode below reads the
        // code that this call sent to the phone.
        assertTrue(mybank.registerCode(phone).isSuccess());
        SaveAuthImgFrom auth = new SaveAuthImgFrom();
        auth.setMerchantId(mch);
        auth.setHandheldIdCardURL("auth/hand.jpg");
        auth.setStoreURL("auth/store.jpg");
        // The two ID card sides are file: URIs of real temp files so their bytes can be read. The
        // first test expects them stored under a photo/ name, whereas the hand and store paths are
        // kept exactly as given.
        auth.setHandheldBankCardURL(image("A"));
        auth.setBankIdCardURL(image("B"));
        auth.setPhone(phone);
        auth.setCode(Bank.lastSmsCode(phone));
        return ctx.getBean(IMyBankService.class).mybankStoreIn(auth, merchants.getMerchant(mch));
    }

    /**
     * Writes a tiny file whose content names the side and returns its file: URI; deleteOnExit
     * removes it when the JVM stops.
     */
    private static String image(String side) throws Exception {
        File file = File.createTempFile("idcard" + side, ".jpg");
        file.deleteOnExit();
        Files.write(file.toPath(), ("jpeg " + side).getBytes());
        return file.toURI().toString();
    }

    /** card step, registration, and the two pollings that open the account */
    private void onboard() throws Exception {
        // The order matters: the card step must precede registration, and queryMerchantIn must
        // precede queryYulibaoIn, matching the status sequence 4, 5, 6, 1 checked in the first
        // test.
        assertTrue(merchants.merchantThreeStepMybank(card(ID_CARD)).isSuccess());
        ResultModel in = storeIn();
        assertTrue(in.getErrorMessage(), in.isSuccess());
        mybank.queryMerchantIn();
        mybank.queryYulibaoIn();
    }

    @Test
    public void onboardingRegistersAtMyBankAndThePollingsOpenTheAccount() throws Exception {
        // A child category under root 1001 is put on the merchant; getCategoryId answers 0 and
        // rewrites the merchant's category_id to the root, 1001.
        String child = id();
        insert("fbs_koubei_category", "category_id", child, "category_name", "面馆", "parent_id", "1001", "root_category_id", "1001");
        jdbc.update("update fbs_merchant set category_id = ? where merchant_id = ?", child, mch);
        assertEquals(0, mybank.getCategoryId(mch).getReturnValue());
        assertEquals("1001", row("select category_id from fbs_merchant where merchant_id = ?", mch).get("category_id"));

        assertTrue(merchants.merchantThreeStepMybank(card(ID_CARD)).isSuccess());
        // After the card step the merchant is expected at status 4 and its type 3 bank row at 2.
        assertEquals(4, row("select status from fbs_merchant where merchant_id = ?", mch).get("status"));
        assertEquals(2, row("select status from fbs_merchant_bank where merchant_id = ? and type = 3", mch).get("status"));
        ResultModel in = storeIn();
        assertTrue(in.getErrorMessage(), in.isSuccess());
        // Registration moves the merchant to 5 and records an order number; the auth row goes to
        // 2.
        Map<String, Object> m = row("select status, order_no from fbs_merchant where merchant_id = ?", mch);
        assertEquals(5, m.get("status"));
        assertNotNull(m.get("order_no"));
        Map<String, Object> auth = row("select status, img_mybank_idcard_a, img_store from fbs_merchant_auth where merchant_id = ?", mch);
        assertEquals(2, auth.get("status"));
        assertTrue(String.valueOf(auth.get("img_mybank_idcard_a")).startsWith("photo/"));
        assertEquals("auth/store.jpg", auth.get("img_store"));

        // The merchant-in poll moves the merchant to 6 and fills mybank_store_id; the Yulibao poll
        // then sets merchant, auth and type 3 bank row all to 1.
        mybank.queryMerchantIn();
        m = row("select status, mybank_store_id from fbs_merchant where merchant_id = ?", mch);
        assertEquals(6, m.get("status"));
        assertNotNull(m.get("mybank_store_id"));
        mybank.queryYulibaoIn();
        assertEquals(1, row("select status from fbs_merchant where merchant_id = ?", mch).get("status"));
        assertEquals(1, row("select status from fbs_merchant_auth where merchant_id = ?", mch).get("status"));
        assertEquals(1, row("select status from fbs_merchant_bank where merchant_id = ? and type = 3", mch).get("status"));
    }

    @Test
    public void registrationRefusedForTheIdNumberIsResubmittedWithTheCorrectedCard() throws Exception {
        // A type 3 bank row with another ID number is inserted directly, so registration is sent
        // with that number; the poll then stores the refusal as auth status 4 with the bank's
        // reason text.
        insert("fbs_merchant_bank", "id", id(), "merchant_id", mch, "username", "王五", "id_card", "110105194912310021", "phone", phone,
                "bank_card_no", CARD, "type", 3, "status", 2, "create_time", System.currentTimeMillis(), "update_time", System.currentTimeMillis());
        assertTrue(storeIn().isSuccess());
        mybank.queryMerchantIn();
        Map<String, Object> auth = row("select status, reason from fbs_merchant_auth where merchant_id = ?", mch);
        assertEquals(4, auth.get("status"));
        assertEquals("身份证号非法", auth.get("reason"));

        // Resubmission needs a fresh code; it replaces id_card with ID_CARD, puts the auth row
        // back to 2, and the next poll reaches merchant status 6.
        assertTrue(mybank.registerCode(phone).isSuccess());
        ResultModel again = merchants.reMerchantThreeStepMybank(card(ID_CARD), Bank.lastSmsCode(phone));
        assertTrue(again.getErrorMessage(), again.isSuccess());
        assertEquals(ID_CARD, row("select id_card from fbs_merchant_bank where merchant_id = ? and type = 3", mch).get("id_card"));
        assertEquals(2, row("select status from fbs_merchant_auth where merchant_id = ?", mch).get("status"));
        mybank.queryMerchantIn();
        assertEquals(6, row("select status from fbs_merchant where merchant_id = ?", mch).get("status"));
    }

    @Test
    public void cardAndPhoneAreChangedWithTheBanksSmsCodes() throws Exception {
        onboard();
        String newCard = "6217001234567893";
        String newBank = bank(3);
        // A phone other than the bound one is refused, and only the bound phone gets a code.
        assertFalse(mybank.changeCardCheckCode(mch, "13000000000").isSuccess());
        assertTrue(mybank.changeCardCheckCode(mch, phone).isSuccess());
        ResultModel changed = merchants.saveChangeCardInfo(mch, newCard, newBank, phone, Bank.lastSmsCode(phone));
        assertTrue(changed.getErrorMessage(), changed.isSuccess());
        Map<String, Object> card = row("select bank_card_no, bank from fbs_merchant_bank where merchant_id = ? and type = 3", mch);
        assertEquals(newCard, card.get("bank_card_no"));
        // The bank column is expected as the prefix 银行 followed by the bank number.
        assertEquals("银行" + newBank, card.get("bank"));
        // CARD differs from the card now stored, so with the wrong code 000000 the change must be
        // refused.
        assertFalse(merchants.saveChangeCardInfo(mch, CARD, newBank, phone, "000000").isSuccess());

        String newPhone = "136" + mch.substring(mch.length() - 8);
        // Rebinding needs two codes, one sent to the old phone and one to the new; the old code is
        // kept before the new phone is asked for its own.
        assertTrue(mybank.changePhoneCode(mch, phone).isSuccess());
        String oldCode = Bank.lastSmsCode(phone);
        assertTrue(mybank.changePhoneCode(mch, newPhone).isSuccess());
        ResultModel rebound = merchants.reBindMerchantPhone(mch, newPhone, Bank.lastSmsCode(newPhone), oldCode);
        assertTrue(rebound.getErrorMessage(), rebound.isSuccess());
        assertEquals(newPhone, merchants.getPhoneInfo(mch).getReturnValue());
        Map<?, ?> bound = (Map<?, ?>) merchants.getBindCardInfo(mch).getReturnValue();
        assertEquals(newBank, bound.get("bankNo"));
        assertEquals(newCard, bound.get("bankCardNo"));
        assertEquals(newPhone, ((Map<?, ?>) merchants.getImgUrl(mch).getReturnValue()).get("phone"));
        assertEquals("auth/hand.jpg", ((Map<?, ?>) merchants.getMerchantAuthImg(mch).getReturnValue()).get("handheldIdCardURL"));

        // withDrawCheckCode with a null phone still sends a new code, and it goes to the rebound
        // phone, as the changed lastSmsCode shows.
        String before = Bank.lastSmsCode(newPhone);
        assertTrue(mybank.withDrawCheckCode(mch, null).isSuccess());
        assertFalse(before.equals(Bank.lastSmsCode(newPhone)));
    }

    @Test
    public void balanceAndHistoryAreReadFromMyBank() throws Exception {
        onboard();
        MyBankPayService pay = ctx.getBean(MyBankPayService.class);
        // A freshly opened account reads 0.00 before any payment.
        assertEquals(new BigDecimal("0.00"), pay.blanceQuery(mch));
        String storeId = merchants.getMerchant(mch).getMybankStoreId();
        String orderSn = id();
        // TotalAmount is given in fen: 12345 becomes the 123.45 balance after Bank.pay settles the
        // prepaid order.
        ResultModel<String> prePay = pay.prePay(PayParam.builder().OutTradeNo(orderSn).MerchantId(storeId).TotalAmount("12345")
                .ChannelType("ALI").Currency("CNY").SettleType("T0").Body("小店-").Ip("127.0.0.1").build());
        assertTrue(prePay.getErrorMessage(), prePay.isSuccess());
        assertTrue(Bank.pay(storeId, orderSn));

        assertEquals(new BigDecimal("123.45"), pay.blanceQuery(mch));
        // With one payment the history has no next page and a single entry whose amount comes back
        // as the Double 123.45.
        Map<?, ?> history = (Map<?, ?>) pay.transQuery(mch, null, "1", "10", "01").getReturnValue();
        assertEquals("0", history.get("hasNextPage"));
        List<?> list = (List<?>) history.get("data");
        assertEquals(1, list.size());
        assertEquals(123.45, ((Map<?, ?>) list.get(0)).get("amount"));

        // bankInfo combines the MyBank balance with the auth flag, bound card and phone for the
        // merchant's page.
        Map<?, ?> page = (Map<?, ?>) merchants.bankInfo(pc, mch, "user" + mch).getReturnValue();
        assertEquals(new BigDecimal("123.45"), page.get("balance"));
        assertEquals(1, page.get("is_pass_auth"));
        assertEquals(CARD, page.get("bank_card_no"));
        assertEquals(phone, page.get("phone"));
    }
}
