/*
 * Pairs each constant with a string code and a message. getValue returns the code, and getName
 * returns the message, which differs from Enum.name().
 */
package com.valratix.fubei.prepaycore.facade.enums;

/**
 * 基础业务错误枚举
 */
public enum BaseErrorEnum {

    ALIPAY_PLATFORM_ERROR("10001", "支付宝平台异常"),
    SILENT_AUTH_ERROR("10002", "静默授权失败"),
    ;

    private String value;

    private String name;

    BaseErrorEnum(String value, String name) {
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
