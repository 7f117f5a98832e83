/*
 * Describes one active activity in a paged listing of free activities, for display to a user. It
 * has the same fields as the general activity page response: the activity's id, title, lottery
 * time, sponsor and type, award images and titles, join data and the current user's join flag.
 * Setters store references without copying or validating, so any List or Date passed in stays
 * shared with the caller. All fields are null until set.
 */
package com.valratix.fubei.lotterycore.facade.domain.response;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class ActiveFreeActivityPageResponse implements Serializable {

    /**
     * Fixed so that serialized instances stay readable while the field layout is unchanged.
     */
    private static final long serialVersionUID = -1769163948090005425L;

    @Override
    public String toString() {
        // Prints each field by reflection in short-prefix style, with each list printed through
        // its own toString.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    /**
     * A plain value; no relation to the join count or join list is kept here.
     */
    private Integer activityLotteryPeopleNum;
    /**
     * Set separately from userJoinList, so the two may differ.
     */
    private Integer userJoinTotal;
    private Integer activityLotteryType;

    private String activityId;

    private String activityTitle;

    private Date activityLotteryTime;

    private String activitySponsor;

    /**
     * Boxed, so an unset points value reads as null rather than zero.
     */
    private Integer activeIntegralValue;

    /**
     * 判断用户是否参与抽奖
     */
    private Boolean currentUserJoinFlag;

    /**
     * Kept by reference, so the getter returns the same List instance that was stored.
     */
    private List<String> activityAwardImgList;

    private List<String> activityAwardTitleList;

    /**
     * May be null when never set, which is different from an empty list.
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
     * May return null, so unboxing it directly to a boolean would throw a NullPointerException.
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
