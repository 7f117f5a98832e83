/*
 * Wraps the Boolean outcome of an activity sort operation. The value can be given to the
 * constructor or set later, and it stays null if neither is done.
 */
package com.valratix.fubei.lotterycore.facade.domain.response;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class LottertActivitySortResponse implements Serializable {

    /**
     * 结果
     */
    private Boolean result;

    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    /**
     * Sets the result in one step; the no-argument constructor below leaves it null for frameworks
     * that fill it through the setter.
     */
    public LottertActivitySortResponse(Boolean result) {
        this.result = result;
    }

    public LottertActivitySortResponse() {
    }

}
