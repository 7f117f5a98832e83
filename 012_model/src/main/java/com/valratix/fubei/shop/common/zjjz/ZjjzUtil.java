package com.valratix.fubei.shop.common.zjjz;

import com.valratix.fubei.shop.common.utils.DateUtil;

import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serial numbers of the bank interfaces.
 */
public class ZjjzUtil {

    /**
     * The counter is per JVM, so two processes can draw the same sequence in the same second.
     */
    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    /** unique third-party serial number: yyMMddHHmmss + 3-digit sequence + 3 random digits (18 characters) */
    public static String createThirdLogNo() {
        // floorMod keeps the part in 000 to 999 even after the counter wraps negative. For
        // example, 12 time digits + "007" + "412" gives 18 characters.
        return DateUtil.getStringByMillis(DateUtil.getNow(), "yyMMddHHmmss")
                + String.format("%03d", Math.floorMod(SEQUENCE.getAndIncrement(), 1000))
                + String.format("%03d", ThreadLocalRandom.current().nextInt(1000));
    }
}
