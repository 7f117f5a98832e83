/*
 * Checks that the exception constants carry the codes and messages of the enum constants with the
 * same names. It also checks that SIGN_ERROR and ValidateException take theirs from
 * CommonErrorEnum. Finally, it checks that newInstance formats a new message while keeping the
 * code and leaving the shared constant unchanged.
 */
package com.valratix.fubei.membercore.facade.exception;

import com.valratix.fsframework.common.enums.CommonErrorEnum;
import com.valratix.fsframework.common.exception.BaseException;
import com.valratix.fubei.membercore.facade.enums.BenefitsActivityErrorEnum;
import com.valratix.fubei.membercore.facade.enums.UserErrorEnum;
import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;

public class MemberExceptionTest {

    /** Each public constant (but SIGN_ERROR) is built from the enum constant of the same name. */
    private static <E extends Enum<E>> int checkConstants(Class<?> type, Class<E> enumType) throws Exception {
        int n = 0;
        for (Field f : type.getFields()) {
            // Only static fields of the exception's own type count as constants; SIGN_ERROR has no
            // enum counterpart and is checked on its own.
            if (!Modifier.isStatic(f.getModifiers()) || f.getType() != type || f.getName().equals("SIGN_ERROR")) {
                continue;
            }
            // A static field is read with a null receiver.
            BaseException e = (BaseException) f.get(null);
            // Enum.valueOf throws IllegalArgumentException when the enum lacks a constant of that
            // name, which fails the test.
            E source = Enum.valueOf(enumType, f.getName());
            // The getters are called by reflection because E is only known as some enum; the field
            // name labels any failure.
            assertEquals(f.getName(), enumType.getMethod("getCode").invoke(source), e.getCode());
            assertEquals(f.getName(), enumType.getMethod("getMsg").invoke(source), e.getMsg());
            n++;
        }
        return n;
    }

    @Test
    public void constantsCarryTheirEnumsCodeAndMessage() throws Exception {
        // The counts catch constants silently skipped by the filter: 7 benefits-activity and 5
        // user constants are expected.
        assertEquals(7, checkConstants(BenefitsActivityException.class, BenefitsActivityErrorEnum.class));
        assertEquals(5, checkConstants(UserException.class, UserErrorEnum.class));
    }

    @Test
    public void commonErrorCodesReachSignErrorAndValidateException() {
        assertEquals(CommonErrorEnum.SIGN_ERROR.getValue(), BenefitsActivityException.SIGN_ERROR.getCode());
        assertEquals(CommonErrorEnum.SIGN_ERROR.getName(), BenefitsActivityException.SIGN_ERROR.getMsg());
        ValidateException v = new ValidateException("token不能为空");
        assertEquals(CommonErrorEnum.INVALID_PARAM.getValue(), v.getCode());
        assertEquals("token不能为空", v.getMessage());
    }

    @Test
    public void newInstanceKeepsCodeAndFormatsMessage() {
        // The placeholders are filled in order, so 5 and 10 give 积分5不足10.
        BaseException u = UserException.INSUFFICIENT_POINTS_ERROR.newInstance("积分{0}不足{1}", 5, 10);
        assertEquals(UserErrorEnum.INSUFFICIENT_POINTS_ERROR.getCode(), u.getCode());
        assertEquals("积分5不足10", u.getMsg());
        // The shared constant keeps its own message after newInstance.
        assertEquals("用户积分不足", UserException.INSUFFICIENT_POINTS_ERROR.getMsg());

        BaseException b = BenefitsActivityException.REPEAT_OPERATION.newInstance("订单{0}重复操作", "O1");
        assertEquals(BenefitsActivityErrorEnum.REPEAT_OPERATION.getCode(), b.getCode());
        assertEquals("订单O1重复操作", b.getMsg());

        // A ValidateException's newInstance also keeps the INVALID_PARAM code.
        BaseException v = new ValidateException("x").newInstance("{0}不能为空", "token");
        assertEquals(CommonErrorEnum.INVALID_PARAM.getValue(), v.getCode());
        assertEquals("token不能为空", v.getMsg());
    }
}
