/*
 * Carries the full detail of one lottery activity out of the facade layer: two nested lists, one
 * of award entries and one of image-text entries, plus scalar settings, timing dates and status
 * codes, all held in plain mutable fields. Callers fill an instance through the setters and read
 * it back through the getters. Nothing here checks a value or ties one field to another, so any
 * field may be null. Jackson writes the three Date fields as text with a fixed pattern and zone.
 * equals, hashCode and toString each walk the same 24 fields in declaration order.
 */
package com.valratix.fubei.lotterycore.facade.domain.response;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 抽奖活动详情
 */
public class LotteryActivityDetailResponse implements Serializable {

    /**
     * The list reference is stored and handed back as is. Changes made through it after it is set
     * also change what equals, hashCode and toString report. A null list and an empty list are not
     * equal here: equals sees null on one side and a non-null value on the other, and returns
     * false.
     */
    @ApiModelProperty("奖品信息列表")
    private List<LotteryActivityAwardDetailResponse> activityAwardInfoList;

    /**
     * Handled the same way as the award list. When the response goes through Java serialization,
     * this list is serialized with it, so the list object and every element in it must be
     * serializable for that to succeed.
     */
    @ApiModelProperty("图文详情列表")
    private List<LotteryImgTextDetailResponse> activityDetailInfoList;

    /**
     * Compared with String.equals, so case and surrounding spaces count: "A1" and "a1 " are
     * different activities as far as equals and hashCode are concerned.
     */
    @ApiModelProperty("活动id")
    private String activityId;

    @ApiModelProperty("活动标题")
    private String activityTitle;

    @ApiModelProperty("抽奖说明")
    private String activitySubTitle;

    @ApiModelProperty("抽奖活动赞助商")
    private String activitySponsor;

    /**
     * The code meanings exist only in the annotation text. The field is a boxed Integer with no
     * range check, so 0, 4 or null pass through unchanged. Compare it with equals or after
     * unboxing: == on two Integer objects compares references, and that goes wrong outside the
     * small cached range.
     */
    @ApiModelProperty("活动开奖类型：1-按时间自动开奖；2-按参与人数自动开奖；3-手动开奖")
    private Integer activityLotteryType;

    @ApiModelProperty("活动开奖时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", locale = "zh", timezone = "GMT+8")
    private Date activityLotteryTime;

    /**
     * Plain Integer with no lower bound. Nothing in this class links it to activityLotteryType, so
     * it can be set whatever the lottery type is.
     */
    @ApiModelProperty("活动开奖人数")
    private Integer activityLotteryPeopleNum;

    /**
     * Same rules as the other code fields: any Integer or null is stored as given, and equals
     * compares it by value.
     */
    @ApiModelProperty("活动参加方式：1-单人；2-组队")
    private Integer activityJoinType;
    /**
     * Uses the same pattern and GMT+8 zone as activityLotteryTime, so the same loss of
     * milliseconds applies when it passes through JSON.
     */
    @ApiModelProperty("活动自动上架时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", locale = "zh", timezone = "GMT+8")
    private Date activityAutoActiveTime;

    /**
     * No check that this is positive or that it matches activityJoinType; the value is kept
     * exactly as set.
     */
    @ApiModelProperty("组队的成员数量上限")
    private Integer activityMemberQuantity;

    /**
     * Only stored and carried; this class does no ordering of its own by this number.
     */
    @ApiModelProperty("活动排序数字")
    private Integer activitySort;

    @ApiModelProperty("活动赞助商小程序名称")
    private String activitySponsorMiniName;

    /**
     * Kept as an opaque string, compared and hashed like the other String fields.
     */
    @ApiModelProperty("活动赞助商小程序APPID")
    private String activitySponsorMiniAppid;

    @ApiModelProperty("活动赞助商小程序页面Path")
    private String activitySponsorMiniPath;

    /**
     * Another boxed code. Its hash is the int value itself, so status 2 adds 2 at its step of
     * hashCode, while null adds 43.
     */
    @ApiModelProperty("活动状态：1-待发布；2-进行中；3-已结束；4-待开奖；5-已开奖；")
    private Integer activityStatus;

    /**
     * Null and 0 are different values here. In hashCode, null contributes 43 at this step and 0
     * contributes 0, and equals treats them as unequal.
     */
    @ApiModelProperty("抽奖活动积分消耗")
    private Integer activeIntegralValue;

    /**
     * Formatted for JSON with the same pattern and zone as the other two Date fields.
     */
    @ApiModelProperty("上架时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", locale = "zh", timezone = "GMT+8")
    private Date activityShelfTime;

    /**
     * A two-code Integer rather than a boolean, so code must test for the values named in the
     * annotation. Any other number is stored unchanged.
     */
    @ApiModelProperty("是否可以上架 1-不能上架 2-可以上架")
    private Integer isEnableShelf;

    @ApiModelProperty("抽奖活动版本 1-组队版本 2-助力版本")
    private Integer activityVersion;

    /**
     * Kept as given. This class does not tie it to activityVersion or check the pair against each
     * other.
     */
    @ApiModelProperty("抽奖活动助力参加方式 1-助力模式 2-非助力模式")
    private Integer activityAssistanceJoinType;

    /**
     * Included in equals, hashCode and toString like every other field, so its value shows up in
     * the string form.
     */
    @ApiModelProperty("商家手机号，运营人员存默认值")
    private String publisherMobile;

    @ApiModelProperty("活动来源 1-运营后台 2-商家发布")
    private Integer activitySourceType;

    /**
     * Returns the stored list itself, not a copy. Adding to or removing from the result changes
     * this object and its hash.
     */
    public List<LotteryActivityAwardDetailResponse> getActivityAwardInfoList() {
        return activityAwardInfoList;
    }

    public List<LotteryImgTextDetailResponse> getActivityDetailInfoList() {
        return activityDetailInfoList;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getActivitySubTitle() {
        return activitySubTitle;
    }

    public String getActivitySponsor() {
        return activitySponsor;
    }

    public Integer getActivityLotteryType() {
        return activityLotteryType;
    }

    /**
     * Date is mutable, and this returns the held instance. Calling setTime on the result changes
     * this object's state and hash code.
     */
    public Date getActivityLotteryTime() {
        return activityLotteryTime;
    }

    public Integer getActivityLotteryPeopleNum() {
        return activityLotteryPeopleNum;
    }

    public Integer getActivityJoinType() {
        return activityJoinType;
    }

    public Date getActivityAutoActiveTime() {
        return activityAutoActiveTime;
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

    public Integer getActivityStatus() {
        return activityStatus;
    }

    public Integer getActiveIntegralValue() {
        return activeIntegralValue;
    }

    public Date getActivityShelfTime() {
        return activityShelfTime;
    }

    public Integer getIsEnableShelf() {
        return isEnableShelf;
    }

    public Integer getActivityVersion() {
        return activityVersion;
    }

    public Integer getActivityAssistanceJoinType() {
        return activityAssistanceJoinType;
    }

    public String getPublisherMobile() {
        return publisherMobile;
    }

    public Integer getActivitySourceType() {
        return activitySourceType;
    }

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list are seen
     * through this object.
     */
    public void setActivityAwardInfoList(List<LotteryActivityAwardDetailResponse> activityAwardInfoList) {
        this.activityAwardInfoList = activityAwardInfoList;
    }

    public void setActivityDetailInfoList(List<LotteryImgTextDetailResponse> activityDetailInfoList) {
        this.activityDetailInfoList = activityDetailInfoList;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setActivitySubTitle(String activitySubTitle) {
        this.activitySubTitle = activitySubTitle;
    }

    public void setActivitySponsor(String activitySponsor) {
        this.activitySponsor = activitySponsor;
    }

    public void setActivityLotteryType(Integer activityLotteryType) {
        this.activityLotteryType = activityLotteryType;
    }

    /**
     * Stores the given Date instance, so a caller who later mutates that Date also changes this
     * field.
     */
    public void setActivityLotteryTime(Date activityLotteryTime) {
        this.activityLotteryTime = activityLotteryTime;
    }

    public void setActivityLotteryPeopleNum(Integer activityLotteryPeopleNum) {
        this.activityLotteryPeopleNum = activityLotteryPeopleNum;
    }

    public void setActivityJoinType(Integer activityJoinType) {
        this.activityJoinType = activityJoinType;
    }

    public void setActivityAutoActiveTime(Date activityAutoActiveTime) {
        this.activityAutoActiveTime = activityAutoActiveTime;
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

    public void setActivityStatus(Integer activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setActiveIntegralValue(Integer activeIntegralValue) {
        this.activeIntegralValue = activeIntegralValue;
    }

    public void setActivityShelfTime(Date activityShelfTime) {
        this.activityShelfTime = activityShelfTime;
    }

    public void setIsEnableShelf(Integer isEnableShelf) {
        this.isEnableShelf = isEnableShelf;
    }

    public void setActivityVersion(Integer activityVersion) {
        this.activityVersion = activityVersion;
    }

    public void setActivityAssistanceJoinType(Integer activityAssistanceJoinType) {
        this.activityAssistanceJoinType = activityAssistanceJoinType;
    }

    public void setPublisherMobile(String publisherMobile) {
        this.publisherMobile = publisherMobile;
    }

    public void setActivitySourceType(Integer activitySourceType) {
        this.activitySourceType = activitySourceType;
    }

    /**
     * Returns false at the first field that differs, checking them in declaration order. A null
     * field matches only a null field. The canEqual step keeps the result symmetric when a
     * subclass narrows equality.
     */
    @Override
    public boolean equals(final Object o) {
        // Identity shortcut: an object is always equal to itself, and no field needs to be read.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without any further
        // checks.
        if (!(o instanceof LotteryActivityDetailResponse)) return false;
        final LotteryActivityDetailResponse other = (LotteryActivityDetailResponse) o;
        // The other object decides whether it accepts this class. If a subclass overrides canEqual
        // to accept only its own type, a base instance and a subclass instance compare unequal
        // from both sides.
        if (!other.canEqual((Object) this)) return false;
        final Object this$activityAwardInfoList = this.getActivityAwardInfoList();
        final Object other$activityAwardInfoList = other.getActivityAwardInfoList();
        // If this side is null, the fields match only when the other side is also null. Otherwise
        // the comparison goes to the field's own equals. List equality is element by element and
        // depends on order, so the same awards in a different order count as a mismatch.
        if (this$activityAwardInfoList == null ? other$activityAwardInfoList != null : !this$activityAwardInfoList.equals(other$activityAwardInfoList))
            return false;
        final Object this$activityDetailInfoList = this.getActivityDetailInfoList();
        final Object other$activityDetailInfoList = other.getActivityDetailInfoList();
        if (this$activityDetailInfoList == null ? other$activityDetailInfoList != null : !this$activityDetailInfoList.equals(other$activityDetailInfoList))
            return false;
        final Object this$activityId = this.getActivityId();
        final Object other$activityId = other.getActivityId();
        if (this$activityId == null ? other$activityId != null : !this$activityId.equals(other$activityId))
            return false;
        final Object this$activityTitle = this.getActivityTitle();
        final Object other$activityTitle = other.getActivityTitle();
        if (this$activityTitle == null ? other$activityTitle != null : !this$activityTitle.equals(other$activityTitle))
            return false;
        final Object this$activitySubTitle = this.getActivitySubTitle();
        final Object other$activitySubTitle = other.getActivitySubTitle();
        if (this$activitySubTitle == null ? other$activitySubTitle != null : !this$activitySubTitle.equals(other$activitySubTitle))
            return false;
        final Object this$activitySponsor = this.getActivitySponsor();
        final Object other$activitySponsor = other.getActivitySponsor();
        if (this$activitySponsor == null ? other$activitySponsor != null : !this$activitySponsor.equals(other$activitySponsor))
            return false;
        final Object this$activityLotteryType = this.getActivityLotteryType();
        final Object other$activityLotteryType = other.getActivityLotteryType();
        if (this$activityLotteryType == null ? other$activityLotteryType != null : !this$activityLotteryType.equals(other$activityLotteryType))
            return false;
        final Object this$activityLotteryTime = this.getActivityLotteryTime();
        final Object other$activityLotteryTime = other.getActivityLotteryTime();
        // Date.equals compares getTime milliseconds, so two dates that print the same to the
        // second but differ in milliseconds are unequal.
        if (this$activityLotteryTime == null ? other$activityLotteryTime != null : !this$activityLotteryTime.equals(other$activityLotteryTime))
            return false;
        final Object this$activityLotteryPeopleNum = this.getActivityLotteryPeopleNum();
        final Object other$activityLotteryPeopleNum = other.getActivityLotteryPeopleNum();
        if (this$activityLotteryPeopleNum == null ? other$activityLotteryPeopleNum != null : !this$activityLotteryPeopleNum.equals(other$activityLotteryPeopleNum))
            return false;
        final Object this$activityJoinType = this.getActivityJoinType();
        final Object other$activityJoinType = other.getActivityJoinType();
        if (this$activityJoinType == null ? other$activityJoinType != null : !this$activityJoinType.equals(other$activityJoinType))
            return false;
        final Object this$activityAutoActiveTime = this.getActivityAutoActiveTime();
        final Object other$activityAutoActiveTime = other.getActivityAutoActiveTime();
        if (this$activityAutoActiveTime == null ? other$activityAutoActiveTime != null : !this$activityAutoActiveTime.equals(other$activityAutoActiveTime))
            return false;
        final Object this$activityMemberQuantity = this.getActivityMemberQuantity();
        final Object other$activityMemberQuantity = other.getActivityMemberQuantity();
        if (this$activityMemberQuantity == null ? other$activityMemberQuantity != null : !this$activityMemberQuantity.equals(other$activityMemberQuantity))
            return false;
        final Object this$activitySort = this.getActivitySort();
        final Object other$activitySort = other.getActivitySort();
        if (this$activitySort == null ? other$activitySort != null : !this$activitySort.equals(other$activitySort))
            return false;
        final Object this$activitySponsorMiniName = this.getActivitySponsorMiniName();
        final Object other$activitySponsorMiniName = other.getActivitySponsorMiniName();
        if (this$activitySponsorMiniName == null ? other$activitySponsorMiniName != null : !this$activitySponsorMiniName.equals(other$activitySponsorMiniName))
            return false;
        final Object this$activitySponsorMiniAppid = this.getActivitySponsorMiniAppid();
        final Object other$activitySponsorMiniAppid = other.getActivitySponsorMiniAppid();
        if (this$activitySponsorMiniAppid == null ? other$activitySponsorMiniAppid != null : !this$activitySponsorMiniAppid.equals(other$activitySponsorMiniAppid))
            return false;
        final Object this$activitySponsorMiniPath = this.getActivitySponsorMiniPath();
        final Object other$activitySponsorMiniPath = other.getActivitySponsorMiniPath();
        if (this$activitySponsorMiniPath == null ? other$activitySponsorMiniPath != null : !this$activitySponsorMiniPath.equals(other$activitySponsorMiniPath))
            return false;
        final Object this$activityStatus = this.getActivityStatus();
        final Object other$activityStatus = other.getActivityStatus();
        // Integer.equals compares values, so two separately boxed 200s are equal here even where
        // == would say otherwise.
        if (this$activityStatus == null ? other$activityStatus != null : !this$activityStatus.equals(other$activityStatus))
            return false;
        final Object this$activeIntegralValue = this.getActiveIntegralValue();
        final Object other$activeIntegralValue = other.getActiveIntegralValue();
        if (this$activeIntegralValue == null ? other$activeIntegralValue != null : !this$activeIntegralValue.equals(other$activeIntegralValue))
            return false;
        final Object this$activityShelfTime = this.getActivityShelfTime();
        final Object other$activityShelfTime = other.getActivityShelfTime();
        if (this$activityShelfTime == null ? other$activityShelfTime != null : !this$activityShelfTime.equals(other$activityShelfTime))
            return false;
        final Object this$isEnableShelf = this.getIsEnableShelf();
        final Object other$isEnableShelf = other.getIsEnableShelf();
        if (this$isEnableShelf == null ? other$isEnableShelf != null : !this$isEnableShelf.equals(other$isEnableShelf))
            return false;
        final Object this$activityVersion = this.getActivityVersion();
        final Object other$activityVersion = other.getActivityVersion();
        if (this$activityVersion == null ? other$activityVersion != null : !this$activityVersion.equals(other$activityVersion))
            return false;
        final Object this$activityAssistanceJoinType = this.getActivityAssistanceJoinType();
        final Object other$activityAssistanceJoinType = other.getActivityAssistanceJoinType();
        if (this$activityAssistanceJoinType == null ? other$activityAssistanceJoinType != null : !this$activityAssistanceJoinType.equals(other$activityAssistanceJoinType))
            return false;
        final Object this$publisherMobile = this.getPublisherMobile();
        final Object other$publisherMobile = other.getPublisherMobile();
        if (this$publisherMobile == null ? other$publisherMobile != null : !this$publisherMobile.equals(other$publisherMobile))
            return false;
        final Object this$activitySourceType = this.getActivitySourceType();
        final Object other$activitySourceType = other.getActivitySourceType();
        if (this$activitySourceType == null ? other$activitySourceType != null : !this$activitySourceType.equals(other$activitySourceType))
            return false;
        // Reached only when all 24 fields have matched under the null rule above.
        return true;
    }

    /**
     * Subclasses that add state are expected to override this to accept only their own type.
     * Otherwise a base instance could report equal to a subclass instance that holds extra data.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof LotteryActivityDetailResponse;
    }

    /**
     * Uses the same 24 fields and the same null handling as equals, so equal objects always
     * produce equal hashes. If a field changes while the object is a HashMap key or a HashSet
     * member, its hash changes too, and lookups then miss it.
     */
    @Override
    public int hashCode() {
        // Each field folds in as result * PRIME + fieldHash, with 43 standing for a null field. With
        // only activityId set to a value whose hash is 7 and all else null, the sum starts 1*59+43
        // = 102, then 102*59+43 = 6061, then 6061*59+7 = 357606, and goes on from there. The int
        // arithmetic may overflow and wrap, which is fine for a hash.
        final int PRIME = 59;
        // The starting value of 1 means an instance with every field null still gets a fixed,
        // non-zero-based hash built only from the 43s.
        int result = 1;
        final Object $activityAwardInfoList = this.getActivityAwardInfoList();
        // A list hash is built from the element hashes in order, so reordering the awards changes
        // the result.
        result = result * PRIME + ($activityAwardInfoList == null ? 43 : $activityAwardInfoList.hashCode());
        final Object $activityDetailInfoList = this.getActivityDetailInfoList();
        result = result * PRIME + ($activityDetailInfoList == null ? 43 : $activityDetailInfoList.hashCode());
        final Object $activityId = this.getActivityId();
        result = result * PRIME + ($activityId == null ? 43 : $activityId.hashCode());
        final Object $activityTitle = this.getActivityTitle();
        result = result * PRIME + ($activityTitle == null ? 43 : $activityTitle.hashCode());
        final Object $activitySubTitle = this.getActivitySubTitle();
        result = result * PRIME + ($activitySubTitle == null ? 43 : $activitySubTitle.hashCode());
        final Object $activitySponsor = this.getActivitySponsor();
        result = result * PRIME + ($activitySponsor == null ? 43 : $activitySponsor.hashCode());
        final Object $activityLotteryType = this.getActivityLotteryType();
        result = result * PRIME + ($activityLotteryType == null ? 43 : $activityLotteryType.hashCode());
        final Object $activityLotteryTime = this.getActivityLotteryTime();
        // Date hashes from its millisecond value. A date that lost its milliseconds through JSON
        // therefore usually hashes differently from the original.
        result = result * PRIME + ($activityLotteryTime == null ? 43 : $activityLotteryTime.hashCode());
        final Object $activityLotteryPeopleNum = this.getActivityLotteryPeopleNum();
        result = result * PRIME + ($activityLotteryPeopleNum == null ? 43 : $activityLotteryPeopleNum.hashCode());
        final Object $activityJoinType = this.getActivityJoinType();
        result = result * PRIME + ($activityJoinType == null ? 43 : $activityJoinType.hashCode());
        final Object $activityAutoActiveTime = this.getActivityAutoActiveTime();
        result = result * PRIME + ($activityAutoActiveTime == null ? 43 : $activityAutoActiveTime.hashCode());
        final Object $activityMemberQuantity = this.getActivityMemberQuantity();
        result = result * PRIME + ($activityMemberQuantity == null ? 43 : $activityMemberQuantity.hashCode());
        final Object $activitySort = this.getActivitySort();
        result = result * PRIME + ($activitySort == null ? 43 : $activitySort.hashCode());
        final Object $activitySponsorMiniName = this.getActivitySponsorMiniName();
        result = result * PRIME + ($activitySponsorMiniName == null ? 43 : $activitySponsorMiniName.hashCode());
        final Object $activitySponsorMiniAppid = this.getActivitySponsorMiniAppid();
        result = result * PRIME + ($activitySponsorMiniAppid == null ? 43 : $activitySponsorMiniAppid.hashCode());
        final Object $activitySponsorMiniPath = this.getActivitySponsorMiniPath();
        result = result * PRIME + ($activitySponsorMiniPath == null ? 43 : $activitySponsorMiniPath.hashCode());
        final Object $activityStatus = this.getActivityStatus();
        result = result * PRIME + ($activityStatus == null ? 43 : $activityStatus.hashCode());
        final Object $activeIntegralValue = this.getActiveIntegralValue();
        result = result * PRIME + ($activeIntegralValue == null ? 43 : $activeIntegralValue.hashCode());
        final Object $activityShelfTime = this.getActivityShelfTime();
        result = result * PRIME + ($activityShelfTime == null ? 43 : $activityShelfTime.hashCode());
        final Object $isEnableShelf = this.getIsEnableShelf();
        result = result * PRIME + ($isEnableShelf == null ? 43 : $isEnableShelf.hashCode());
        final Object $activityVersion = this.getActivityVersion();
        result = result * PRIME + ($activityVersion == null ? 43 : $activityVersion.hashCode());
        final Object $activityAssistanceJoinType = this.getActivityAssistanceJoinType();
        result = result * PRIME + ($activityAssistanceJoinType == null ? 43 : $activityAssistanceJoinType.hashCode());
        final Object $publisherMobile = this.getPublisherMobile();
        result = result * PRIME + ($publisherMobile == null ? 43 : $publisherMobile.hashCode());
        final Object $activitySourceType = this.getActivitySourceType();
        result = result * PRIME + ($activitySourceType == null ? 43 : $activitySourceType.hashCode());
        // The result depends only on the field values at the moment of the call, not on object
        // identity.
        return result;
    }

    /**
     * Lists every field as name=value in declaration order. A null field prints as "null", and
     * lists print through their own toString.
     */
    @Override
    public String toString() {
        // Dates here use Date.toString in the JVM default zone, not the GMT+8 JSON pattern. The
        // same activity can therefore show different clock times in a log and in an API response.
        return "LotteryActivityDetailResponse(activityAwardInfoList=" + this.getActivityAwardInfoList() + ", activityDetailInfoList=" + this.getActivityDetailInfoList() + ", activityId=" + this.getActivityId() + ", activityTitle=" + this.getActivityTitle() + ", activitySubTitle=" + this.getActivitySubTitle() + ", activitySponsor=" + this.getActivitySponsor() + ", activityLotteryType=" + this.getActivityLotteryType() + ", activityLotteryTime=" + this.getActivityLotteryTime() + ", activityLotteryPeopleNum=" + this.getActivityLotteryPeopleNum() + ", activityJoinType=" + this.getActivityJoinType() + ", activityAutoActiveTime=" + this.getActivityAutoActiveTime() + ", activityMemberQuantity=" + this.getActivityMemberQuantity() + ", activitySort=" + this.getActivitySort() + ", activitySponsorMiniName=" + this.getActivitySponsorMiniName() + ", activitySponsorMiniAppid=" + this.getActivitySponsorMiniAppid() + ", activitySponsorMiniPath=" + this.getActivitySponsorMiniPath() + ", activityStatus=" + this.getActivityStatus() + ", activeIntegralValue=" + this.getActiveIntegralValue() + ", activityShelfTime=" + this.getActivityShelfTime() + ", isEnableShelf=" + this.getIsEnableShelf() + ", activityVersion=" + this.getActivityVersion() + ", activityAssistanceJoinType=" + this.getActivityAssistanceJoinType() + ", publisherMobile=" + this.getPublisherMobile() + ", activitySourceType=" + this.getActivitySourceType() + ")";
    }
}
