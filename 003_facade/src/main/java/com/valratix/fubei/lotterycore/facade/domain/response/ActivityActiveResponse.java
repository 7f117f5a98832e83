/*
 * Reports the outcome of an activation as a Boolean that is null, true or false; the no-argument
 * constructor leaves it null.
 */
package com.valratix.fubei.lotterycore.facade.domain.response;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class ActivityActiveResponse implements Serializable {
    private static final long serialVersionUID = 5979431009383509519L;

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
     * Sets the result at construction, so callers do not need a separate setResult call.
     */
    public ActivityActiveResponse(Boolean result) {
        this.result = result;
    }

    public ActivityActiveResponse() {
    }
}
