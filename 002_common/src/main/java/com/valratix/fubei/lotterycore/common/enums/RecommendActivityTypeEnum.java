/*
 * Encodes how activities are recommended: by nearest draw time (1) or by fewest participants (2).
 * desc returns the Chinese label for a code.
 */
package com.valratix.fubei.lotterycore.common.enums;

/**
 * description: 推荐活动类型枚举
 */
public enum RecommendActivityTypeEnum {
    /**
     * 开奖时间近
     */
    BY_TIME(1, "开奖时间近"),
    /**
     * 参加人数少
     */
    BY_JOIN_PEOPLE(2, "参加人数少");

    private final Integer code;
    private final String desc;

    RecommendActivityTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Codes other than 1 and 2 return an empty string. For example, desc(2) returns the
     * fewest-participants label.
     */
    public static String desc(int code) {
        for (RecommendActivityTypeEnum recommendActivityTypeEnum : values()) {
            if (recommendActivityTypeEnum.getCode() == code) {
                return recommendActivityTypeEnum.desc;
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
