/*
 * Serializable holder for an activity rule text and an integer that classifies it. Both fields are
 * set only through the setters and stay null until then. toString prints each field by reflection
 * in short-prefix style, e.g. HelpActivityDetailInfo[activityDetail=...,activityDetailType=...].
 */
package com.valratix.fubei.lotterycore.facade.domain.helpversion.response.helpdetail;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 助力抽奖活动规则（图文）
 */
public class HelpActivityDetailInfo implements Serializable {

    private static final long serialVersionUID = -806541480483082244L;

    private String activityDetail;

    /**
     * Boxed Integer, so an unset type stays null instead of defaulting to 0; nothing here limits
     * which values are allowed.
     */
    private Integer activityDetailType;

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

    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
