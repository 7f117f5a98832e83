/*
 * Lists the activity lifecycle states (pending release, running and drawn), plus a -1 entry
 * labelled all, each with an integer code; desc returns the label for a code.
 */
package com.valratix.fubei.lotterycore.common.enums;

public enum ActivityStatusEnum {
    All(-1, "全部"),
    TO_BE_RELEASED(1, "待发布"),
    RUNNING(2, "进行中"),
    ALREADY_AWARDED(3, "已开奖"),

    ;

    private final Integer code;
    private final String desc;

    ActivityStatusEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static String desc(int code) {
        for (ActivityStatusEnum activityStatusEnum : values()) {
            // The Integer is unboxed to int for this comparison; unlisted codes, 0 included,
            // return the empty string.
            if (activityStatusEnum.getCode() == code) {
                return activityStatusEnum.desc;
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
