/*
 * Carries a lottery notice entry: activity id, title, image, points value, lottery type, people
 * count and lottery time. Unlike the other responses, it defines value semantics by hand. equals,
 * hashCode and toString each walk the same seven fields in the same order, so adding or removing a
 * field means updating all three. Otherwise equal objects may hash differently or print
 * incompletely.
 */
package com.valratix.fubei.lotterycore.facade.domain.response.lotteryactivity;

import java.io.Serializable;
import java.util.Date;

public class LotteryNoticeResponse implements Serializable {

    private static final long serialVersionUID = -5476800090332591475L;
    private String activityId;
    private String activityTitle;
    private String activityImg;
    private Integer activeIntegralValue;
    private Integer activityLotteryType;
    private Integer activityLotteryPeopleNum;
    private Date activityLotteryTime;

    public String getActivityId() {
        return activityId;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getActivityImg() {
        return activityImg;
    }

    public Integer getActiveIntegralValue() {
        return activeIntegralValue;
    }

    public Integer getActivityLotteryType() {
        return activityLotteryType;
    }

    public Integer getActivityLotteryPeopleNum() {
        return activityLotteryPeopleNum;
    }

    public Date getActivityLotteryTime() {
        return activityLotteryTime;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public void setActiveIntegralValue(Integer activeIntegralValue) {
        this.activeIntegralValue = activeIntegralValue;
    }

    public void setActivityLotteryType(Integer activityLotteryType) {
        this.activityLotteryType = activityLotteryType;
    }

    public void setActivityLotteryPeopleNum(Integer activityLotteryPeopleNum) {
        this.activityLotteryPeopleNum = activityLotteryPeopleNum;
    }

    public void setActivityLotteryTime(Date activityLotteryTime) {
        this.activityLotteryTime = activityLotteryTime;
    }

    /**
     * Checks run from cheapest to most specific: identity first, then type, then canEqual on the
     * other object, then each field in turn. The first mismatch returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LotteryNoticeResponse)) return false;
        LotteryNoticeResponse other = (LotteryNoticeResponse) o;
        // Asking the other object keeps equals symmetric with subclasses. If a subclass overrides
        // canEqual to accept only its own type, a base instance comparing against it gets false
        // here, which matches what the subclass's own equals returns.
        if (!other.canEqual((Object) this)) return false;
        Object this$activityId = this.getActivityId();
        Object other$activityId = other.getActivityId();
        // Each field uses this null-safe pattern: two nulls count as equal, a null and a non-null
        // do not, and otherwise the field's own equals decides.
        if (this$activityId == null ? other$activityId != null : !this$activityId.equals(other$activityId))
            return false;
        Object this$activityTitle = this.getActivityTitle();
        Object other$activityTitle = other.getActivityTitle();
        if (this$activityTitle == null ? other$activityTitle != null : !this$activityTitle.equals(other$activityTitle))
            return false;
        Object this$activityImg = this.getActivityImg();
        Object other$activityImg = other.getActivityImg();
        if (this$activityImg == null ? other$activityImg != null : !this$activityImg.equals(other$activityImg))
            return false;
        Object this$activeIntegralValue = this.getActiveIntegralValue();
        Object other$activeIntegralValue = other.getActiveIntegralValue();
        if (this$activeIntegralValue == null ? other$activeIntegralValue != null : !this$activeIntegralValue.equals(other$activeIntegralValue))
            return false;
        Object this$activityLotteryType = this.getActivityLotteryType();
        Object other$activityLotteryType = other.getActivityLotteryType();
        if (this$activityLotteryType == null ? other$activityLotteryType != null : !this$activityLotteryType.equals(other$activityLotteryType))
            return false;
        Object this$activityLotteryPeopleNum = this.getActivityLotteryPeopleNum();
        Object other$activityLotteryPeopleNum = other.getActivityLotteryPeopleNum();
        if (this$activityLotteryPeopleNum == null ? other$activityLotteryPeopleNum != null : !this$activityLotteryPeopleNum.equals(other$activityLotteryPeopleNum))
            return false;
        Object this$activityLotteryTime = this.getActivityLotteryTime();
        Object other$activityLotteryTime = other.getActivityLotteryTime();
        // Date equality compares milliseconds since the epoch, so two separately built Dates for
        // the same instant match.
        if (this$activityLotteryTime == null ? other$activityLotteryTime != null : !this$activityLotteryTime.equals(other$activityLotteryTime))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof LotteryNoticeResponse;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal objects always get equal hashes. Each step
        // multiplies by 59 and adds the field's hash, or 43 for null, and wraps on int overflow.
        // With every field null, the result goes 1, 102, 6061, 357642, 21100921, 1244954382, then
        // wraps to 437864549 and ends at 64204658.
        final int PRIME = 59;
        int result = 1;
        Object $activityId = this.getActivityId();
        result = result * PRIME + ($activityId == null ? 43 : $activityId.hashCode());
        Object $activityTitle = this.getActivityTitle();
        result = result * PRIME + ($activityTitle == null ? 43 : $activityTitle.hashCode());
        Object $activityImg = this.getActivityImg();
        result = result * PRIME + ($activityImg == null ? 43 : $activityImg.hashCode());
        Object $activeIntegralValue = this.getActiveIntegralValue();
        result = result * PRIME + ($activeIntegralValue == null ? 43 : $activeIntegralValue.hashCode());
        Object $activityLotteryType = this.getActivityLotteryType();
        result = result * PRIME + ($activityLotteryType == null ? 43 : $activityLotteryType.hashCode());
        Object $activityLotteryPeopleNum = this.getActivityLotteryPeopleNum();
        result = result * PRIME + ($activityLotteryPeopleNum == null ? 43 : $activityLotteryPeopleNum.hashCode());
        Object $activityLotteryTime = this.getActivityLotteryTime();
        // Date is mutable. Changing the lottery time of an instance already held in a HashSet, or
        // used as a HashMap key, changes its hash and strands the entry.
        result = result * PRIME + ($activityLotteryTime == null ? 43 : $activityLotteryTime.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation instead of reflection. Null fields print as null, and
        // the Date uses its own toString in the JVM default time zone.
        return "LotteryNoticeResponse(activityId=" + this.getActivityId() + ", activityTitle=" + this.getActivityTitle() + ", activityImg=" + this.getActivityImg() + ", activeIntegralValue=" + this.getActiveIntegralValue() + ", activityLotteryType=" + this.getActivityLotteryType() + ", activityLotteryPeopleNum=" + this.getActivityLotteryPeopleNum() + ", activityLotteryTime=" + this.getActivityLotteryTime() + ")";
    }
}
