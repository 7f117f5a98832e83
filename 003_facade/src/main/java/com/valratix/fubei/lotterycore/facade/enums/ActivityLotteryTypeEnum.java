/*
 * Gives each draw mode a text label and an int value from 1 to 3; getName returns the label, while
 * the inherited name() still returns identifiers such as TIME_WAY.
 */
package com.valratix.fubei.lotterycore.facade.enums;

public enum ActivityLotteryTypeEnum {

    TIME_WAY("按照时间自动开奖", 1),
    PERSON_NUM_WAY("按照参与人数自动开奖", 2),
    HUMAN_WAY("手动开奖", 3);

    ActivityLotteryTypeEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }

    private String name;

    private int value;

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
