/*
 * Carries one activity id for a security-deposit order request. The setter stores the value
 * unchecked, so null or empty ids pass through. toString reflects over the fields, for example
 * SecurityDepositOrderRequest[activityId=...].
 */
package com.valratix.fubei.lotterycore.facade.domain.request.securitydeposit;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class SecurityDepositOrderRequest implements Serializable {

    private static final long serialVersionUID = -5374903839999958504L;

    private String            activityId;

    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
