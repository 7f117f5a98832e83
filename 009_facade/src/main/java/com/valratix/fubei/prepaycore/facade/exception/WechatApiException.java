/*
 * Exception for failures calling WeChat, exposed as shared constants for request errors, empty
 * responses, silent authorization, access tokens and template messages. Each constant is built
 * from the WechatApiErrorEnum entry's value and name as code and message. newInstance copies the
 * code into a fresh exception with a formatted message.
 */
package com.valratix.fubei.prepaycore.facade.exception;

import com.valratix.fsframework.common.exception.BaseException;
import com.valratix.fubei.prepaycore.facade.enums.WechatApiErrorEnum;

import java.text.MessageFormat;

/**
 * @Description : 微信调用异常
 */
public class WechatApiException extends BaseException {

    public final static WechatApiException REQUEST_WECHAT_ERROR = new WechatApiException(WechatApiErrorEnum.REQUEST_WECHAT_ERROR);
    public final static WechatApiException EMPTY_RESPONSE_ERROR = new WechatApiException(WechatApiErrorEnum.EMPTY_RESPONSE_ERROR);
    public final static WechatApiException SLIENT_AUTH_ERROR = new WechatApiException(WechatApiErrorEnum.SLIENT_AUTH_ERROR);
    public final static WechatApiException ACCESS_TOKEN_ERROR = new WechatApiException(WechatApiErrorEnum.ACCESS_TOKEN_ERROR);
    public final static WechatApiException SEND_TEMP_MSG_PARAMS_ERROR = new WechatApiException(WechatApiErrorEnum.SEND_TEMP_MSG_PARAMS_ERROR);
    public final static WechatApiException TEMPLATE_SILENT_AUTH_ERROR = new WechatApiException(WechatApiErrorEnum.TEMPLATE_SILENT_AUTH_ERROR);


    private WechatApiException(WechatApiErrorEnum wechatApiErrorEnum) {
        super(wechatApiErrorEnum.getValue(), wechatApiErrorEnum.getName());
    }

    public WechatApiException() {
    }

    /**
     * Sets the inherited code and msg fields directly; only newInstance uses it, to pair an
     * existing code with a new message.
     */
    private WechatApiException(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public WechatApiException newInstance(String msgFormat, Object... args) {
        // Unlike BaseServiceException, formats even when no arguments are given.
        return new WechatApiException(this.code, MessageFormat.format(msgFormat, args));
    }
}
