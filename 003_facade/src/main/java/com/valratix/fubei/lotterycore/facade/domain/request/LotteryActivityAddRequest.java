/*
 * Serializable request holding the settings for creating a lottery activity: source, lottery and
 * assistance types, subtitle, sponsor and sponsor mini-program details, lottery, auto-active and
 * shelf times, people threshold, sort order, integral value, token, publisher mobile and form id.
 * The accessors only get and set; no field is validated or defaulted. equals and hashCode both
 * read all seventeen properties through the getters in the same fixed order and treat two nulls as
 * equal, so equal requests always hash alike. canEqual lets a subclass decline equality with this
 * class. toString reflects over every field, including token and mobile.
 */
package com.valratix.fubei.lotterycore.facade.domain.request;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 抽奖活动新增
 */
public class LotteryActivityAddRequest implements Serializable {
    private static final long serialVersionUID = -6976034744546836917L;
    /**
     * 抽奖活动来源类型
     */
    private Integer activitySourceType;

    /**
     * 抽奖活动副标题
     */
    private String activitySubTitle;

    /**
     * 抽奖活动赞助商
     */
    private String activitySponsor;

    /**
     * 抽奖活动开奖时间
     */
    private Date activityLotteryTime;

    /**
     * 抽奖活动开奖类型：开奖参与人数 or 固定开奖时间
     */
    private Integer activityLotteryType;

    /**
     * 抽奖活动开奖参与人数
     */
    private Integer activityLotteryPeopleNum;

    /**
     * 抽奖活动助力参与类型
     */
    private Integer activityAssistanceJoinType;

    /**
     * 排序数字
     */
    private Integer activitySort;

    /**
     * 赞助商小程序名称
     */
    private String activitySponsorMiniName;

    /**
     * 赞助商小程序appid
     */
    private String activitySponsorMiniAppid;

    /**
     * 赞助商小程序路径
     */
    private String activitySponsorMiniPath;

    /**
     * 抽奖活动自动开启时间
     */
    private Date activityAutoActiveTime;

    /**
     * 抽奖活动上架时间
     */
    private Date activityShelfTime;

    /**
     * 抽奖默认赠送积分
     */
    private Integer activeIntegralValue;

    /**
     * 用户令牌
     */
    private String token;

    /**
     * 活动发布人手机号
     */
    private String publisherMobile;

    /**
     * 微信表单id
     */
    private String formId;

    /**
     * Uses short-prefix style by reflection, so every field is printed in full; the token and the
     * publisher mobile appear as is wherever the request is logged.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    /**
     * equals and hashCode read values through these getters rather than the fields, so a subclass
     * that overrides a getter changes what equality and hashing see.
     */
    public Integer getActivitySourceType() {
        return activitySourceType;
    }

    public String getActivitySubTitle() {
        return activitySubTitle;
    }

    public String getActivitySponsor() {
        return activitySponsor;
    }

    public Date getActivityLotteryTime() {
        return activityLotteryTime;
    }

    public Integer getActivityLotteryType() {
        return activityLotteryType;
    }

    public Integer getActivityLotteryPeopleNum() {
        return activityLotteryPeopleNum;
    }

    public Integer getActivityAssistanceJoinType() {
        return activityAssistanceJoinType;
    }

    public Integer getActivitySort() {
        return activitySort;
    }

    public String getActivitySponsorMiniName() {
        return activitySponsorMiniName;
    }

    public String getActivitySponsorMiniAppid() {
        return activitySponsorMiniAppid;
    }

    public String getActivitySponsorMiniPath() {
        return activitySponsorMiniPath;
    }

    public Date getActivityAutoActiveTime() {
        return activityAutoActiveTime;
    }

    public Date getActivityShelfTime() {
        return activityShelfTime;
    }

    public Integer getActiveIntegralValue() {
        return activeIntegralValue;
    }

    public String getToken() {
        return token;
    }

    public String getPublisherMobile() {
        return publisherMobile;
    }

    public String getFormId() {
        return formId;
    }

    public void setActivitySourceType(Integer activitySourceType) {
        this.activitySourceType = activitySourceType;
    }

    public void setActivitySubTitle(String activitySubTitle) {
        this.activitySubTitle = activitySubTitle;
    }

    public void setActivitySponsor(String activitySponsor) {
        this.activitySponsor = activitySponsor;
    }

    /**
     * Stores the caller's Date without copying it. Later changes to that instance show through
     * this request and change its equals and hashCode results, so a request already placed in a
     * hash-based collection should not have its dates mutated.
     */
    public void setActivityLotteryTime(Date activityLotteryTime) {
        this.activityLotteryTime = activityLotteryTime;
    }

    public void setActivityLotteryType(Integer activityLotteryType) {
        this.activityLotteryType = activityLotteryType;
    }

    public void setActivityLotteryPeopleNum(Integer activityLotteryPeopleNum) {
        this.activityLotteryPeopleNum = activityLotteryPeopleNum;
    }

    public void setActivityAssistanceJoinType(Integer activityAssistanceJoinType) {
        this.activityAssistanceJoinType = activityAssistanceJoinType;
    }

    public void setActivitySort(Integer activitySort) {
        this.activitySort = activitySort;
    }

    public void setActivitySponsorMiniName(String activitySponsorMiniName) {
        this.activitySponsorMiniName = activitySponsorMiniName;
    }

    public void setActivitySponsorMiniAppid(String activitySponsorMiniAppid) {
        this.activitySponsorMiniAppid = activitySponsorMiniAppid;
    }

    public void setActivitySponsorMiniPath(String activitySponsorMiniPath) {
        this.activitySponsorMiniPath = activitySponsorMiniPath;
    }

    public void setActivityAutoActiveTime(Date activityAutoActiveTime) {
        this.activityAutoActiveTime = activityAutoActiveTime;
    }

    public void setActivityShelfTime(Date activityShelfTime) {
        this.activityShelfTime = activityShelfTime;
    }

    public void setActiveIntegralValue(Integer activeIntegralValue) {
        this.activeIntegralValue = activeIntegralValue;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPublisherMobile(String publisherMobile) {
        this.publisherMobile = publisherMobile;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    /**
     * Compares the seventeen properties one by one in declaration order and returns false at the
     * first mismatch. For example, two requests that differ only in formId pass sixteen checks and
     * fail at the last.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference short-circuits to true without reading any property.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false; instances of subclasses
        // pass this test and go on to canEqual.
        if (!(o instanceof LotteryActivityAddRequest)) return false;
        LotteryActivityAddRequest other = (LotteryActivityAddRequest) o;
        // Asks the other object whether it accepts this one. If a subclass overrides canEqual to
        // require its own type, equality then fails in both directions, which keeps equals
        // symmetric between base and subclass.
        if (!other.canEqual(this)) return false;
        Object thisActivitySourceType = getActivitySourceType();
        Object otherActivitySourceType = other.getActivitySourceType();
        // This null-safe test is repeated for every property below. Two nulls count as equal, one
        // null and one non-null count as different, and otherwise the value's own equals decides.
        if (thisActivitySourceType == null ? otherActivitySourceType != null : !thisActivitySourceType.equals(otherActivitySourceType))
            return false;
        Object thisActivitySubTitle = getActivitySubTitle();
        Object otherActivitySubTitle = other.getActivitySubTitle();
        if (thisActivitySubTitle == null ? otherActivitySubTitle != null : !thisActivitySubTitle.equals(otherActivitySubTitle))
            return false;
        Object thisActivitySponsor = getActivitySponsor();
        Object otherActivitySponsor = other.getActivitySponsor();
        if (thisActivitySponsor == null ? otherActivitySponsor != null : !thisActivitySponsor.equals(otherActivitySponsor))
            return false;
        Object thisActivityLotteryTime = getActivityLotteryTime();
        Object otherActivityLotteryTime = other.getActivityLotteryTime();
        // Date.equals compares millisecond instants, so two separate Date objects for the same
        // moment are equal here.
        if (thisActivityLotteryTime == null ? otherActivityLotteryTime != null : !thisActivityLotteryTime.equals(otherActivityLotteryTime))
            return false;
        Object thisActivityLotteryType = getActivityLotteryType();
        Object otherActivityLotteryType = other.getActivityLotteryType();
        if (thisActivityLotteryType == null ? otherActivityLotteryType != null : !thisActivityLotteryType.equals(otherActivityLotteryType))
            return false;
        Object thisActivityLotteryPeopleNum = getActivityLotteryPeopleNum();
        Object otherActivityLotteryPeopleNum = other.getActivityLotteryPeopleNum();
        if (thisActivityLotteryPeopleNum == null ? otherActivityLotteryPeopleNum != null : !thisActivityLotteryPeopleNum.equals(otherActivityLotteryPeopleNum))
            return false;
        Object thisActivityAssistanceJoinType = getActivityAssistanceJoinType();
        Object otherActivityAssistanceJoinType = other.getActivityAssistanceJoinType();
        if (thisActivityAssistanceJoinType == null ? otherActivityAssistanceJoinType != null : !thisActivityAssistanceJoinType.equals(otherActivityAssistanceJoinType))
            return false;
        Object thisActivitySort = getActivitySort();
        Object otherActivitySort = other.getActivitySort();
        if (thisActivitySort == null ? otherActivitySort != null : !thisActivitySort.equals(otherActivitySort))
            return false;
        Object thisActivitySponsorMiniName = getActivitySponsorMiniName();
        Object otherActivitySponsorMiniName = other.getActivitySponsorMiniName();
        if (thisActivitySponsorMiniName == null ? otherActivitySponsorMiniName != null : !thisActivitySponsorMiniName.equals(otherActivitySponsorMiniName))
            return false;
        Object thisActivitySponsorMiniAppid = getActivitySponsorMiniAppid();
        Object otherActivitySponsorMiniAppid = other.getActivitySponsorMiniAppid();
        if (thisActivitySponsorMiniAppid == null ? otherActivitySponsorMiniAppid != null : !thisActivitySponsorMiniAppid.equals(otherActivitySponsorMiniAppid))
            return false;
        Object thisActivitySponsorMiniPath = getActivitySponsorMiniPath();
        Object otherActivitySponsorMiniPath = other.getActivitySponsorMiniPath();
        if (thisActivitySponsorMiniPath == null ? otherActivitySponsorMiniPath != null : !thisActivitySponsorMiniPath.equals(otherActivitySponsorMiniPath))
            return false;
        Object thisActivityAutoActiveTime = getActivityAutoActiveTime();
        Object otherActivityAutoActiveTime = other.getActivityAutoActiveTime();
        if (thisActivityAutoActiveTime == null ? otherActivityAutoActiveTime != null : !thisActivityAutoActiveTime.equals(otherActivityAutoActiveTime))
            return false;
        Object thisActivityShelfTime = getActivityShelfTime();
        Object otherActivityShelfTime = other.getActivityShelfTime();
        if (thisActivityShelfTime == null ? otherActivityShelfTime != null : !thisActivityShelfTime.equals(otherActivityShelfTime))
            return false;
        Object thisActiveIntegralValue = getActiveIntegralValue();
        Object otherActiveIntegralValue = other.getActiveIntegralValue();
        if (thisActiveIntegralValue == null ? otherActiveIntegralValue != null : !thisActiveIntegralValue.equals(otherActiveIntegralValue))
            return false;
        Object thisToken = getToken();
        Object otherToken = other.getToken();
        if (thisToken == null ? otherToken != null : !thisToken.equals(otherToken))
            return false;
        Object thisPublisherMobile = getPublisherMobile();
        Object otherPublisherMobile = other.getPublisherMobile();
        if (thisPublisherMobile == null ? otherPublisherMobile != null : !thisPublisherMobile.equals(otherPublisherMobile))
            return false;
        Object thisFormId = getFormId();
        Object otherFormId = other.getFormId();
        if (thisFormId == null ? otherFormId != null : !thisFormId.equals(otherFormId))
            return false;
        // Reached only when all seventeen pairs matched.
        return true;
    }

    /**
     * Hook that equals calls on the other object; a subclass adding its own state can override it
     * to accept only its own type.
     */
    protected boolean canEqual(Object other) {
        return other instanceof LotteryActivityAddRequest;
    }

    /**
     * Folds the same seventeen properties in the same order as equals, so equal requests always
     * produce the same hash.
     */
    @Override
    public int hashCode() {
        // Each step computes result = result * 59 + h, where h is the property's hashCode, or 43
        // when the property is null.
        int PRIME = 59;
        int result = 1;
        Object $activitySourceType = getActivitySourceType();
        // With every property null, the first step gives 1*59+43 = 102 and the second gives
        // 102*59+43 = 6061; later steps soon exceed int range and wrap silently.
        result = result * PRIME + ($activitySourceType == null ? 43 : $activitySourceType.hashCode());
        Object $activitySubTitle = getActivitySubTitle();
        result = result * PRIME + ($activitySubTitle == null ? 43 : $activitySubTitle.hashCode());
        Object $activitySponsor = getActivitySponsor();
        result = result * PRIME + ($activitySponsor == null ? 43 : $activitySponsor.hashCode());
        Object $activityLotteryTime = getActivityLotteryTime();
        // Date.hashCode is derived from the millisecond value, which matches the Date.equals
        // comparison above.
        result = result * PRIME + ($activityLotteryTime == null ? 43 : $activityLotteryTime.hashCode());
        Object $activityLotteryType = getActivityLotteryType();
        result = result * PRIME + ($activityLotteryType == null ? 43 : $activityLotteryType.hashCode());
        Object $activityLotteryPeopleNum = getActivityLotteryPeopleNum();
        result = result * PRIME + ($activityLotteryPeopleNum == null ? 43 : $activityLotteryPeopleNum.hashCode());
        Object $activityAssistanceJoinType = getActivityAssistanceJoinType();
        result = result * PRIME + ($activityAssistanceJoinType == null ? 43 : $activityAssistanceJoinType.hashCode());
        Object $activitySort = getActivitySort();
        result = result * PRIME + ($activitySort == null ? 43 : $activitySort.hashCode());
        Object $activitySponsorMiniName = getActivitySponsorMiniName();
        result = result * PRIME + ($activitySponsorMiniName == null ? 43 : $activitySponsorMiniName.hashCode());
        Object $activitySponsorMiniAppid = getActivitySponsorMiniAppid();
        result = result * PRIME + ($activitySponsorMiniAppid == null ? 43 : $activitySponsorMiniAppid.hashCode());
        Object $activitySponsorMiniPath = getActivitySponsorMiniPath();
        result = result * PRIME + ($activitySponsorMiniPath == null ? 43 : $activitySponsorMiniPath.hashCode());
        Object $activityAutoActiveTime = getActivityAutoActiveTime();
        result = result * PRIME + ($activityAutoActiveTime == null ? 43 : $activityAutoActiveTime.hashCode());
        Object $activityShelfTime = getActivityShelfTime();
        result = result * PRIME + ($activityShelfTime == null ? 43 : $activityShelfTime.hashCode());
        Object $activeIntegralValue = getActiveIntegralValue();
        result = result * PRIME + ($activeIntegralValue == null ? 43 : $activeIntegralValue.hashCode());
        Object $token = getToken();
        // Token and mobile count like any other property, so two requests that differ only by
        // token are neither equal nor, in general, hash alike.
        result = result * PRIME + ($token == null ? 43 : $token.hashCode());
        Object $publisherMobile = getPublisherMobile();
        result = result * PRIME + ($publisherMobile == null ? 43 : $publisherMobile.hashCode());
        Object $formId = getFormId();
        result = result * PRIME + ($formId == null ? 43 : $formId.hashCode());
        // After int overflow the value can be negative; callers must not assume a non-negative
        // hash.
        return result;
    }
}
