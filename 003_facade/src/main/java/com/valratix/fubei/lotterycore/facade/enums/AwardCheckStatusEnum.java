/*
 * Maps two award check states to Integer codes 1 and 2 with descriptions, and turns a code back
 * into its constant.
 */
package com.valratix.fubei.lotterycore.facade.enums;

public enum AwardCheckStatusEnum {

    CONSUMED(1, "未核销"),
    NO_CONSUMED(2, "已核销"),

    ;

    AwardCheckStatusEnum(Integer type, String description) {
        this.type = type;
        this.description = description;
    }

    public static AwardCheckStatusEnum getByType(Integer type) {
        // Returns the constant whose code equals the argument; a null argument or any other code,
        // such as 0, yields null.
        AwardCheckStatusEnum[] valueList = AwardCheckStatusEnum.values();
        for (AwardCheckStatusEnum v : valueList) {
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
