/*
 * Reports whether an automatic on-shelf operation succeeded, as a Boolean that may be null when
 * unset. Callers unboxing it must handle null. toString prints the field by reflection.
 */
package com.valratix.fubei.lotterycore.facade.domain.response;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class LotteryActivityAutoOnShelfResponse implements Serializable {

    private Boolean           success;

    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
