/*
 * Wraps the Boolean outcome of an activity deletion. The result is set through the constructor or
 * the setter, and it stays null if neither is used. toString prints it by reflection.
 */
package com.valratix.fubei.lotterycore.facade.domain.response;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class LotteryActivityDeleteResponse implements Serializable {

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
     * Stores the outcome directly. The no-argument constructor that follows leaves the result null
     * until setResult is called.
     */
    public LotteryActivityDeleteResponse(Boolean result) {
        this.result = result;
    }

    public LotteryActivityDeleteResponse() {
    }
}
