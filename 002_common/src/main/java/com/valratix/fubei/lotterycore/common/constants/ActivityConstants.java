/*
 * Holds one shared constant, the lottery time offset, fixed at 6.
 */
package com.valratix.fubei.lotterycore.common.constants;

public class ActivityConstants {


    /**
     * 抽奖时间偏移量
     */
    public static final Long LOTTERY_TIME_OFFSET = 6L;
}
