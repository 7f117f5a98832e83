/*
 * Business exception carrying a code and message, offered as shared constants built from
 * BaseErrorEnum. newInstance derives a new exception that keeps the constant's code but carries a
 * caller-supplied message, leaving the shared instance unchanged.
 */
package com.valratix.fubei.prepaycore.facade.exception;

import com.valratix.fsframework.common.exception.BaseException;
import com.valratix.fubei.prepaycore.facade.enums.BaseErrorEnum;

import java.text.MessageFormat;

/**
 * @Description : 基础业务异常
 */
@SuppressWarnings("all")
public class BaseServiceException extends BaseException {

    public final static BaseServiceException ALIPAY_PLATFORM_ERROR = new BaseServiceException(BaseErrorEnum.ALIPAY_PLATFORM_ERROR);
    public final static BaseServiceException SILENT_AUTH_ERROR = new BaseServiceException(BaseErrorEnum.SILENT_AUTH_ERROR);

    private BaseServiceException(BaseErrorEnum baseErrorEnum) {
        super(baseErrorEnum.getValue(), baseErrorEnum.getName());
    }

    public BaseServiceException() {
    }

    private BaseServiceException(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * 拼接错误信息
     *
     * @param msgFormat 错误描述
     * @param args      拼接参数
     * @return 新的异常实例
     */
    @Override
    public BaseServiceException newInstance(String msgFormat, Object... args) {
        // With no arguments the text is used as is, so braces and apostrophes are not read as
        // MessageFormat syntax. With arguments, placeholders are filled, so "amount {0}" with 5
        // gives "amount 5".
        if (args == null || args.length == 0) {
            return new BaseServiceException(this.code, msgFormat);
        } else {
            return new BaseServiceException(this.code, MessageFormat.format(msgFormat, args));
        }
    }
}
