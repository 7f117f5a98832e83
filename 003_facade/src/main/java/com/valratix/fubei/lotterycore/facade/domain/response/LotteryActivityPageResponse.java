/*
 * Carries one row of a paged lottery-activity listing. Each field is a plain nullable holder that
 * the caller sets and reads back through its accessors, with no checks, defaults or links between
 * fields. Status, flags and sort order are boxed Integers, so a value that was never set reads as
 * null rather than 0, and callers comparing or unboxing them must handle null. Instances are
 * Serializable and print every field through reflection in toString.
 */
package com.valratix.fubei.lotterycore.facade.domain.response;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class LotteryActivityPageResponse implements Serializable {
    /**
     * 活动ID
     */
    private String activityId;

    /**
     * 活动标题
     */
    private String activityTitle;

    /**
     * 活动赞助商
     */
    private String activitySponsor;

    /**
     * 优先级，值越大越优先显示
     */
    private Integer activitySort;

    /**
     * 抽奖时间
     */
    private Date activityLotteryTime;

    /**
     * 预计上架时间
     */
    private Date activityShelfTime;

    /**
     * 活动状态 1:待提交 2:审核中 3:未通过 4:已通过
     */
    private Integer activityStatus;

    /**
     * 创建时间
     */
    private Date createTime;
    
    /**
     * 活动内抽奖的电签送活动积分值
     */
    private Integer activeIntegralValue;

    /**
     * 是否支持上架，0否 1是
     */
    private Integer isEnableShelf;
    /**
     * 活动上架状态(0-未开始抽奖，1-未中奖，2-中奖)
     */
    private Integer activityShelfStatus;

    /**
     * Reflection reads every instance field, so fields added later appear in the output without
     * editing this method. The short-prefix style prints the simple class name followed by
     * name=value pairs in brackets.
     */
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

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getActivitySponsor() {
        return activitySponsor;
    }

    public void setActivitySponsor(String activitySponsor) {
        this.activitySponsor = activitySponsor;
    }

    public Integer getActivitySort() {
        return activitySort;
    }

    public void setActivitySort(Integer activitySort) {
        this.activitySort = activitySort;
    }

    public Date getActivityLotteryTime() {
        return activityLotteryTime;
    }

    public void setActivityLotteryTime(Date activityLotteryTime) {
        this.activityLotteryTime = activityLotteryTime;
    }

    public Date getActivityShelfTime() {
        return activityShelfTime;
    }

    public void setActivityShelfTime(Date activityShelfTime) {
        this.activityShelfTime = activityShelfTime;
    }

    public Integer getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(Integer activityStatus) {
        this.activityStatus = activityStatus;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

	public Integer getActiveIntegralValue() {
		return activeIntegralValue;
	}

	public void setActiveIntegralValue(Integer activeIntegralValue) {
		this.activeIntegralValue = activeIntegralValue;
	}

    /**
     * Returns the raw flag exactly as stored; nothing here restricts it to 0 or 1, and null means
     * it was never set.
     */
    public Integer getIsEnableShelf() {
        return isEnableShelf;
    }

    public void setIsEnableShelf(Integer isEnableShelf) {
        this.isEnableShelf = isEnableShelf;
    }

    /**
     * Like isEnableShelf, the shelf status is not derived from activityStatus or from the times;
     * whatever the caller set is returned unchanged.
     */
    public Integer getActivityShelfStatus() {
        return activityShelfStatus;
    }

    public void setActivityShelfStatus(Integer activityShelfStatus) {
        this.activityShelfStatus = activityShelfStatus;
    }
}
