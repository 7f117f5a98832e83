/*
 * Carries the values of a release-audit export request: activity title, sponsor, publisher mobile,
 * deposit payment status, lottery draw time, audit submission time and audit status. Every field
 * is a nullable reference set through a plain setter, and nothing here validates or combines the
 * values. toString is the only behaviour beyond the accessors.
 */
package com.valratix.fubei.lotterycore.facade.domain.request.releaseAudit;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class ReleaseAuditExportRequest implements Serializable {

    private static final long serialVersionUID = -3711623170068499757L;
    /**
     * 活动名称
     */
    private String             activityTitle;
    /**
     * 赞助方
     */
    private String             activitySponsor;
    /**
     * 发布者手机号
     */
    private String             publisherMobile;
    /**
     * 保证金支付状态
     */
    private Integer            securityDepositStatus;
    /**
     * 活动开奖时间
     */
    private Date               activityLotteryTime;
    /**
     * 审核提交时间
     */
    private Date               createTime;
    /**
     * 审核状态
     */
    private Integer            auditStatus;

    @Override
    public String toString() {
        // Reflection reads the declared instance fields when called, so a new field shows up
        // without editing this method. Static fields such as serialVersionUID are skipped.
        // SHORT_PREFIX_STYLE gives output like
        // ReleaseAuditExportRequest[activityTitle=...,auditStatus=<null>].
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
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

    public String getPublisherMobile() {
        return publisherMobile;
    }

    public void setPublisherMobile(String publisherMobile) {
        this.publisherMobile = publisherMobile;
    }

    /**
     * The status code is returned as stored and may be null; no range of codes is enforced in this
     * class.
     */
    public Integer getSecurityDepositStatus() {
        return securityDepositStatus;
    }

    public void setSecurityDepositStatus(Integer securityDepositStatus) {
        this.securityDepositStatus = securityDepositStatus;
    }

    /**
     * The same Date reference that was set is returned, so changing it through the caller also
     * changes this request.
     */
    public Date getActivityLotteryTime() {
        return activityLotteryTime;
    }

    /**
     * The Date is stored without copying, so later changes the caller makes to the passed object
     * are seen here.
     */
    public void setActivityLotteryTime(Date activityLotteryTime) {
        this.activityLotteryTime = activityLotteryTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * May be null when no audit status was set; nothing here restricts which integer values are
     * allowed.
     */
    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }
}
