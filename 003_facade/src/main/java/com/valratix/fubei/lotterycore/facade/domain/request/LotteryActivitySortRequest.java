/*
 * Pairs an activity identifier with a sort number in a serializable request object, read and
 * written through plain accessors.
 */
package com.valratix.fubei.lotterycore.facade.domain.request;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class LotteryActivitySortRequest implements Serializable {
    private String activityId;
    private Integer activitySort;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public Integer getActivitySort() {
        return activitySort;
    }

    public void setActivitySort(Integer activitySort) {
        this.activitySort = activitySort;
    }

    @Override
    public String toString() {
        // Reflection prints the simple class name and both fields as field=value pairs, showing
        // <null> for unset values.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
