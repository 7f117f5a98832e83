/*
 * Unchecked business error carrying a message, created only through the static factory.
 */
package com.valratix.fubei.maven.plugin.common.exception;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 业务异常
 */
public class BizException extends RuntimeException {
    private final String msg;

    private BizException(String msg) {
        this.msg = msg;
    }

    public static BizException newInstance(String msg) {
        return new BizException(msg);
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        // Reflects only fields declared in this class, skipping transients and statics, so the
        // output shows msg but no Throwable state.
        return ReflectionToStringBuilder.toString(this, ToStringStyle.SHORT_PREFIX_STYLE, false, false, BizException.class);
    }
}
