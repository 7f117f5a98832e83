/*
 * Fixed code and message pairs for user errors, read through getCode and getMsg.
 */
package com.valratix.fubei.membercore.facade.enums;

/**
 * 用户错误枚举 (codes 73001-73005; messages from the Javadoc of UserException's constants)
 */
public enum UserErrorEnum {

    /**
     * Names must match the UserException constants, which MemberExceptionTest resolves here by
     * name.
     */
    AUTH_ERROR("73001", "权限异常"),
    WECHATAUTH_ARG_ERROR("73002", "微信授权参数错误"),
    LOGIN_TIMEOUT_ERROR("73003", "登录超时"),
    USERID_IS_NULL_ERROR("73004", "用户标识（userId）为空"),
    INSUFFICIENT_POINTS_ERROR("73005", "用户积分不足");

    private String code;

    private String msg;

    UserErrorEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
