/*
 * Represents one timed-draw activity card. It holds the sign-up flag and join total, id, a list of
 * title lines, subtitle, version, points, lottery type and people count, lottery time, award image
 * and award count. Fields are independent nullable values with plain accessors, and toString
 * prints them all via reflection.
 */
package com.valratix.fubei.lotterycore.facade.domain.response.lotteryactivity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class TimeDrawPageResponse implements Serializable {

    /**
     * The explicit id keeps serialized instances compatible across recompiles as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 4457809032305094659L;

    /**
     * Nothing in this class derives this total from activityLotteryPeopleNum or flag; it is only
     * set and read through its own accessors.
     */
    private Integer userJoinTotal;

    /**
     * 是否已报名
     * 是 : 1, 否 : 0
     */
    private Integer flag;

    /**
     * 活动id
     */
    private String activityId;

    /**
     * 活动标题
     */
    private List<String> activityTitle;

    /**
     * 活动小标题，例如 : 今日积分
     */
    private String activitySubTitle;

    /**
     * 活动版本id
     */
    private Integer activityVersion;

    /**
     * 活动积分
     */
    private Integer activeIntegralValue;

    /**
     * 抽奖类型
     */
    private Integer activityLotteryType;

    /**
     * 希望参与报名人数
     */
    private Integer activityLotteryPeopleNum;

    /**
     * 抽奖时间
     */
    private Date activityLotteryTime;

    /**
     * 奖品图片
     */
    private String awardImg;

    /**
     * 奖品数量
     */
    private Integer awardCount;

    /**
     * The title list prints through its own toString inside the reflection output.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    public Integer getUserJoinTotal() {
        return userJoinTotal;
    }

    public void setUserJoinTotal(Integer userJoinTotal) {
        this.userJoinTotal = userJoinTotal;
    }

    public Integer getAwardCount() {
        return awardCount;
    }

    public void setAwardCount(Integer awardCount) {
        this.awardCount = awardCount;
    }

    /**
     * This is an Integer rather than a boolean, so an unset flag reads as null and should not be
     * unboxed without a null check.
     */
    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object. The title here is a list of strings, not a single string as in the other responses.
     */
    public List<String> getActivityTitle() {
        return activityTitle;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list also change this response's
     * title. Null is accepted.
     */
    public void setActivityTitle(List<String> activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getActivitySubTitle() {
        return activitySubTitle;
    }

    public void setActivitySubTitle(String activitySubTitle) {
        this.activitySubTitle = activitySubTitle;
    }

    public Integer getActivityVersion() {
        return activityVersion;
    }

    public void setActivityVersion(Integer activityVersion) {
        this.activityVersion = activityVersion;
    }

    public Integer getActiveIntegralValue() {
        return activeIntegralValue;
    }

    public void setActiveIntegralValue(Integer activeIntegralValue) {
        this.activeIntegralValue = activeIntegralValue;
    }

    public Integer getActivityLotteryType() {
        return activityLotteryType;
    }

    public void setActivityLotteryType(Integer activityLotteryType) {
        this.activityLotteryType = activityLotteryType;
    }

    public Integer getActivityLotteryPeopleNum() {
        return activityLotteryPeopleNum;
    }

    public void setActivityLotteryPeopleNum(Integer activityLotteryPeopleNum) {
        this.activityLotteryPeopleNum = activityLotteryPeopleNum;
    }

    public Date getActivityLotteryTime() {
        return activityLotteryTime;
    }

    public void setActivityLotteryTime(Date activityLotteryTime) {
        this.activityLotteryTime = activityLotteryTime;
    }

    public String getAwardImg() {
        return awardImg;
    }

    public void setAwardImg(String awardImg) {
        this.awardImg = awardImg;
    }
}
