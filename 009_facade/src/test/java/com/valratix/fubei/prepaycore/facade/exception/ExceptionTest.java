/*
 * Checks by reflection that each public static field typed as one of eleven exception classes
 * carries the code and message of the matching entry in its error enum, and that no error code
 * repeats across the ten enums involved. checkConstants does the per-class check and returns how
 * many fields it checked. The first test compares each count with a fixed number, so adding or
 * removing a constant means updating that number. The other two tests pin down how newInstance
 * builds a copy: BaseServiceException formats its message only when arguments are given, while the
 * other exception types format even without them.
 */
package com.valratix.fubei.prepaycore.facade.exception;

import com.valratix.fsframework.common.exception.BaseException;
import com.valratix.fubei.prepaycore.facade.enums.BaseErrorEnum;
import com.valratix.fubei.prepaycore.facade.enums.WechatApiErrorEnum;
import com.valratix.fubei.prepaycore.facade.enums.error.alipay.AlipayApiErrorEnum;
import com.valratix.fubei.prepaycore.facade.enums.error.balance.PrepayCardBalanceErrorEnum;
import com.valratix.fubei.prepaycore.facade.enums.error.card.PrepayCardErrorEnum;
import com.valratix.fubei.prepaycore.facade.enums.error.cardspu.PrepayCardSpuErrorEnum;
import com.valratix.fubei.prepaycore.facade.enums.error.finance.PrepayCardFinanceErrorEnum;
import com.valratix.fubei.prepaycore.facade.enums.error.storage.PrepayCardEntityStorageErrorEnum;
import com.valratix.fubei.prepaycore.facade.enums.error.store.StoreErrorEnum;
import com.valratix.fubei.prepaycore.facade.enums.error.voucher.AlipayVoucherErrorEnum;
import com.valratix.fubei.prepaycore.facade.exception.biz.alipay.AlipayApiException;
import com.valratix.fubei.prepaycore.facade.exception.biz.balance.PrepayCardBalanceException;
import com.valratix.fubei.prepaycore.facade.exception.biz.card.PrepayCardException;
import com.valratix.fubei.prepaycore.facade.exception.biz.cardspu.PrepayCardSpuException;
import com.valratix.fubei.prepaycore.facade.exception.biz.storage.PrepayCardEntityStorageException;
import com.valratix.fubei.prepaycore.facade.exception.biz.store.StoreException;
import com.valratix.fubei.prepaycore.facade.exception.biz.voucher.AlipayVoucherException;
import com.valratix.fubei.prepaycore.facade.exception.sys.finance.PrepayCardFinanceException;
import com.valratix.fubei.prepaycore.facade.exception.sys.salesorder.PrepayCardSalesOrderSysException;
import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

public class ExceptionTest {

    /** Each constant carries the code and message of the enum entry its name points to. */
    private static <E extends Enum<E>> int checkConstants(Class<?> type, Class<E> enumType, String code, String msg)
            throws Exception {
        int n = 0;
        for (Field f : type.getFields()) {
            // getFields also returns inherited public fields, so the exact-type test keeps only
            // fields declared with this class as their type; a field typed as a superclass or
            // subclass is skipped and not counted.
            if (!Modifier.isStatic(f.getModifiers()) || f.getType() != type) {
                continue;
            }
            String name = f.getName();
            E entry;
            try {
                // The enum name is derived from the field name, e.g. CARD_NOT_FIND_EXCEPTION
                // becomes CARD_NOT_FIND_ERROR; a name without "_EXCEPTION", such as
                // SILENT_AUTH_ERROR, is looked up unchanged.
                entry = Enum.valueOf(enumType, name.replace("_EXCEPTION", "_ERROR"));
            } catch (IllegalArgumentException e) {
                // When the "_ERROR" form is not a constant of the enum, the suffix is dropped
                // instead, so NAME_EXCEPTION maps to NAME; if that lookup fails too, its
                // IllegalArgumentException escapes and the test errors out.
                entry = Enum.valueOf(enumType, name.replace("_EXCEPTION", ""));
            }
            // Static fields are read with a null receiver, and the cast assumes every checked
            // class extends BaseException.
            BaseException e = (BaseException) f.get(null);
            // Getters are called by name, so one helper serves enums with getValue/getName and
            // enums with getErrorCode/getErrorMsg; the field name is the assertion message, so a
            // mismatch points at the constant.
            assertEquals(name, enumType.getMethod(code).invoke(entry), e.getCode());
            assertEquals(name, enumType.getMethod(msg).invoke(entry), e.getMsg());
            n++;
        }
        return n;
    }

    @Test
    public void constantsAreWiredToTheirEnumsAndCodesAreUnique() throws Exception {
        assertEquals(2, checkConstants(BaseServiceException.class, BaseErrorEnum.class, "getValue", "getName"));
        assertEquals(6, checkConstants(WechatApiException.class, WechatApiErrorEnum.class, "getValue", "getName"));
        assertEquals(28, checkConstants(PrepayCardException.class, PrepayCardErrorEnum.class, "getErrorCode", "getErrorMsg"));
        // PrepayCardSalesOrderSysException is checked against PrepayCardErrorEnum, the same enum
        // as PrepayCardException.
        assertEquals(2, checkConstants(PrepayCardSalesOrderSysException.class, PrepayCardErrorEnum.class, "getErrorCode", "getErrorMsg"));
        assertEquals(6, checkConstants(PrepayCardBalanceException.class, PrepayCardBalanceErrorEnum.class, "getErrorCode", "getErrorMsg"));
        assertEquals(7, checkConstants(PrepayCardSpuException.class, PrepayCardSpuErrorEnum.class, "getErrorCode", "getErrorMsg"));
        assertEquals(2, checkConstants(PrepayCardFinanceException.class, PrepayCardFinanceErrorEnum.class, "getErrorCode", "getErrorMsg"));
        assertEquals(11, checkConstants(PrepayCardEntityStorageException.class, PrepayCardEntityStorageErrorEnum.class, "getErrorCode", "getErrorMsg"));
        assertEquals(5, checkConstants(StoreException.class, StoreErrorEnum.class, "getErrorCode", "getErrorMsg"));
        assertEquals(12, checkConstants(AlipayVoucherException.class, AlipayVoucherErrorEnum.class, "getErrorCode", "getErrorMsg"));
        assertEquals(2, checkConstants(AlipayApiException.class, AlipayApiErrorEnum.class, "getErrorCode", "getErrorMsg"));

        // Each enum entry adds its code to the set and increments n, so the set ends smaller than
        // n exactly when two entries share a code; e.g. two entries both using one code give n = 2
        // but a size of 1.
        Set<String> codes = new HashSet<>();
        int n = 0;
        for (BaseErrorEnum e : BaseErrorEnum.values()) { codes.add(e.getValue()); n++; }
        for (WechatApiErrorEnum e : WechatApiErrorEnum.values()) { codes.add(e.getValue()); n++; }
        for (Class<?> c : new Class<?>[]{PrepayCardErrorEnum.class, PrepayCardBalanceErrorEnum.class,
                PrepayCardSpuErrorEnum.class, PrepayCardFinanceErrorEnum.class, PrepayCardEntityStorageErrorEnum.class,
                StoreErrorEnum.class, AlipayVoucherErrorEnum.class, AlipayApiErrorEnum.class}) {
            for (Object e : c.getEnumConstants()) {
                // Reflection lets one loop cover eight enum classes; the cast assumes getErrorCode
                // returns a String.
                codes.add((String) c.getMethod("getErrorCode").invoke(e));
                n++;
            }
        }
        assertEquals(n, codes.size());
    }

    @Test
    public void baseServiceNewInstanceFormatsOnlyWithArguments() {
        // Without arguments the pattern comes back untouched, quotes and {0} included, while the
        // code comes from the constant.
        BaseServiceException plain = BaseServiceException.SILENT_AUTH_ERROR.newInstance("授权'{0}'失败");
        assertEquals("10002", plain.getCode());
        assertEquals("授权'{0}'失败", plain.getMsg());

        // With arguments, {0} and {1} are filled in order with 12 and "pay", and a new object is
        // returned, so the shared constant keeps its own message, as the last assertion checks.
        BaseServiceException formatted = BaseServiceException.ALIPAY_PLATFORM_ERROR.newInstance("门店{0}调用{1}失败", 12, "pay");
        assertNotSame(BaseServiceException.ALIPAY_PLATFORM_ERROR, formatted);
        assertEquals("10001", formatted.getCode());
        assertEquals("门店12调用pay失败", formatted.getMessage());
        assertEquals("支付宝平台异常", BaseServiceException.ALIPAY_PLATFORM_ERROR.getMsg());
    }

    @Test
    public void otherNewInstancesKeepCodeAndAlwaysFormat() {
        // The copy keeps the runtime class and the enum's code; only the message is built from the
        // pattern, with "A1" filling {0}.
        BaseException card = PrepayCardException.CARD_NOT_FIND_EXCEPTION.newInstance("卡号{0}不存在", "A1");
        assertTrue(card instanceof PrepayCardException);
        assertEquals(PrepayCardErrorEnum.CARD_NOT_FIND_ERROR.getErrorCode(), card.getCode());
        assertEquals("卡号A1不存在", card.getMsg());
        assertEquals("预付卡不存在", PrepayCardException.CARD_NOT_FIND_EXCEPTION.getMsg());

        // Even with no arguments the pattern is formatted here: the quoted '{0}' loses its quotes
        // and stays literal, unlike the BaseServiceException case above.
        WechatApiException wechat = WechatApiException.ACCESS_TOKEN_ERROR.newInstance("token '{0}' 无效");
        assertEquals(WechatApiErrorEnum.ACCESS_TOKEN_ERROR.getValue(), wechat.getCode());
        assertEquals("token {0} 无效", wechat.getMsg());
    }
}
