/*
 * Carries the editable settings of one existing activity, picked out by activityId, from a caller
 * to the service that applies the update. Each field starts as null and each setter only stores
 * the value it is given, so a request holds exactly what the caller filled in. No setter checks
 * that a code lies in the ranges listed on the fields, and no setter checks that a required value
 * is present. The date setters keep the caller's Date object itself, so changing that Date after
 * the call also changes this request.
 */
package com.valratix.fubei.lotterycore.facade.domain.request;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 活动请求
 */
public class ActivityUpdateInfoRequest implements Serializable {

    /**
     * Fixed so that a request serialized by one build can be read by another build with the same
     * class shape; changing this number makes earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = -3372743161157015223L;

    /**
     * 活动id
     */
    private String activityId;

    /**
     * 二级标题
     */
    private String activitySubTitle;

    /**
     * 主办方
     */
    private String activitySponsor;

    /**
     * 抽奖时间
     */
    private Date activityLotteryTime;

    /**
     * 抽奖条件 0 无条件 1 固定间隔 10 人 全部开完 再开 1 次 2 市场活动
     */
    private Integer activityLotteryType;

    /**
     * 参与条件 0 无条件 1 关注公众号 2 转发获取
     */
    private Integer activityJoinType;

    /**
     * 人数限制 0 无限制 1 人数限制
     */
    private Integer activityMemberQuantity;

    /**
     * 抽奖排列 1 顺序发放 2 顺序加乱序
     */
    private Integer activitySort;

    /**
     * 转发小程序名
     */
    private String activitySponsorMiniName;

    /**
     * 转发小程序appid
     */
    private String activitySponsorMiniAppid;

    /**
     * 转发小程序路径
     */
    private String activitySponsorMiniPath;

    /**
     * 活动上架时间
     */
    private Date activityShelfTime;

    /**
     * 活动自动激活时间
     */
    private Date activityAutoActiveTime;

    /**
     * 积分抽奖活动必须选择积分值
     */
    private Integer activeIntegralValue;

    /**
     * 控制上下架1 上架 0 下架
     */
    private Integer activityStatus;

    /**
     * Returns null until setActivityId is called, because nothing in this class sets a default.
     */
    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivitySubTitle() {
        return activitySubTitle;
    }

    public void setActivitySubTitle(String activitySubTitle) {
        this.activitySubTitle = activitySubTitle;
    }

    public String getActivitySponsor() {
        return activitySponsor;
    }

    public void setActivitySponsor(String activitySponsor) {
        this.activitySponsor = activitySponsor;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates the result also changes this
     * request.
     */
    public Date getActivityLotteryTime() {
        return activityLotteryTime;
    }

    public void setActivityLotteryTime(Date activityLotteryTime) {
        this.activityLotteryTime = activityLotteryTime;
    }

    /**
     * The codes in the field comment are not checked here, so any Integer, including null, comes
     * back unchanged.
     */
    public Integer getActivityLotteryType() {
        return activityLotteryType;
    }

    public void setActivityLotteryType(Integer activityLotteryType) {
        this.activityLotteryType = activityLotteryType;
    }

    public Integer getActivityJoinType() {
        return activityJoinType;
    }

    public void setActivityJoinType(Integer activityJoinType) {
        this.activityJoinType = activityJoinType;
    }

    public Integer getActivityMemberQuantity() {
        return activityMemberQuantity;
    }

    /**
     * The field comment treats this value as a 0 or 1 switch rather than a head count, but any
     * Integer is stored.
     */
    public void setActivityMemberQuantity(Integer activityMemberQuantity) {
        this.activityMemberQuantity = activityMemberQuantity;
    }

    public Integer getActivitySort() {
        return activitySort;
    }

    public void setActivitySort(Integer activitySort) {
        this.activitySort = activitySort;
    }

    public String getActivitySponsorMiniName() {
        return activitySponsorMiniName;
    }

    public void setActivitySponsorMiniName(String activitySponsorMiniName) {
        this.activitySponsorMiniName = activitySponsorMiniName;
    }

    public String getActivitySponsorMiniAppid() {
        return activitySponsorMiniAppid;
    }

    public void setActivitySponsorMiniAppid(String activitySponsorMiniAppid) {
        this.activitySponsorMiniAppid = activitySponsorMiniAppid;
    }

    public String getActivitySponsorMiniPath() {
        return activitySponsorMiniPath;
    }

    public void setActivitySponsorMiniPath(String activitySponsorMiniPath) {
        this.activitySponsorMiniPath = activitySponsorMiniPath;
    }

    public Date getActivityShelfTime() {
        return activityShelfTime;
    }

    public void setActivityShelfTime(Date activityShelfTime) {
        this.activityShelfTime = activityShelfTime;
    }

    /**
     * Returns the same Date instance that was passed to setActivityAutoActiveTime, or null if none
     * was set.
     */
    public Date getActivityAutoActiveTime() {
        return activityAutoActiveTime;
    }

    public void setActivityAutoActiveTime(Date activityAutoActiveTime) {
        this.activityAutoActiveTime = activityAutoActiveTime;
    }

    public Integer getActiveIntegralValue() {
        return activeIntegralValue;
    }

    /**
     * The field comment says a points lottery needs this value, but the setter stores null or any
     * number without checking.
     */
    public void setActiveIntegralValue(Integer activeIntegralValue) {
        this.activeIntegralValue = activeIntegralValue;
    }

    public Integer getActivityStatus() {
        return activityStatus;
    }

    /**
     * Takes the shelf switch, 1 or 0 according to the field comment; other values are stored
     * unchanged.
     */
    public void setActivityStatus(Integer activityStatus) {
        this.activityStatus = activityStatus;
    }

    @Override
    public String toString() {
        // Lists every instance field by reflection in the form
        // ActivityUpdateInfoRequest[activityId=...,activitySubTitle=...], printing null for fields
        // that were never set.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
