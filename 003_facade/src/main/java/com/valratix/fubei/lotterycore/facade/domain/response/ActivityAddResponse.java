/*
 * Reports the outcome of adding an activity as a Boolean that can also be null, which happens when
 * the no-argument constructor is used.
 */
package com.valratix.fubei.lotterycore.facade.domain.response;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class ActivityAddResponse implements Serializable {
    private static final long serialVersionUID = 6899568311817463L;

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
     * Lets the producer set the outcome in one step when it builds the response.
     */
    public ActivityAddResponse(Boolean result) {
        this.result = result;
    }

    public ActivityAddResponse() {
    }
}
