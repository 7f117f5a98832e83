/*
 * Maps eight-digit wallet response codes to constants that carry a display message. getByValue
 * finds the constant whose code matches the given string and returns null when none does, so
 * callers must handle codes outside this list. The codes fall into groups by leading digits:
 * 00000000 for success, 00001xxx for request-level failures, 00002xxx for registration and
 * messaging, and 00003xxx for verification codes.
 */
package com.valratix.fubei.prepaycore.facade.enums.biz.wallet;

import org.apache.commons.lang3.StringUtils;

/**
 * 数币钱包响应码枚举
 *
 */
public enum DcepWalletResponseCodeEnum {
    SUCCESS("成功", "00000000"),
    REQUEST_FREQUENT("请求频繁", "00001000"),
    SIGN_FAIL("验签异常", "00001001"),
    PARAM_INVALID("参数校验异常", "00001002"),
    REGISTER_FAIL("注册用户失败", "00002001"),
    USER_EXIST_TOKEN("此用户已绑定其他token", "00002002"),
    PHONE_NO_REGISTER("手机号未注册", "00002003"),
    PHONE_ABNORMAL("手机号异常", "00002004"),
    SMS_SEND_FAIL("用户验证码短信发送失败", "00002005"),
    TOKEN_EXISITED("子钱包已存在，不能重复推送", "00002006"),
    VERIFY_CODE_FREQUENT("发送验证码频繁，请稍后再试", "00002007"),
    VERIFY_CODE_NOT_EFFECTIVE("验证码无效", "00003001"),
    VERIFY_CODE_EXPIRED("验证码过期", "00003002"),
    /**
     * OTHER is an ordinary entry matched only by its exact code 00009999; getByValue does not fall
     * back to it, so unrecognized codes give null.
     */
    OTHER("其它错误", "00009999"),
    ;
    private String name;

    private String value;

    DcepWalletResponseCodeEnum(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * 根据value 获取 DcepWalletResponseCodeEnum
     *
     * @param value
     * @return
     */
    public static DcepWalletResponseCodeEnum getByValue(String value) {
        DcepWalletResponseCodeEnum[] valueList = DcepWalletResponseCodeEnum.values();
        for (DcepWalletResponseCodeEnum v : valueList) {
            // Codes are compared as whole strings, so "0" or a code with trailing spaces does not
            // match SUCCESS; all eight digits, leading zeros included, must be present.
            if (StringUtils.equalsIgnoreCase(v.getValue(), value)) {
                return v;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
