/*
 * Describes one active activity in a paged listing of paid activities, for display to a user. Its
 * fields match the general and free listing responses: activity identity and timing, sponsor,
 * points value, award image and title lists, join totals and the current user's join flag.
 * Accessors pass references straight through with no copying, so any Date or List inside is
 * shared. No field has a default, and no setter checks its value.
 */
package com.valratix.fubei.lotterycore.facade.domain.response;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class ActiveTollActivityPageResponse implements Serializable {

    /**
     * Changing this number breaks deserialization of instances written with the current value.
     */
    private static final long serialVersionUID = -4740742439353155226L;

    @Override
    public String toString() {
        // Uses reflection, so adding a field automatically adds it to the output.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    /**
     * Independent of the join fields; nothing in this class derives it.
     */
    private Integer activityLotteryPeopleNum;
    private Integer userJoinTotal;
    /**
     * Any Integer is accepted and returned as stored.
     */
    private Integer activityLotteryType;

    private String activityId;

    private String activityTitle;

    private Date activityLotteryTime;

    private String activitySponsor;

    /**
     * Null means never set and is distinct from a value of zero.
     */
    private Integer activeIntegralValue;

    /**
     * 判断用户是否参与抽奖
     */
    private Boolean currentUserJoinFlag;

    private List<String> activityAwardImgList;

    /**
     * Held by reference; nothing here keeps it the same length as activityAwardImgList.
     */
    private List<String> activityAwardTitleList;

    /**
     * Null until set by the builder of the response.
     */
    private List<String> userJoinList;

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

    public Date getActivityLotteryTime() {
        return activityLotteryTime;
    }

    public void setActivityLotteryTime(Date activityLotteryTime) {
        this.activityLotteryTime = activityLotteryTime;
    }

    public String getActivitySponsor() {
        return activitySponsor;
    }

    public void setActivitySponsor(String activitySponsor) {
        this.activitySponsor = activitySponsor;
    }

    public Integer getActiveIntegralValue() {
        return activeIntegralValue;
    }

    public void setActiveIntegralValue(Integer activeIntegralValue) {
        this.activeIntegralValue = activeIntegralValue;
    }

    /**
     * Returns a wrapper that can be null, so callers should check it before unboxing.
     */
    public Boolean getCurrentUserJoinFlag() {
        return currentUserJoinFlag;
    }

    public void setCurrentUserJoinFlag(Boolean currentUserJoinFlag) {
        this.currentUserJoinFlag = currentUserJoinFlag;
    }

    public List<String> getActivityAwardImgList() {
        return activityAwardImgList;
    }

    public void setActivityAwardImgList(List<String> activityAwardImgList) {
        this.activityAwardImgList = activityAwardImgList;
    }

    public List<String> getActivityAwardTitleList() {
        return activityAwardTitleList;
    }

    public void setActivityAwardTitleList(List<String> activityAwardTitleList) {
        this.activityAwardTitleList = activityAwardTitleList;
    }

    public List<String> getUserJoinList() {
        return userJoinList;
    }

    public void setUserJoinList(List<String> userJoinList) {
        this.userJoinList = userJoinList;
    }

    public Integer getUserJoinTotal() {
        return userJoinTotal;
    }

    public void setUserJoinTotal(Integer userJoinTotal) {
        this.userJoinTotal = userJoinTotal;
    }

    public Integer getActivityLotteryPeopleNum() {
        return activityLotteryPeopleNum;
    }

    public void setActivityLotteryPeopleNum(Integer activityLotteryPeopleNum) {
        this.activityLotteryPeopleNum = activityLotteryPeopleNum;
    }

    public Integer getActivityLotteryType() {
        return activityLotteryType;
    }

    public void setActivityLotteryType(Integer activityLotteryType) {
        this.activityLotteryType = activityLotteryType;
    }
}
