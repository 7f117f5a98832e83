/*
 * Marks a team participant as leader (1) or member (2); getByType maps a stored flag back to its
 * constant.
 */
package com.valratix.fubei.lotterycore.common.enums;

public enum TeamLeaderFlagEnum {

    IS_TEAM_LEADER(1, "队长"),
    IS_TEAM_MEMBER(2, "队员"),

    ;

    private Integer type;
    private String description;

    TeamLeaderFlagEnum(Integer type, String description) {
        this.type = type;
        this.description = description;
    }

    public static TeamLeaderFlagEnum getByType(Integer type) {
        TeamLeaderFlagEnum[] valueList = values();
        for (TeamLeaderFlagEnum v : valueList) {
            // Value comparison through Integer.equals; a null flag, or any value besides 1 and 2,
            // gives null rather than an exception.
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
