/*
 * Distinguishes single-player from team participation by an integer type; getByType resolves a
 * stored type to its constant.
 */
package com.valratix.fubei.lotterycore.common.enums;

public enum ActivityTeamJoinTypeEnum {
    SINGLE(1, "单人"),
    TEAM(2, "组队");

    private Integer type;
    private String description;

    ActivityTeamJoinTypeEnum(Integer type, String description) {
        this.type = type;
        this.description = description;
    }

    public static ActivityTeamJoinTypeEnum getByType(Integer type) {
        ActivityTeamJoinTypeEnum[] valueList = values();
        for (ActivityTeamJoinTypeEnum v : valueList) {
            // equals is called on the constant's Integer, so a null argument returns null instead
            // of throwing, as does any type other than 1 or 2.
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
