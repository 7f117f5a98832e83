/*
 * Records whether a user has viewed a lottery result: FALSE is code 1 (not viewed) and TRUE is
 * code 2 (viewed). getByType resolves a stored code by scanning values().
 */
package com.valratix.fubei.lotterycore.common.enums;

/**
 * 开奖结果查看状态
 */
public enum CheckLotteryResultStatusEnum {

    /**
     * 1:未查看
     */
    FALSE(1,"未查看"),
    /**
     *  2：已查看
     */
    TRUE(2,"已查看")
    ;

    private Integer type;
    private String description;

    CheckLotteryResultStatusEnum(Integer type, String description) {
        this.type = type;
        this.description = description;
    }

    /**
     * A null or unknown code returns null, because Integer.equals never matches null.
     */
    public static CheckLotteryResultStatusEnum getByType(Integer type) {
        CheckLotteryResultStatusEnum[] valueList = values();
        for (CheckLotteryResultStatusEnum v : valueList) {
            if (v.getType().equals(type)) {
                return v;
            }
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
