/*
 * Carries one award of an activity: its id, title, image, quantity, type, exchange method and
 * remark, display level, and a mini-program appId and path. Every field is null until set, and
 * setters store values without checks. The static serialVersionUID getter sits outside this
 * instance data, and the reflection-based toString leaves static fields out, so its output shows
 * only the award's own fields.
 */
package com.valratix.fubei.lotterycore.facade.domain.response;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 活动奖品响应
 *
 */
public class ActivityAwardResponse implements Serializable {

    /**
     * Keeps serialized awards readable as long as the field layout stays compatible.
     */
    private static final long serialVersionUID = 7891717849864317250L;

    @Override
    public String toString() {
        // Reflection output lists the instance fields only, in the form
        // ActivityAwardResponse[awardId=...,...].
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
    /**
     * 奖品id
     */
    private String awardId;
    /**
     * 活动id
     */
    private String activityId;

    /**
     * 奖品名称
     */
    private String awardTitle;

    /**
     * 奖品图片
     */
    private String awardImg;

    /**
     * 奖品数量
     */
    private Integer awardQuantity;

    /**
     * 奖品类型
     */
    private Integer awardType;

    /**
     * 兑奖方式 0 积分 1 外部兑奖 2 系统自动 发放
     */
    private Integer awardExchangeType;

    /**
     * 兑奖备注 (1)虚拟类型 充值号码 请输入充值手机号 "请核对您的手机号码是否正确。"\ (2) 积分类型 积分自动发放至会员卡  (3)小程序兑奖类型 由商家提供兑奖步骤备注
     */
    private String awardExchangeRemark;
    /**
     * 用户微信号
     */
    private String awardWechat;
    /**
     * 奖品等级,用来控制显示位置
     */
    private Integer awardLevel;
    /**
     * 小程序appId
     */
    private String appId;

    /**
     * 小程序路径
     */
    private String path;


    /**
     * Static, so it belongs to the class and is not part of any award's data.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getAwardId() {
        return awardId;
    }

    public void setAwardId(String awardId) {
        this.awardId = awardId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getAwardTitle() {
        return awardTitle;
    }

    public void setAwardTitle(String awardTitle) {
        this.awardTitle = awardTitle;
    }

    public String getAwardImg() {
        return awardImg;
    }

    public void setAwardImg(String awardImg) {
        this.awardImg = awardImg;
    }

    /**
     * Boxed, so null means the quantity was not given and is distinct from zero.
     */
    public Integer getAwardQuantity() {
        return awardQuantity;
    }

    public void setAwardQuantity(Integer awardQuantity) {
        this.awardQuantity = awardQuantity;
    }

    public Integer getAwardType() {
        return awardType;
    }

    public void setAwardType(Integer awardType) {
        this.awardType = awardType;
    }

    public Integer getAwardExchangeType() {
        return awardExchangeType;
    }

    /**
     * Stores the exchange-method code from the field comment (0, 1 or 2) without checking that it
     * is one of these.
     */
    public void setAwardExchangeType(Integer awardExchangeType) {
        this.awardExchangeType = awardExchangeType;
    }

    public String getAwardExchangeRemark() {
        return awardExchangeRemark;
    }

    public void setAwardExchangeRemark(String awardExchangeRemark) {
        this.awardExchangeRemark = awardExchangeRemark;
    }

    public Integer getAwardLevel() {
        return awardLevel;
    }

    /**
     * Level decides display position according to the field comment; any Integer, including null,
     * is stored.
     */
    public void setAwardLevel(Integer awardLevel) {
        this.awardLevel = awardLevel;
    }

    public String getAwardWechat() {
        return awardWechat;
    }

    /**
     * Stored as given with no format check.
     */
    public void setAwardWechat(String awardWechat) {
        this.awardWechat = awardWechat;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
