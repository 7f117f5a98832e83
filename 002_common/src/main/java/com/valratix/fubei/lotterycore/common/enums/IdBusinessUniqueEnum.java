/*
 * Pairs each business entity (activity, award, team, user and participation) with a four-digit
 * string value that is read through getValue.
 */
package com.valratix.fubei.lotterycore.common.enums;

/**
 *描述：id唯一枚举类
 */
public enum IdBusinessUniqueEnum {

    ACTIVITY("活动","1001"),
    AWARD_INFO("奖品","1002"),
    TEAM("队伍","1003"),
    /**
     * The values do not form one series: user uses 2001, while the others run from 1001 to 1004.
     */
    USER("用户","2001"),
    JOIN("参与","1004"),
    ;

    private String name;

    private String value;

    IdBusinessUniqueEnum(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
