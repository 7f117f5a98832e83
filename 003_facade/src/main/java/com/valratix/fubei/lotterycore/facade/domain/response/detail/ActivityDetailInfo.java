/*
 * Serializable holder for one piece of activity detail text and an integer code for its type, with
 * plain accessors and a reflective toString.
 */
package com.valratix.fubei.lotterycore.facade.domain.response.detail;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class ActivityDetailInfo implements Serializable {
    private static final long serialVersionUID = -3941024332120524036L;

    /**
     * 活动详情
     */
    private String activityDetail;

    /**
     * 活动详情类型
     */
    private Integer activityDetailType;

    @Override
    public String toString() {
        // Builds the text reflectively from every non-static field in SHORT_PREFIX_STYLE, which
        // gives the simple class name and then field=value pairs in brackets, so fields added
        // later appear without editing this method.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    public String getActivityDetail() {
        return activityDetail;
    }

    public void setActivityDetail(String activityDetail) {
        this.activityDetail = activityDetail;
    }

    public Integer getActivityDetailType() {
        return activityDetailType;
    }

    public void setActivityDetailType(Integer activityDetailType) {
        this.activityDetailType = activityDetailType;
    }
}
