/*
 * Maps the two assistance join modes to codes 1 and 2, each with a Chinese label. getByType turns
 * a stored code back into its constant by scanning values().
 */
package com.valratix.fubei.lotterycore.common.enums;

public enum ActivityAssistanceJoinTypeEnum {

    /**
     * 助力模式
     */
    HELPMODEL(1,"助力模式"),
    /**
     *  非助力模式
     */
    SINGLE(2,"非助力模式")
    ;

    private Integer type;
    private String description;

    ActivityAssistanceJoinTypeEnum(Integer type, String description) {
        this.type = type;
        this.description = description;
    }

    /**
     * A null or unknown code returns null, because Integer.equals never matches null. Check the
     * result before using it.
     */
    public static ActivityAssistanceJoinTypeEnum getByType(Integer type) {
        ActivityAssistanceJoinTypeEnum[] valueList = values();
        for (ActivityAssistanceJoinTypeEnum v : valueList) {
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
