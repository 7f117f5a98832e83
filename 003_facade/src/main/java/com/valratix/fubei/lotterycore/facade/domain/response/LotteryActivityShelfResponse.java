/*
 * Wraps the single Boolean outcome of a shelving request. The value stays null when the object is
 * built with the no-argument constructor and the setter is never called.
 */
package com.valratix.fubei.lotterycore.facade.domain.response;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class LotteryActivityShelfResponse implements Serializable {
    /**
     * 是否上架成功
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

    public LotteryActivityShelfResponse(Boolean result) {
        this.result = result;
    }

    /**
     * Needed alongside the Boolean constructor, because declaring any constructor removes Java's
     * implicit no-argument one.
     */
    public LotteryActivityShelfResponse() {
    }

}
