/*
 * Holds one entry of a merchant-facing activity list: activity details, award count, deposit data,
 * sign-up counts and display flags, each an independent nullable field. Values pass through
 * getters and setters unchanged. The only formatting rule is the Jackson pattern on the lottery
 * time, which shapes JSON output but not the stored Date.
 */
package com.valratix.fubei.lotterycore.facade.domain.response;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class MerchantActivityPageResponse implements Serializable {
    /**
     * 活动ID
     */
    private String activityId;

    /**
     * 活动标题
     */
    private String activityTitle;

    /**
     * 奖品数量
     */
    private Integer awardQuantity;

    /**
     * 抽奖时间
     */
    @JsonFormat(pattern = "MM月dd日", locale = "zh", timezone="GMT+8")
    private Date activityLotteryTime;

    /**
     * 活动状态 1:待提交 2:审核中 3:未通过 4:已通过
     */
    private Integer activityStatus;

    /**
     * 保证金扣留原因
     */
    private String securityDepositDetainReason;

    /**
     * 活动图片
     */
    private String activityPic;

    /**
     * 保证金金额
     */
    private BigDecimal securityDepositAmount;

    /**是否可报名(0:未到报名时间，1:可报名):
     */
    private Integer activityLotteryType;
    /**
     *  已报名用户数:
     */
    private Integer activityLotteryPeopleNum;
    /**
     *  是否显示红点(0:否，1:是):
     */
    private Integer redMarkFlag;
    /**
     * 上下架申请状态
     */
    private Integer auditStatus;

    /**
     * A fixed id keeps serialized instances readable across recompiles while the field set stays
     * compatible; changing it makes previously serialized data fail to deserialize.
     */
    private static final long serialVersionUID = 6395742009308098881L;


    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * This is an Integer rather than a boolean, so an unset flag reads as null, which is neither 0
     * nor 1.
     */
    public Integer getRedMarkFlag() {
        return redMarkFlag;
    }

    public void setRedMarkFlag(Integer redMarkFlag) {
        this.redMarkFlag = redMarkFlag;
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


    public String getActivityPic() {
        return activityPic;
    }

    public void setActivityPic(String activityPic) {
        this.activityPic = activityPic;
    }


    /**
     * BigDecimal keeps the deposit amount exact in decimal, so sums do not pick up binary
     * rounding. Compare amounts with compareTo, because equals also checks scale: 2.0 and 2.00 are
     * unequal.
     */
    public BigDecimal getSecurityDepositAmount() {
        return securityDepositAmount;
    }

    public void setSecurityDepositAmount(BigDecimal securityDepositAmount) {
        this.securityDepositAmount = securityDepositAmount;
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

    public Integer getAwardQuantity() {
        return awardQuantity;
    }

    public void setAwardQuantity(Integer awardQuantity) {
        this.awardQuantity = awardQuantity;
    }

    /**
     * When Jackson writes this property, it applies the field's MM月dd日 pattern in GMT+8, so only
     * month and day reach the client and the year and time are dropped. An instant at 20:00 UTC is
     * 04:00 the next day in GMT+8, so it renders as the next day's date.
     */
    public Date getActivityLotteryTime() {
        return activityLotteryTime;
    }

    public void setActivityLotteryTime(Date activityLotteryTime) {
        this.activityLotteryTime = activityLotteryTime;
    }

    public Integer getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(Integer activityStatus) {
        this.activityStatus = activityStatus;
    }

    public String getSecurityDepositDetainReason() {
        return securityDepositDetainReason;
    }

    public void setSecurityDepositDetainReason(String securityDepositDetainReason) {
        this.securityDepositDetainReason = securityDepositDetainReason;
    }

    /**
     * The reflection output shows the raw Date and BigDecimal rather than the JSON pattern, so
     * logged dates include the year and time.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
