/*
 * Encodes a draw outcome as Integer 1 or 2 with a description, and resolves a stored code back to
 * its constant.
 */
package com.valratix.fubei.lotterycore.facade.enums;

public enum LotteryResultEnum {

    WINNING(1, "中奖"),
    NO_WINNING(2, "没有中奖"),

    ;

    LotteryResultEnum(Integer type, String description) {
        this.type = type;
        this.description = description;
    }

    public static LotteryResultEnum getByType(Integer type) {
        // A null or unrecognised code fails every equals check and returns null, so callers must
        // handle that case.
        LotteryResultEnum[] valueList = LotteryResultEnum.values();
        for (LotteryResultEnum v : valueList) {
            if (v.getType().equals(type)) {
                return v;
            }
        }
        return null;
    }

    private Integer type;

    private String description;

    public Integer getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }
}
