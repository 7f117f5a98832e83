/*
 * Defines a fixed set of activity states, each pairing an integer code with a display label that
 * can be looked up by code.
 */
package com.valratix.fubei.lotterycore.common.enums;

public enum ActivityJoinTypeEnum {

    All(-1, "全部"),
    TO_BE_RELEASED(1, "待发布"),
    RUNNING(2, "进行中"),
    ENDED(3, "已结束"),
    WAITING_FOR_THE_AWARD(4, "待开奖"),
    ALREADY_AWARDED(5, "已开奖"),
    
    ;

    private final Integer code;
    private final String desc;

    ActivityJoinTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
    
    /**
     * Scans values in declaration order, and getCode() unboxes to int so == compares values; an
     * unmatched code such as 0 returns an empty string rather than null.
     */
    public static String desc(int code) {
        for (ActivityJoinTypeEnum activityJoinTypeEnum : ActivityJoinTypeEnum.values()) {
            if (activityJoinTypeEnum.getCode() ==  code) {
                return activityJoinTypeEnum.desc;
            }
        }
        return "";
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
