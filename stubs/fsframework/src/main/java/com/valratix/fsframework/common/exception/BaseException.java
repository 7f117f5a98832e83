/*
 * Stand-in for the fsframework BaseException (the maker's framework is not served by any
 * registry), written from its callers in 003, 005 and 009.
 */
package com.valratix.fsframework.common.exception;

import java.text.MessageFormat;

public abstract class BaseException extends RuntimeException {

    protected String code;
    protected String msg;

    public BaseException() {
    }

    public BaseException(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public BaseException(String code, String msgFormat, Object... args) {
        this(code, args == null || args.length == 0 ? msgFormat : MessageFormat.format(msgFormat, args));
    }

    public abstract BaseException newInstance(String msgFormat, Object... args);

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String getMessage() {
        return msg;
    }
}
