/*
 * Exception for user-related errors, coded from the user error enum, with shared constants for
 * authorization, login timeout, a missing user id and insufficient points.
 */
package com.valratix.fubei.membercore.facade.exception;

import com.valratix.fsframework.common.exception.BaseException;
import com.valratix.fubei.membercore.facade.enums.UserErrorEnum;

/**
 * 用户异常
 */
public class UserException extends BaseException {

    public UserException(){
        super();
    }

    /**
     * Takes the enum's code and message, and passes no format arguments.
     */
    public UserException(UserErrorEnum userErrorEnum){
        this(userErrorEnum.getCode(),userErrorEnum.getMsg());
    }

    public UserException(String code, String msg, Object... args) {
        super(code, msg, args);
    }

    /**
     * 权限异常
     */
    public static final UserException AUTH_ERROR = new UserException(UserErrorEnum.AUTH_ERROR);

    /**
     * 微信授权错误参数错误
     */
    public static final UserException WECHATAUTH_ARG_ERROR = new UserException(UserErrorEnum.WECHATAUTH_ARG_ERROR);

    /**
     * 登录超时
     */
    public static final UserException LOGIN_TIMEOUT_ERROR = new UserException(UserErrorEnum.LOGIN_TIMEOUT_ERROR);

    /**
     * 用户标识（userId）为空
     */
    public static final UserException USERID_IS_NULL_ERROR = new UserException(UserErrorEnum.USERID_IS_NULL_ERROR);

    /**
     * 用户积分不足
     */
    public static final UserException INSUFFICIENT_POINTS_ERROR = new UserException(UserErrorEnum.INSUFFICIENT_POINTS_ERROR);

    @Override
    public BaseException newInstance(String msgFormat, Object... args) {
        // Keeps this instance's code and replaces the message, so a shared constant such as
        // AUTH_ERROR can be thrown again as a new object with more specific text.
        return new UserException(this.code, msgFormat, args);
    }
}
