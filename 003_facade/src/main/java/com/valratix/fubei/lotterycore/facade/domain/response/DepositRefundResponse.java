/*
 * Reports the outcome of a deposit refund as a Boolean. A null value is possible, besides true and
 * false, so callers must not unbox it blindly. toString shows the field by reflection.
 */
package com.valratix.fubei.lotterycore.facade.domain.response;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class DepositRefundResponse implements Serializable {

    private static final long serialVersionUID = 3626880234482674929L;

    private Boolean success;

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
