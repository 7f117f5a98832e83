/*
 * Pins the static lookups of several enums. The business enums return the constant whose key
 * matches and null otherwise. The make-status enum falls back to UN_KNOW instead of null, and the
 * error enums find a constant by its exact code string.
 */
package com.valratix.fubei.prepaycore.facade.enums;

import com.valratix.fubei.prepaycore.facade.enums.biz.AppletTypeEnum;
import com.valratix.fubei.prepaycore.facade.enums.biz.CustomerDcepOpenEnum;
import com.valratix.fubei.prepaycore.facade.enums.biz.PayMethodEnum;
import com.valratix.fubei.prepaycore.facade.enums.biz.PrepayCardMakeStatusEnum;
import com.valratix.fubei.prepaycore.facade.enums.biz.payplug.PaySceneEnum;
import com.valratix.fubei.prepaycore.facade.enums.biz.wallet.DcepWalletResponseCodeEnum;
import com.valratix.fubei.prepaycore.facade.enums.error.alipay.AlipayApiErrorEnum;
import com.valratix.fubei.prepaycore.facade.enums.error.storage.PrepayCardEntityStorageErrorEnum;
import com.valratix.fubei.prepaycore.facade.enums.error.store.StoreErrorEnum;
import com.valratix.fubei.prepaycore.facade.enums.error.voucher.AlipayVoucherErrorEnum;
import com.valratix.fubei.prepaycore.facade.enums.error.wallet.DcepWalletErrorEnum;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class EnumLookupTest {

    @Test
    public void bizLookupsMatchTheirKeyAndAnswerNullOtherwise() {
        assertEquals(AppletTypeEnum.WECHAT, AppletTypeEnum.getByType("weChat"));
        // A value outside the enum's keys, here "H5", returns null rather than throwing.
        assertNull(AppletTypeEnum.getByType("H5"));
        assertEquals(CustomerDcepOpenEnum.NOT_OPEN, CustomerDcepOpenEnum.getByValue(2));
        assertNull(CustomerDcepOpenEnum.getByValue(0));
        assertEquals(PayMethodEnum.ALIPAY_PREPAY_CARD_PAY, PayMethodEnum.getByValue("alipay_prepay_card_pay"));
        assertEquals("NewAlipayPrepayCardPayServiceImpl", PayMethodEnum.ALIPAY_PREPAY_CARD_PAY.getBeanName());
        // A null key also returns null, so the lookup must not call a method on its argument.
        assertNull(PayMethodEnum.getByValue(null));
        assertEquals(PaySceneEnum.WANDA_PARKING_SCENE, PaySceneEnum.getByValue("wanda_parking_scene"));
        assertNull(PaySceneEnum.getByValue("PARKING"));
        assertEquals(DcepWalletResponseCodeEnum.REQUEST_FREQUENT, DcepWalletResponseCodeEnum.getByValue("00001000"));
        // Codes match as whole strings: "00001000" finds REQUEST_FREQUENT but "1000" finds
        // nothing, so leading zeros count.
        assertNull(DcepWalletResponseCodeEnum.getByValue("1000"));
    }

    @Test
    public void makeStatusMapsToClientStateAndFallsBackToUnknown() {
        PrepayCardMakeStatusEnum maked = PrepayCardMakeStatusEnum.getByValue(3);
        assertEquals(PrepayCardMakeStatusEnum.MAKED, maked);
        // Each make status also carries a client-facing value and name; stored status 3 maps to
        // client value 7.
        assertEquals(Integer.valueOf(7), maked.getClientValue());
        assertEquals("已入库", maked.getClientName());
        assertEquals("制卡中", PrepayCardMakeStatusEnum.getByValue(4).getClientName());
        // Unknown and null statuses both give UN_KNOW, so this lookup returns a constant rather
        // than null.
        assertEquals(PrepayCardMakeStatusEnum.UN_KNOW, PrepayCardMakeStatusEnum.getByValue(99));
        assertEquals(PrepayCardMakeStatusEnum.UN_KNOW, PrepayCardMakeStatusEnum.getByValue(null));
    }

    @Test
    public void errorEnumsLookUpByExactCode() {
        assertEquals(AlipayApiErrorEnum.API_REQUEST_ERROR, AlipayApiErrorEnum.getByErrorCode("50002"));
        assertEquals(StoreErrorEnum.ORG_NOT_EXIST_ERROR, StoreErrorEnum.getByErrorCode("20203"));
        assertEquals(PrepayCardEntityStorageErrorEnum.CARD_AMOUNT_NOT_MATCH, PrepayCardEntityStorageErrorEnum.getByErrorCode("10711"));
        assertEquals(AlipayVoucherErrorEnum.ORIGINAL_PRICE_LESS_VOUCHER_BELONG_ERROR, AlipayVoucherErrorEnum.getByErrorCode("60011"));
        assertEquals(DcepWalletErrorEnum.DCEP_WALLET_SIGN_FAIL, DcepWalletErrorEnum.getByErrorCode("30003"));
        assertNull(StoreErrorEnum.getByErrorCode(null));
        // An unused code such as 60012 returns null, as does a null code.
        assertNull(AlipayVoucherErrorEnum.getByErrorCode("60012"));
        assertNull(DcepWalletErrorEnum.getByErrorCode(null));
    }
}
