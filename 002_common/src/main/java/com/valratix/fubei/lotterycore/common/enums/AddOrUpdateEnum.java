/*
 * Codes 1 and 2 tell an add apart from an update, and desc turns a code into its Chinese label.
 */
package com.valratix.fubei.lotterycore.common.enums;

/**
 * description: AddOrUpdateEnum 添加或更新枚举
 */
public enum AddOrUpdateEnum {
    ADD(1, "添加"),
    UPDATE(2, "更新");

    private final Integer code;
    private final String desc;

    AddOrUpdateEnum(int code,String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * The Integer code is unboxed for ==, so the match is numeric. For example, desc(2) returns
     * the update label and desc(3) returns an empty string.
     */
    public static String desc(int code) {
        for (AddOrUpdateEnum awardTypeEnum : values()) {
            if (awardTypeEnum.getCode() == code) {
                return awardTypeEnum.desc;
            }
        }
        return "";
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
