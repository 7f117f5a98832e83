/*
 * Records whether a won award has been verified as redeemed, with type 1 for not yet and 2 for
 * done; getByType maps a stored type back to its constant.
 */
package com.valratix.fubei.lotterycore.common.enums;

public enum AwardCheckStatusEnum {

    NO_ONSUMED(1, "未核销"),
    CONSUMED(2, "已核销"),

    ;

    private Integer type;
    private String description;

    AwardCheckStatusEnum(Integer type, String description) {
        this.type = type;
        this.description = description;
    }

    public static AwardCheckStatusEnum getByType(Integer type) {
        AwardCheckStatusEnum[] valueList = values();
        for (AwardCheckStatusEnum v : valueList) {
            // Integer.equals compares values, not references, so boxed types match whatever object
            // holds them; null or unknown input gives null.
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
