/*
 * Carries an activity id and its new sort value for a sort update. equals and hashCode are defined
 * over both fields, read through the getters, so requests with the same pair compare equal and
 * hash alike. toString prints the fields by reflection.
 */
package com.valratix.fubei.lotterycore.facade.domain.request.sort;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class LotteryActivityBizUpdateSortRequest implements Serializable {

    private static final long serialVersionUID = -6364130101513799799L;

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
        if (!(o instanceof LotteryActivityBizUpdateSortRequest)) return false;
        final LotteryActivityBizUpdateSortRequest other = (LotteryActivityBizUpdateSortRequest) o;
        // The other object's canEqual is asked, so a subclass that overrides it can reject
        // equality with this class and keep equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        Object this$activityId = getActivityId();
        Object other$activityId = other.getActivityId();
        // This comparison is null-safe: two null ids count as equal, and a null id never equals a
        // non-null one.
        if (this$activityId == null ? other$activityId != null : !this$activityId.equals(other$activityId))
            return false;
        Object this$activitySort = getActivitySort();
        Object other$activitySort = other.getActivitySort();
        // activitySort is compared by Integer.equals on its value, not by reference, so two
        // separately boxed 5s match.
        if (this$activitySort == null ? other$activitySort != null : !this$activitySort.equals(other$activitySort))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof LotteryActivityBizUpdateSortRequest;
    }

    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $activityId = getActivityId();
        // Each field is folded in as result times 59 plus its hash, and a null field adds 43. With
        // both fields null: 1*59+43 = 102, then 102*59+43 = 6061.
        result = result * PRIME + ($activityId == null ? 43 : $activityId.hashCode());
        Object $activitySort = getActivitySort();
        result = result * PRIME + ($activitySort == null ? 43 : $activitySort.hashCode());
        return result;
    }
}
