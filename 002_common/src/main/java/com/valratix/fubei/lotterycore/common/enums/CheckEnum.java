/*
 * Encodes redemption status as not redeemed 1 and redeemed 2, plus -1 for the "all" choice. value
 * maps a code to its Chinese label.
 */
package com.valratix.fubei.lotterycore.common.enums;

/**
 * description: CheckEnum 核销状态枚举
 */
public enum CheckEnum {
    /**
     * 全部
     */
    ALL(-1, "全部"),

    /**
     * 未核销
     */
    NOT_CHECK(1, "未核销"),

    /**
     * 已核销
     */
    ALREADY_CHECK(2, "已核销");

    private final Integer value;

    private final String name;

    CheckEnum(Integer value,String name) {
        this.value = value;
        this.name = name;
    }

    public Integer getValue() { return value; }

    public String getName() {
        return name;
    }

    /**
     * Null or unmatched input returns an empty string, because Integer.equals is false for null.
     * Passing -1 returns the "all" label.
     */
    public static String value(Integer v) {
        for (CheckEnum checkEnum : values()) {
            if (checkEnum.getValue().equals(v)) {
                return checkEnum.getName();
            }
        }
        return "";
    }
}
