/*
 * Flags a team member as leader (1) or member (2) by Integer code, and converts a stored code back
 * to its constant.
 */
package com.valratix.fubei.lotterycore.facade.enums;

public enum TeamLeaderFlagEnum {

    IS_TEAM_LEADER(1, "队长"),
    IS_TEAM_MEMBER(2, "队员"),

    ;

    TeamLeaderFlagEnum(Integer type, String description) {
        this.type = type;
        this.description = description;
    }

    public static TeamLeaderFlagEnum getByType(Integer type) {
        // Lookup uses equals on each code, so null or any code outside 1 and 2 returns null rather
        // than throwing.
        TeamLeaderFlagEnum[] valueList = TeamLeaderFlagEnum.values();
        for (TeamLeaderFlagEnum v : valueList) {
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
