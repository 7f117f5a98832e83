/*
 * Stand-in for the fsframework CommonErrorEnum (the maker's framework is not served by any
 * registry): the two constants that 005 uses, with String code (value) and message (name).
 */
package com.valratix.fsframework.common.enums;

public enum CommonErrorEnum {
    INVALID_PARAM("1001", "参数错误"),
    SIGN_ERROR("1002", "签名错误");

    private final String value;
    private final String name;

    CommonErrorEnum(String value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
