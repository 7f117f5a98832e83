/*
 * Holds the editable attributes of a lottery activity as a serializable request bean: identifier,
 * subtitle, sponsor and sponsor mini-program details, draw time and type, winner and assistance
 * counts, sort number, auto-activation time, points value, source type, publisher phone and a
 * token. Callers fill it through setters and read it through getters. The equals, hashCode and
 * toString methods all cover the same seventeen fields in declaration order, so two instances of
 * this class are equal exactly when every field matches, token included, and equal instances hash
 * alike.
 */
package com.valratix.fubei.lotterycore.facade.domain.request;

import java.io.Serializable;
import java.util.Date;

/**
 * Every field is a wrapper or reference type, so each starts as null and a caller can leave any
 * attribute unset; nothing here checks values, ranges or required fields.
 */
public class LotteryActivityUpdateRequest implements Serializable {
    /**
     * Fixed version id for Java serialization; keeping it unchanged lets older serialized forms
     * still deserialize after compatible field changes, while changing it makes them fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -8100948197382350517L;
    //活动ID
    private String activityId;

    //活动子标题
    private String activitySubTitle;

    //活动主办方
    private String activitySponsor;

    //开奖时间
    private Date activityLotteryTime;

    //中奖人数
    private Integer activityLotteryPeopleNum;

    //开奖类型
    private Integer activityLotteryType;

    //助力参与形式
    private Integer activityAssistanceJoinType;

    //助力人数值
    private Integer activityMemberQuantity;

    //排序号
    private Integer activitySort;

    //主办方小程序
    private String activitySponsorMiniName;

    //主办方小程序appid
    private String activitySponsorMiniAppid;

    //主办方小程序路径
    private String activitySponsorMiniPath;

    //自动激活活动时间
    private Date activityAutoActiveTime;

    //活动激活积分
    private Integer activeIntegralValue;

    //活动来源类型
    private Integer activitySourceType;

    //发布人手机号
    private String publisherMobile;

    //秘钥
    private String token;

    /**
     * Getters return the stored field as is, with no defaulting, so unset attributes come back as
     * null.
     */
    public String getActivityId() {
        return activityId;
    }

    public String getActivitySubTitle() {
        return activitySubTitle;
    }

    public String getActivitySponsor() {
        return activitySponsor;
    }

    /**
     * Returns the same Date object that was stored, so calling setTime on the result changes this
     * request, and with it the results of equals and hashCode.
     */
    public Date getActivityLotteryTime() {
        return activityLotteryTime;
    }

    /**
     * Counts are returned boxed; unboxing a null result into an int at the caller throws
     * NullPointerException.
     */
    public Integer getActivityLotteryPeopleNum() {
        return activityLotteryPeopleNum;
    }

    /**
     * Lottery type, assistance join type and source type are plain Integers; this class defines no
     * meaning for any number and accepts every value.
     */
    public Integer getActivityLotteryType() {
        return activityLotteryType;
    }

    public Integer getActivityAssistanceJoinType() {
        return activityAssistanceJoinType;
    }

    public Integer getActivityMemberQuantity() {
        return activityMemberQuantity;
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

    public Integer getActiveIntegralValue() {
        return activeIntegralValue;
    }

    public Integer getActivitySourceType() {
        return activitySourceType;
    }

    public String getPublisherMobile() {
        return publisherMobile;
    }

    /**
     * Returns the token string unchanged; nothing in this class masks or encodes it.
     */
    public String getToken() {
        return token;
    }

    /**
     * Setters store the argument directly without checks, so null, empty or out-of-range values
     * are accepted and overwrite any previous value.
     */
    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivitySubTitle(String activitySubTitle) {
        this.activitySubTitle = activitySubTitle;
    }

    public void setActivitySponsor(String activitySponsor) {
        this.activitySponsor = activitySponsor;
    }

    /**
     * Stores the caller's Date object itself, so later changes the caller makes to that Date show
     * up in this request.
     */
    public void setActivityLotteryTime(Date activityLotteryTime) {
        this.activityLotteryTime = activityLotteryTime;
    }

    public void setActivityLotteryPeopleNum(Integer activityLotteryPeopleNum) {
        this.activityLotteryPeopleNum = activityLotteryPeopleNum;
    }

    public void setActivityLotteryType(Integer activityLotteryType) {
        this.activityLotteryType = activityLotteryType;
    }

    public void setActivityAssistanceJoinType(Integer activityAssistanceJoinType) {
        this.activityAssistanceJoinType = activityAssistanceJoinType;
    }

    public void setActivityMemberQuantity(Integer activityMemberQuantity) {
        this.activityMemberQuantity = activityMemberQuantity;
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

    /**
     * Shares the Date by reference in the same way as the draw time setter.
     */
    public void setActivityAutoActiveTime(Date activityAutoActiveTime) {
        this.activityAutoActiveTime = activityAutoActiveTime;
    }

    public void setActiveIntegralValue(Integer activeIntegralValue) {
        this.activeIntegralValue = activeIntegralValue;
    }

    public void setActivitySourceType(Integer activitySourceType) {
        this.activitySourceType = activitySourceType;
    }

    public void setPublisherMobile(String publisherMobile) {
        this.publisherMobile = publisherMobile;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object o) {
        // Identical references are equal at once, skipping the seventeen field comparisons.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException; unrelated types are rejected the same way.
        if (!(o instanceof LotteryActivityUpdateRequest)) return false;
        LotteryActivityUpdateRequest other = (LotteryActivityUpdateRequest) o;
        // Asks the other object whether it accepts this one; a subclass that overrides canEqual to
        // require its own type makes equality fail in both directions, which keeps equals
        // symmetric.
        if (!other.canEqual(this)) return false;
        // Each field uses the same null-safe test: two nulls match, null against a value does not,
        // otherwise the field's own equals decides. For example, activityId null versus null
        // passes, while null versus "A1" returns false.
        Object this$activityId = getActivityId();
        Object other$activityId = other.getActivityId();
        if (this$activityId == null ? other$activityId != null : !this$activityId.equals(other$activityId))
            return false;
        Object this$activitySubTitle = getActivitySubTitle();
        Object other$activitySubTitle = other.getActivitySubTitle();
        if (this$activitySubTitle == null ? other$activitySubTitle != null : !this$activitySubTitle.equals(other$activitySubTitle))
            return false;
        Object this$activitySponsor = getActivitySponsor();
        Object other$activitySponsor = other.getActivitySponsor();
        if (this$activitySponsor == null ? other$activitySponsor != null : !this$activitySponsor.equals(other$activitySponsor))
            return false;
        // Date.equals compares the millisecond instant, so two distinct Date objects for the same
        // moment count as equal.
        Object this$activityLotteryTime = getActivityLotteryTime();
        Object other$activityLotteryTime = other.getActivityLotteryTime();
        if (this$activityLotteryTime == null ? other$activityLotteryTime != null : !this$activityLotteryTime.equals(other$activityLotteryTime))
            return false;
        // Integer.equals compares numeric value, not identity, so two separately boxed Integer
        // objects holding 500 match even though == on them could be false.
        Object this$activityLotteryPeopleNum = getActivityLotteryPeopleNum();
        Object other$activityLotteryPeopleNum = other.getActivityLotteryPeopleNum();
        if (this$activityLotteryPeopleNum == null ? other$activityLotteryPeopleNum != null : !this$activityLotteryPeopleNum.equals(other$activityLotteryPeopleNum))
            return false;
        Object this$activityLotteryType = getActivityLotteryType();
        Object other$activityLotteryType = other.getActivityLotteryType();
        if (this$activityLotteryType == null ? other$activityLotteryType != null : !this$activityLotteryType.equals(other$activityLotteryType))
            return false;
        Object this$activityAssistanceJoinType = getActivityAssistanceJoinType();
        Object other$activityAssistanceJoinType = other.getActivityAssistanceJoinType();
        if (this$activityAssistanceJoinType == null ? other$activityAssistanceJoinType != null : !this$activityAssistanceJoinType.equals(other$activityAssistanceJoinType))
            return false;
        Object this$activityMemberQuantity = getActivityMemberQuantity();
        Object other$activityMemberQuantity = other.getActivityMemberQuantity();
        if (this$activityMemberQuantity == null ? other$activityMemberQuantity != null : !this$activityMemberQuantity.equals(other$activityMemberQuantity))
            return false;
        Object this$activitySort = getActivitySort();
        Object other$activitySort = other.getActivitySort();
        if (this$activitySort == null ? other$activitySort != null : !this$activitySort.equals(other$activitySort))
            return false;
        Object this$activitySponsorMiniName = getActivitySponsorMiniName();
        Object other$activitySponsorMiniName = other.getActivitySponsorMiniName();
        if (this$activitySponsorMiniName == null ? other$activitySponsorMiniName != null : !this$activitySponsorMiniName.equals(other$activitySponsorMiniName))
            return false;
        Object this$activitySponsorMiniAppid = getActivitySponsorMiniAppid();
        Object other$activitySponsorMiniAppid = other.getActivitySponsorMiniAppid();
        if (this$activitySponsorMiniAppid == null ? other$activitySponsorMiniAppid != null : !this$activitySponsorMiniAppid.equals(other$activitySponsorMiniAppid))
            return false;
        Object this$activitySponsorMiniPath = getActivitySponsorMiniPath();
        Object other$activitySponsorMiniPath = other.getActivitySponsorMiniPath();
        if (this$activitySponsorMiniPath == null ? other$activitySponsorMiniPath != null : !this$activitySponsorMiniPath.equals(other$activitySponsorMiniPath))
            return false;
        // The auto-activation time is compared like the draw time, by millisecond instant.
        Object this$activityAutoActiveTime = getActivityAutoActiveTime();
        Object other$activityAutoActiveTime = other.getActivityAutoActiveTime();
        if (this$activityAutoActiveTime == null ? other$activityAutoActiveTime != null : !this$activityAutoActiveTime.equals(other$activityAutoActiveTime))
            return false;
        Object this$activeIntegralValue = getActiveIntegralValue();
        Object other$activeIntegralValue = other.getActiveIntegralValue();
        if (this$activeIntegralValue == null ? other$activeIntegralValue != null : !this$activeIntegralValue.equals(other$activeIntegralValue))
            return false;
        Object this$activitySourceType = getActivitySourceType();
        Object other$activitySourceType = other.getActivitySourceType();
        if (this$activitySourceType == null ? other$activitySourceType != null : !this$activitySourceType.equals(other$activitySourceType))
            return false;
        Object this$publisherMobile = getPublisherMobile();
        Object other$publisherMobile = other.getPublisherMobile();
        if (this$publisherMobile == null ? other$publisherMobile != null : !this$publisherMobile.equals(other$publisherMobile))
            return false;
        // The token takes part in equality too, so two requests that differ only in token are
        // unequal.
        Object this$token = getToken();
        Object other$token = other.getToken();
        if (this$token == null ? other$token != null : !this$token.equals(other$token)) return false;
        // Reached only when all seventeen fields matched pairwise.
        return true;
    }

    /**
     * Hook used by equals above; it accepts any instance of this class or of a subclass unless
     * that subclass overrides it.
     */
    protected boolean canEqual(Object other) {
        return other instanceof LotteryActivityUpdateRequest;
    }

    @Override
    public int hashCode() {
        // Uses exactly the fields that equals compares, in the same order, so objects that equals
        // accepts always produce the same hash.
        int PRIME = 59;
        // Each step computes result = result * PRIME + fieldHash, and a null field contributes 43.
        // With all fields null the first step gives 1 * 59 + 43 = 102. Arithmetic wraps silently
        // on int overflow, which is harmless for a hash.
        int result = 1;
        Object $activityId = getActivityId();
        // Continuing the all-null case: after activityId gives 102, activitySubTitle gives 102 *
        // 59 + 43 = 6061. Reordering these lines changes every hash value, though equal objects
        // would still get matching hashes.
        result = result * PRIME + ($activityId == null ? 43 : $activityId.hashCode());
        Object $activitySubTitle = getActivitySubTitle();
        result = result * PRIME + ($activitySubTitle == null ? 43 : $activitySubTitle.hashCode());
        Object $activitySponsor = getActivitySponsor();
        result = result * PRIME + ($activitySponsor == null ? 43 : $activitySponsor.hashCode());
        Object $activityLotteryTime = getActivityLotteryTime();
        result = result * PRIME + ($activityLotteryTime == null ? 43 : $activityLotteryTime.hashCode());
        Object $activityLotteryPeopleNum = getActivityLotteryPeopleNum();
        result = result * PRIME + ($activityLotteryPeopleNum == null ? 43 : $activityLotteryPeopleNum.hashCode());
        Object $activityLotteryType = getActivityLotteryType();
        result = result * PRIME + ($activityLotteryType == null ? 43 : $activityLotteryType.hashCode());
        Object $activityAssistanceJoinType = getActivityAssistanceJoinType();
        result = result * PRIME + ($activityAssistanceJoinType == null ? 43 : $activityAssistanceJoinType.hashCode());
        Object $activityMemberQuantity = getActivityMemberQuantity();
        result = result * PRIME + ($activityMemberQuantity == null ? 43 : $activityMemberQuantity.hashCode());
        Object $activitySort = getActivitySort();
        // Integer.hashCode is the value itself, so an activitySort of 3 adds 3 at this step where
        // a null would add 43.
        result = result * PRIME + ($activitySort == null ? 43 : $activitySort.hashCode());
        Object $activitySponsorMiniName = getActivitySponsorMiniName();
        result = result * PRIME + ($activitySponsorMiniName == null ? 43 : $activitySponsorMiniName.hashCode());
        Object $activitySponsorMiniAppid = getActivitySponsorMiniAppid();
        result = result * PRIME + ($activitySponsorMiniAppid == null ? 43 : $activitySponsorMiniAppid.hashCode());
        Object $activitySponsorMiniPath = getActivitySponsorMiniPath();
        result = result * PRIME + ($activitySponsorMiniPath == null ? 43 : $activitySponsorMiniPath.hashCode());
        Object $activityAutoActiveTime = getActivityAutoActiveTime();
        // Date.hashCode is built from its millisecond time, so it agrees with the Date.equals
        // comparison in equals.
        result = result * PRIME + ($activityAutoActiveTime == null ? 43 : $activityAutoActiveTime.hashCode());
        Object $activeIntegralValue = getActiveIntegralValue();
        result = result * PRIME + ($activeIntegralValue == null ? 43 : $activeIntegralValue.hashCode());
        Object $activitySourceType = getActivitySourceType();
        result = result * PRIME + ($activitySourceType == null ? 43 : $activitySourceType.hashCode());
        Object $publisherMobile = getPublisherMobile();
        result = result * PRIME + ($publisherMobile == null ? 43 : $publisherMobile.hashCode());
        Object $token = getToken();
        // The token is the last term, so it enters only through the final multiply-add step.
        result = result * PRIME + ($token == null ? 43 : $token.hashCode());
        // All seventeen multiply-add steps have run by this point; after wraparound the value may
        // be negative.
        return result;
    }

    @Override
    public String toString() {
        // Builds the text from every getter in declaration order; null fields print as null, Dates
        // print through Date.toString in the JVM's default time zone, and the token and
        // publisherMobile values appear in full.
        return "LotteryActivityUpdateRequest(activityId=" + getActivityId() + ", activitySubTitle=" + getActivitySubTitle() + ", activitySponsor=" + getActivitySponsor() + ", activityLotteryTime=" + getActivityLotteryTime() + ", activityLotteryPeopleNum=" + getActivityLotteryPeopleNum() + ", activityLotteryType=" + getActivityLotteryType() + ", activityAssistanceJoinType=" + getActivityAssistanceJoinType() + ", activityMemberQuantity=" + getActivityMemberQuantity() + ", activitySort=" + getActivitySort() + ", activitySponsorMiniName=" + getActivitySponsorMiniName() + ", activitySponsorMiniAppid=" + getActivitySponsorMiniAppid() + ", activitySponsorMiniPath=" + getActivitySponsorMiniPath() + ", activityAutoActiveTime=" + getActivityAutoActiveTime() + ", activeIntegralValue=" + getActiveIntegralValue() + ", activitySourceType=" + getActivitySourceType() + ", publisherMobile=" + getPublisherMobile() + ", token=" + getToken() + ")";
    }
}
