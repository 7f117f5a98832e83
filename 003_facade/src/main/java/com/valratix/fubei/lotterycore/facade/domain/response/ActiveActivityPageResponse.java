/*
 * Describes one active activity in a paged listing, for display to a user. It combines the
 * activity's own data (id, title, lottery time, sponsor, lottery type, points value) with lists of
 * award images and award titles. It also carries the current user's join flag, a join total, and a
 * list of entries for users who joined. The accessors only read and store references, so the lists
 * and the Date are shared with whoever built the response. Every field is null until its setter is
 * called.
 */
package com.valratix.fubei.lotterycore.facade.domain.response;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class ActiveActivityPageResponse implements Serializable {

    /**
     * Keeps the serialized form stable between the producer and consumer of this response.
     */
    private static final long serialVersionUID = 3408112880025805558L;

    @Override
    public String toString() {
        // The reflection output calls toString on each list, so a long userJoinList makes the
        // whole string long.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    /**
     * Set independently of userJoinTotal and userJoinList; this class keeps no relation between
     * them.
     */
    private Integer activityLotteryPeopleNum;
    /**
     * A separate count; nothing here ties it to the size of userJoinList.
     */
    private Integer userJoinTotal;
    private Integer activityLotteryType;

    private String activityId;

    private String activityTitle;

    private Date activityLotteryTime;

    private String activitySponsor;

    /**
     * Boxed, so null is distinct from a value of zero.
     */
    private Integer activeIntegralValue;

    /**
     * 判断用户是否参与抽奖
     */
    private Boolean currentUserJoinFlag;

    /**
     * Stored by reference; the getter hands back the same List, so changes made by a caller show
     * up in this response.
     */
    private List<String> activityAwardImgList;

    private List<String> activityAwardTitleList;

    /**
     * Null until set, so readers must tell a missing list apart from an empty one.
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
     * Returns the Boolean wrapper, which may be null when the flag was never set.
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
