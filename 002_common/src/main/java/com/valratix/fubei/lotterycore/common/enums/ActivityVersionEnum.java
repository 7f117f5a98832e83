/*
 * Encodes the activity version, team invitation as 1 or assistance invitation as 2, each with a
 * Chinese label. getByType maps a stored code back to its constant by scanning values().
 */
package com.valratix.fubei.lotterycore.common.enums;

public enum ActivityVersionEnum {

    /**
     * 邀请组队版本
     */
    TEAM(1,"邀请组队版本"),
    /**
     *  邀请助力版本
     */
    ASSISTANCE(2,"邀请助力版本")
    ;

    private Integer type;
    private String description;

    ActivityVersionEnum(Integer type, String description) {
        this.type = type;
        this.description = description;
    }

    /**
     * Null and unknown codes both return null rather than throwing.
     */
    public static ActivityVersionEnum getByType(Integer type) {
        ActivityVersionEnum[] valueList = values();
        for (ActivityVersionEnum v : valueList) {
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
