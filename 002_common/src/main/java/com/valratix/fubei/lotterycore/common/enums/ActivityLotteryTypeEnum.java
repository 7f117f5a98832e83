/*
 * Maps each lottery draw mode to an integer code and a Chinese label, with -1 labelled all; desc
 * turns a stored code back into its label.
 */
package com.valratix.fubei.lotterycore.common.enums;

public enum ActivityLotteryTypeEnum {
    All(-1, "全部"),
    BY_TIME(1, "按时间自动开奖"),
    BY_JOIN_PEOPLE(2, "按参与人数自动开奖"),
    MANUAL(3, "手动开奖"),

    ;

    private final Integer code;
    private final String desc;

    ActivityLotteryTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static String desc(int code) {
        for (ActivityLotteryTypeEnum activityLotteryTypeEnum : values()) {
            // getCode() is unboxed here, so this is a numeric comparison; an unmatched code such
            // as 0 falls through to the empty string.
            if (activityLotteryTypeEnum.getCode() == code) {
                return activityLotteryTypeEnum.desc;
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
