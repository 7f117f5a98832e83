/*
 * Codes a draw outcome as winning (1) or not winning (2); getByType converts a stored type to its
 * constant.
 */
package com.valratix.fubei.lotterycore.common.enums;

public enum LotteryResultEnum {

    WINNING(1, "中奖"),
    NO_WINNING(2, "没有中奖"),

    ;

    private Integer type;
    private String description;

    LotteryResultEnum(Integer type, String description) {
        this.type = type;
        this.description = description;
    }

    public static LotteryResultEnum getByType(Integer type) {
        LotteryResultEnum[] valueList = values();
        for (LotteryResultEnum v : valueList) {
            // Comparison is by Integer.equals, so the boxed argument need not be the same object;
            // null or any other type returns null.
            if (v.getType().equals(type)) return v;
        }
        return null;
    }

    public Integer getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }
}
