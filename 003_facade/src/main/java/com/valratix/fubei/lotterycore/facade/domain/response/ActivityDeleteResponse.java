/*
 * Reports the outcome of deleting an activity as a Boolean; the no-argument constructor leaves it
 * null, which callers must handle apart from false.
 */
package com.valratix.fubei.lotterycore.facade.domain.response;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class ActivityDeleteResponse implements Serializable {
    private static final long serialVersionUID = -4366317313900570533L;

    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    private Boolean result;

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    /**
     * Builds the response with its outcome already set, so no further call to setResult is needed.
     */
    public ActivityDeleteResponse(Boolean result) {
        this.result = result;
    }

    public ActivityDeleteResponse() {
    }
}
