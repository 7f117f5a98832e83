package com.valratix.fubei.shop.common.fbshop;

import com.valratix.fubei.shop.common.enums.PayPlatform;
import com.valratix.fubei.shop.common.utils.DateUtil;

import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Ids and codes of the shop. Every id starts with the day it was made (yyyyMMdd), which callers
 * cut off as the row's create_day.
 */
public class FbShopUtil {

    /** position of the two-digit platform code in an order number (after yyyyMMddHHmmss) */
    public static final int PLATFORM_CODE_INDEX = 14;

    /**
     * Shared by every id type. It is reduced to 000..999 in sequence(), so calls in the same
     * second or millisecond differ.
     */
    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    /**
     * 32 characters, without I, O, 0 and 1, which read alike.
     */
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    /** yyyyMMddHHmmssSSS + 3-digit sequence + 4 random digits (24 characters) */
    public static String createDataId() {
        // 17 + 3 + 4 = 24 characters. The first 8 are the create day.
        return DateUtil.getStringByMillis(DateUtil.getNow(), "yyyyMMddHHmmssSSS") + sequence() + randomDigits(4);
    }

    /** id of a daily statistics row: yyyyMMddHHmmss + type ("01" agency, "02" merchant) + 6 digits */
    public static String createDayDataId(String type) {
        // 14 + 2 + 3 + 3 = 22 characters when type has two characters.
        return DateUtil.getNowDateTimeStr() + type + sequence() + randomDigits(3);
    }

    /** yyyyMMdd + 8 digits */
    public static String createAgencyId() {
        // The int day joins the strings as text, for example 20180702 + "042" + "51736" gives a
        // 16-character id.
        return DateUtil.getNowDate() + sequence() + randomDigits(5);
    }

    /** random 8-character merchant identification code (the caller checks that it is unused) */
    public static String createMchIdenCode() {
        return randomCode(8);
    }

    /** random 6-character agency identification code (the caller checks that it is unused) */
    public static String createAgencyIdenCode() {
        return randomCode(6);
    }

    /** yyyyMMddHHmmss + two-digit platform code + 6 digits (22 characters) */
    public static String createOrderSn(PayPlatform payPlatform) {
        return DateUtil.getNowDateTimeStr() + platformCode(payPlatform) + sequence() + randomDigits(3);
    }

    /** the number of a WeChat QR order made from an order number: same day and serial, WX_QRCODE code */
    public static String generateWechatCommonQrcodeOrderSn(String orderSn) {
        // The order number must have at least 16 characters. Only characters 14 and 15 are
        // replaced, for example "20180702103000" + "07..." keeps its day, time and serial.
        return orderSn.substring(0, PLATFORM_CODE_INDEX) + platformCode(PayPlatform.WX_QRCODE)
                + orderSn.substring(PLATFORM_CODE_INDEX + 2);
    }

    public static String platformCode(PayPlatform payPlatform) {
        // Platform values must stay within 0..99. A third digit would shift every later position
        // and break PLATFORM_CODE_INDEX readers.
        return String.format("%02d", payPlatform.value());
    }

    private static String sequence() {
        // floorMod keeps the result non-negative after the counter overflows: -2147483648 gives
        // 352.
        return String.format("%03d", Math.floorMod(SEQUENCE.getAndIncrement(), 1000));
    }

    private static String randomDigits(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(ThreadLocalRandom.current().nextInt(10));
        }
        return sb.toString();
    }

    private static String randomCode(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CODE_CHARS.charAt(ThreadLocalRandom.current().nextInt(CODE_CHARS.length())));
        }
        return sb.toString();
    }
}
