/*
 * Checks that each public exception constant of LotteryException and IntegralException copies the
 * code and message of the enum constant with the same name. It also checks that newInstance
 * returns a fresh exception with a formatted message and the same code. The shared constant keeps
 * its original message.
 */
package com.valratix.fubei.lotterycore.facade.exception;

import com.valratix.fsframework.common.exception.BaseException;
import com.valratix.fubei.lotterycore.facade.enums.InteralErrorEnum;
import com.valratix.fubei.lotterycore.facade.enums.LotteryErrorEnum;
import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

public class FacadeExceptionTest {

    /** Each public constant is built from the enum constant of the same name. */
    private static <E extends Enum<E>> int checkConstants(Class<?> type, Class<E> enumType) throws Exception {
        // Counts the constants checked, so the caller can assert the total and notice any that
        // were added or dropped.
        int n = 0;
        for (Field f : type.getFields()) {
            // Only static fields whose declared type is exactly the exception class count;
            // getFields already limits the loop to public ones.
            if (!Modifier.isStatic(f.getModifiers()) || f.getType() != type) {
                continue;
            }
            BaseException e = (BaseException) f.get(null);
            // Enum.valueOf throws if no enum constant shares the field's name, which fails the
            // test for that constant.
            E source = Enum.valueOf(enumType, f.getName());
            // getCode and getMsg are called reflectively because the enum type is generic; the
            // field name is the assertion message, so a failure names the constant.
            assertEquals(f.getName(), enumType.getMethod("getCode").invoke(source), e.getCode());
            assertEquals(f.getName(), enumType.getMethod("getMsg").invoke(source), e.getMsg());
            n++;
        }
        return n;
    }

    @Test
    public void constantsCarryTheirEnumsCodeAndMessage() throws Exception {
        // 32 and 3 are the expected constant counts and must change whenever a constant is added
        // or removed.
        assertEquals(32, checkConstants(LotteryException.class, LotteryErrorEnum.class));
        assertEquals(3, checkConstants(IntegralException.class, InteralErrorEnum.class));
    }

    @Test
    public void newInstanceFormatsMessageKeepsCodeAndLeavesConstant() {
        // Indexed placeholders are filled in order: "A1" replaces {0} and 7 replaces {1}, giving
        // 活动A1的记录7不存在.
        LotteryException e = LotteryException.RECORD_NOT_FOUND.newInstance("活动{0}的记录{1}不存在", "A1", 7);
        assertNotSame(LotteryException.RECORD_NOT_FOUND, e);
        assertEquals("71029", e.getCode());
        assertEquals("活动A1的记录7不存在", e.getMessage());
        // The original message is still on the static constant, so newInstance leaves it
        // unchanged.
        assertEquals("未找到该条记录", LotteryException.RECORD_NOT_FOUND.getMsg());

        IntegralException i = IntegralException.INTERAL_ALREADY_EXPIRED.newInstance("积分{0}已过期", 20);
        assertEquals("8003", i.getCode());
        // On IntegralException the formatted text is also what getMsg returns, not just
        // getMessage.
        assertEquals("积分20已过期", i.getMsg());
        assertEquals("积分已经过期，无法领取", IntegralException.INTERAL_ALREADY_EXPIRED.getMsg());
    }
}
