/*
 * Exception for invalid input parameters, whose single-message constructor always uses the
 * framework's invalid-parameter code.
 */
package com.valratix.fubei.membercore.facade.exception;

import com.valratix.fsframework.common.enums.CommonErrorEnum;
import com.valratix.fsframework.common.exception.BaseException;

/**
 * 入参校验异常类
 */
public class ValidateException extends BaseException {

    public ValidateException() {
        super();
    }

    public ValidateException(String msg) {
        this(CommonErrorEnum.INVALID_PARAM.getValue(), msg);
    }


    public ValidateException(String code, String msg, Object... args) {
        super(code, msg, args);
    }

    @Override
    public BaseException newInstance(String msgFormat, Object... args) {
        // Keeps the current code, whether that is the invalid-parameter default or one given
        // explicitly, and pairs it with the new message.
        return new ValidateException(this.code, msgFormat, args);
    }

}
