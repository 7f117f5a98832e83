/*
 * Pairs each join type with an Integer code (1 or 2) and a description, and resolves a code back
 * to its constant.
 */
package com.valratix.fubei.lotterycore.facade.enums;

public enum ActivityJoinTypeEnum {

    SINGLE(1, "单人"),
    TEAM(2, "组队"),
    ;

    ActivityJoinTypeEnum(Integer type, String description) {
        this.type = type;
        this.description = description;
    }

    /**
     * 根据参数获取对应的枚举类
     */
    public static ActivityJoinTypeEnum getByType(Integer type) {
        // Uses equals on each code, so a null or unknown code such as 3 returns null instead of
        // throwing, and callers must check for null.
        ActivityJoinTypeEnum[] valueList = ActivityJoinTypeEnum.values();
        for (ActivityJoinTypeEnum v : valueList) {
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
