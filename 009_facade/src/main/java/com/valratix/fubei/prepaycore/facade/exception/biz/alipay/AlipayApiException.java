/*
 * Alipay API exception under PrepayBizException, with shared constants for a missing valid token
 * and a failed API request. Each constant is built from AlipayApiErrorEnum's code and message.
 */
package com.valratix.fubei.prepaycore.facade.exception.biz.alipay;

import com.valratix.fsframework.common.exception.BaseException;
import com.valratix.fubei.prepaycore.facade.enums.error.alipay.AlipayApiErrorEnum;
import com.valratix.fubei.prepaycore.facade.exception.biz.PrepayBizException;

import java.text.MessageFormat;

@SuppressWarnings("all")
public class AlipayApiException extends PrepayBizException {


    public final static AlipayApiException NO_VALIDATE_TOKEN_ERROR = new AlipayApiException(AlipayApiErrorEnum.NO_VALIDATE_TOKEN_ERROR);
    public final static AlipayApiException API_REQUEST_ERROR = new AlipayApiException(AlipayApiErrorEnum.API_REQUEST_ERROR);

    private static final long serialVersionUID = -278211523238572912L;

    public AlipayApiException() {
    }

    /**
     * Delegates to the public constructor, so the constants and ad hoc instances set code and msg
     * the same way.
     */
    private AlipayApiException(AlipayApiErrorEnum errorEnums) {
        this(errorEnums.getErrorCode(), errorEnums.getErrorMsg());
    }

    public AlipayApiException(String errorCode, String errorMsg) {
        this.code = errorCode;
        this.msg = errorMsg;
    }

    @Override
    public BaseException newInstance(String s, Object... objects) {
        // Returns a fresh AlipayApiException with the same code and a formatted message, typed as
        // BaseException.
        return new AlipayApiException(this.code, MessageFormat.format(s, objects));
    }
}
