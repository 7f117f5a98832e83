/*
 * Carries an activity id and a sort value for a sort update, with value equality over both fields.
 * equals and hashCode use the same two fields through their getters, so equal requests share a
 * hash code. toString lists the fields by reflection.
 */
package com.valratix.fubei.lotterycore.facade.domain.request.sort;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class LotteryActivityUpdateSortRequest implements Serializable {

    private static final long serialVersionUID = -9178141290242223479L;
    /**
     * 活动id
     */
    private String            activityId;
    /**
     * 活动排序
     */
    private Integer           activitySort;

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

    public Integer getActivitySort() {
        return activitySort;
    }

    public void setActivitySort(Integer activitySort) {
        this.activitySort = activitySort;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LotteryActivityUpdateSortRequest)) return false;
        final LotteryActivityUpdateSortRequest other = (LotteryActivityUpdateSortRequest) o;
        // Asking the other object's canEqual lets a subclass that overrides it decline equality
        // and so keep equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        Object this$activityId = getActivityId();
        Object other$activityId = other.getActivityId();
        // Nulls are handled first: two null ids are equal, and a null id never equals a set one.
        if (this$activityId == null ? other$activityId != null : !this$activityId.equals(other$activityId))
            return false;
        Object this$activitySort = getActivitySort();
        Object other$activitySort = other.getActivitySort();
        // The sort values are compared by Integer value equality, so null matches only null.
        if (this$activitySort == null ? other$activitySort != null : !this$activitySort.equals(other$activitySort))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof LotteryActivityUpdateSortRequest;
    }

    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $activityId = getActivityId();
        // Hash folding: result = result*59 + field hash, and a null field adds 43. With a null id
        // and sort 3: 1*59+43 = 102, then 102*59+3 = 6021.
        result = result * PRIME + ($activityId == null ? 43 : $activityId.hashCode());
        Object $activitySort = getActivitySort();
        result = result * PRIME + ($activitySort == null ? 43 : $activitySort.hashCode());
        return result;
    }
}
