package com.valratix.fubei.shop.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.commons.lang3.StringUtils;

/**
 * Money arithmetic; add, subtract and multiply read a null amount as zero.
 */
public class BigDecimalUtil {

    private static BigDecimal orZero(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }

    public static BigDecimal add(BigDecimal a, BigDecimal b) {
        return orZero(a).add(orZero(b));
    }

    public static BigDecimal subtract(BigDecimal a, BigDecimal b) {
        return orZero(a).subtract(orZero(b));
    }

    public static BigDecimal multiply(BigDecimal a, BigDecimal b) {
        return orZero(a).multiply(orZero(b));
    }

    /** equal in value, whatever the scale (1.0 equals 1.00) */
    public static boolean isEqual(BigDecimal a, BigDecimal b) {
        // Null is not accepted: compareTo throws NullPointerException.
        return a.compareTo(b) == 0;
    }

    /** a greater than b */
    public static boolean isGreater(BigDecimal a, BigDecimal b) {
        return a.compareTo(b) > 0;
    }

    /** a text amount; blank means zero */
    public static BigDecimal valueOf(String value) {
        // Text that is not a number throws NumberFormatException.
        return StringUtils.isBlank(value) ? BigDecimal.ZERO : new BigDecimal(value.trim());
    }

    /** yuan to fen (points): ×100, rounded half-up to a whole number */
    public static BigDecimal yuan2points(BigDecimal yuan) {
        // Example: 12.345 yuan gives 1234.5, rounded to 1235 fen.
        return orZero(yuan).multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.HALF_UP);
    }

    /** the amount rounded half-up to the given decimal places, as plain text */
    public static String rand2(BigDecimal value, int scale) {
        // BigDecimal rounds the exact value: 2.005 gives "2.01". toPlainString avoids forms like
        // "1E+3".
        return value.setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
