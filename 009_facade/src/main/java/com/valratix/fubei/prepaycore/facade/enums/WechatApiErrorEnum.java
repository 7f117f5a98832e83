/*
 * Lists WeChat API errors with string codes 40001 to 40006 and their messages, all set only in the
 * constructor. getName returns the message rather than the constant name, and no method maps a
 * code back to a constant.
 */
package com.valratix.fubei.prepaycore.facade.enums;

/**
 * 微信接口错误枚举
 */
public enum WechatApiErrorEnum {

    REQUEST_WECHAT_ERROR("40001", "请求微信接口异常"),
    EMPTY_RESPONSE_ERROR("40002", "微信接口返回为空"),
    SLIENT_AUTH_ERROR("40003", "微信静默授权失败"),
    ACCESS_TOKEN_ERROR("40004", "获取微信access_token失败"),
    SEND_TEMP_MSG_PARAMS_ERROR("40005", "发送模板消息参数错误"),
    TEMPLATE_SILENT_AUTH_ERROR("40006", "模板消息静默授权失败"),
    ;

    private String value;

    private String name;

    WechatApiErrorEnum(String value, String name) {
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
