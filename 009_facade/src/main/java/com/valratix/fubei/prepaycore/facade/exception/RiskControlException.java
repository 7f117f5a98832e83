/*
 * Risk-control exception built from a code and message; newInstance keeps the code and formats a
 * new message.
 */
package com.valratix.fubei.prepaycore.facade.exception;

import com.valratix.fsframework.common.exception.BaseException;

import java.text.MessageFormat;

/**
 * @Description : 风控类异常
 */
public class RiskControlException extends BaseException {

    private static final long serialVersionUID = 8217553271361447086L;

    public RiskControlException() {
    }

    public RiskControlException(String errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }

    @Override
    public RiskControlException newInstance(String msgFormat, Object... args) {
        // Always passes through MessageFormat, even with no arguments, so a lone apostrophe is
        // read as quoting.
        return new RiskControlException(code, MessageFormat.format(msgFormat, args));
    }
}
