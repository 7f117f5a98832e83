/*
 * Carries one award's settings as a Serializable value object with the same award, storage and
 * mini-program fields as the award add request, plus checkCodeQuantity in place of the display
 * text and cdk fields. Callers set each field through its setter and read it back through its
 * getter, and nothing checks or defaults a value. equals and hashCode cover the same fourteen
 * fields in declaration order, so equal objects hash alike. toString is reflective and picks up
 * new fields without changes.
 */
package com.valratix.fubei.lotterycore.facade.domain.request;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class LotteryActivityAwardBizAddRequest implements Serializable {

    /**
     * Pinned serial version: keeping it lets compatible changes still read older serialized
     * instances, while changing it makes those instances fail to deserialize.
     */
    private static final long serialVersionUID = 6206002850467107122L;
    /* 奖品名称 */
    private String awardTitle;
    /* 奖品图片 */
    private String awardImg;
    /* 奖品数量 */
    private Integer awardQuantity;
    /* 奖品类型 */
    private Integer awardType;
    /* 兑换方式 */
    private Integer awardExchangeType;
    /* 兑换说明 */
    private String awardExchangeRemark;
    /* 微信号 */
    private String awardWechat;
    /* 奖品等级 */
    private Integer awardLevel;

    /* 红包或者立减金 对应对象存储的地址 */
    private String filePath;

    /* 红包或者立减金 对应对象存储的Object */
    private String objectName;

    /* 红包或者立减金 对应的appId */
    private String appId;

    /* 红包或者立减金 对应小程序跳转路径 */
    private String path;

    /* 红包口令 */
    private String qrCode;

    /**
     * Compared, hashed and printed like every other field; a null here is distinct from 0 in
     * equals, hashCode and toString.
     */
    private Integer checkCodeQuantity;


    /**
     * Builds the text by reflection over the instance fields, prefixed with the short class name,
     * for example LotteryActivityAwardBizAddRequest[awardTitle=...,checkCodeQuantity=...]; null
     * fields print as <null>, and static fields are skipped by default.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    /**
     * Getters hand back the stored value without defaults, so every Integer getter here may return
     * null and unboxing it without a check throws NullPointerException.
     */
    public String getAwardTitle() {
        return awardTitle;
    }

    public String getAwardImg() {
        return awardImg;
    }

    public Integer getAwardQuantity() {
        return awardQuantity;
    }

    public Integer getAwardType() {
        return awardType;
    }

    public Integer getAwardExchangeType() {
        return awardExchangeType;
    }

    public String getAwardExchangeRemark() {
        return awardExchangeRemark;
    }

    public String getAwardWechat() {
        return awardWechat;
    }

    public Integer getAwardLevel() {
        return awardLevel;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getAppId() {
        return appId;
    }

    public String getPath() {
        return path;
    }

    public String getQrCode() {
        return qrCode;
    }

    public Integer getCheckCodeQuantity() {
        return checkCodeQuantity;
    }

    /**
     * Setters store whatever they receive, including null or negative numbers. Changing a field
     * alters the hashCode result, so an instance should not be modified while it sits in a
     * hash-based collection.
     */
    public void setAwardTitle(String awardTitle) {
        this.awardTitle = awardTitle;
    }

    public void setAwardImg(String awardImg) {
        this.awardImg = awardImg;
    }

    public void setAwardQuantity(Integer awardQuantity) {
        this.awardQuantity = awardQuantity;
    }

    public void setAwardType(Integer awardType) {
        this.awardType = awardType;
    }

    public void setAwardExchangeType(Integer awardExchangeType) {
        this.awardExchangeType = awardExchangeType;
    }

    public void setAwardExchangeRemark(String awardExchangeRemark) {
        this.awardExchangeRemark = awardExchangeRemark;
    }

    public void setAwardWechat(String awardWechat) {
        this.awardWechat = awardWechat;
    }

    public void setAwardLevel(Integer awardLevel) {
        this.awardLevel = awardLevel;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setCheckCodeQuantity(Integer checkCodeQuantity) {
        this.checkCodeQuantity = checkCodeQuantity;
    }

    /**
     * Short-circuits on the same reference, rejects other types, then asks the other object's
     * canEqual to accept this one, so equality stays symmetric if a subclass narrows canEqual.
     * Fields are compared in declaration order until the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LotteryActivityAwardBizAddRequest)) return false;
        LotteryActivityAwardBizAddRequest other = (LotteryActivityAwardBizAddRequest) o;
        if (!other.canEqual(this)) return false;
        Object this$awardTitle = this.getAwardTitle();
        Object other$awardTitle = other.getAwardTitle();
        // Same null-safe test for each field: both null counts as a match, exactly one null as a
        // mismatch, and otherwise the field's equals decides.
        if (this$awardTitle == null ? other$awardTitle != null : !this$awardTitle.equals(other$awardTitle))
            return false;
        Object this$awardImg = this.getAwardImg();
        Object other$awardImg = other.getAwardImg();
        if (this$awardImg == null ? other$awardImg != null : !this$awardImg.equals(other$awardImg)) return false;
        Object this$awardQuantity = this.getAwardQuantity();
        Object other$awardQuantity = other.getAwardQuantity();
        if (this$awardQuantity == null ? other$awardQuantity != null : !this$awardQuantity.equals(other$awardQuantity))
            return false;
        Object this$awardType = this.getAwardType();
        Object other$awardType = other.getAwardType();
        if (this$awardType == null ? other$awardType != null : !this$awardType.equals(other$awardType)) return false;
        Object this$awardExchangeType = this.getAwardExchangeType();
        Object other$awardExchangeType = other.getAwardExchangeType();
        if (this$awardExchangeType == null ? other$awardExchangeType != null : !this$awardExchangeType.equals(other$awardExchangeType))
            return false;
        Object this$awardExchangeRemark = this.getAwardExchangeRemark();
        Object other$awardExchangeRemark = other.getAwardExchangeRemark();
        if (this$awardExchangeRemark == null ? other$awardExchangeRemark != null : !this$awardExchangeRemark.equals(other$awardExchangeRemark))
            return false;
        Object this$awardWechat = this.getAwardWechat();
        Object other$awardWechat = other.getAwardWechat();
        if (this$awardWechat == null ? other$awardWechat != null : !this$awardWechat.equals(other$awardWechat))
            return false;
        Object this$awardLevel = this.getAwardLevel();
        Object other$awardLevel = other.getAwardLevel();
        if (this$awardLevel == null ? other$awardLevel != null : !this$awardLevel.equals(other$awardLevel))
            return false;
        Object this$filePath = this.getFilePath();
        Object other$filePath = other.getFilePath();
        if (this$filePath == null ? other$filePath != null : !this$filePath.equals(other$filePath)) return false;
        Object this$objectName = this.getObjectName();
        Object other$objectName = other.getObjectName();
        if (this$objectName == null ? other$objectName != null : !this$objectName.equals(other$objectName))
            return false;
        Object this$appId = this.getAppId();
        Object other$appId = other.getAppId();
        if (this$appId == null ? other$appId != null : !this$appId.equals(other$appId)) return false;
        Object this$path = this.getPath();
        Object other$path = other.getPath();
        if (this$path == null ? other$path != null : !this$path.equals(other$path)) return false;
        Object this$qrCode = this.getQrCode();
        Object other$qrCode = other.getQrCode();
        if (this$qrCode == null ? other$qrCode != null : !this$qrCode.equals(other$qrCode)) return false;
        Object this$checkCodeQuantity = this.getCheckCodeQuantity();
        Object other$checkCodeQuantity = other.getCheckCodeQuantity();
        // checkCodeQuantity is compared last; Integer equality is by value, so two separately
        // boxed 5s still match.
        if (this$checkCodeQuantity == null ? other$checkCodeQuantity != null : !this$checkCodeQuantity.equals(other$checkCodeQuantity))
            return false;
        return true;
    }

    /**
     * Called on the other object from equals; a subclass that adds fields would override this to
     * refuse plain instances.
     */
    protected boolean canEqual(Object other) {
        return other instanceof LotteryActivityAwardBizAddRequest;
    }

    /**
     * Uses exactly the fourteen fields that equals compares; any field added to one method must go
     * into the other, or equal objects could land under different hashes.
     */
    @Override
    public int hashCode() {
        // Each step computes result * PRIME + fieldHash, with overflow wrapping silently.
        final int PRIME = 59;
        // For an object with all fields null, each step adds 43: 1*59+43 = 102, then 102*59+43 =
        // 6061, and so on across fourteen steps. A field holding Integer 0 adds 0 instead, so null
        // and 0 give different hashes.
        int result = 1;
        Object $awardTitle = this.getAwardTitle();
        result = result * PRIME + ($awardTitle == null ? 43 : $awardTitle.hashCode());
        Object $awardImg = this.getAwardImg();
        result = result * PRIME + ($awardImg == null ? 43 : $awardImg.hashCode());
        Object $awardQuantity = this.getAwardQuantity();
        result = result * PRIME + ($awardQuantity == null ? 43 : $awardQuantity.hashCode());
        Object $awardType = this.getAwardType();
        result = result * PRIME + ($awardType == null ? 43 : $awardType.hashCode());
        Object $awardExchangeType = this.getAwardExchangeType();
        result = result * PRIME + ($awardExchangeType == null ? 43 : $awardExchangeType.hashCode());
        Object $awardExchangeRemark = this.getAwardExchangeRemark();
        result = result * PRIME + ($awardExchangeRemark == null ? 43 : $awardExchangeRemark.hashCode());
        Object $awardWechat = this.getAwardWechat();
        result = result * PRIME + ($awardWechat == null ? 43 : $awardWechat.hashCode());
        Object $awardLevel = this.getAwardLevel();
        result = result * PRIME + ($awardLevel == null ? 43 : $awardLevel.hashCode());
        Object $filePath = this.getFilePath();
        result = result * PRIME + ($filePath == null ? 43 : $filePath.hashCode());
        Object $objectName = this.getObjectName();
        result = result * PRIME + ($objectName == null ? 43 : $objectName.hashCode());
        Object $appId = this.getAppId();
        result = result * PRIME + ($appId == null ? 43 : $appId.hashCode());
        Object $path = this.getPath();
        result = result * PRIME + ($path == null ? 43 : $path.hashCode());
        Object $qrCode = this.getQrCode();
        result = result * PRIME + ($qrCode == null ? 43 : $qrCode.hashCode());
        // As the last field folded in, checkCodeQuantity shifts the result only by its own hash:
        // two otherwise identical requests with values 1 and 2 get hashes exactly one apart.
        Object $checkCodeQuantity = this.getCheckCodeQuantity();
        result = result * PRIME + ($checkCodeQuantity == null ? 43 : $checkCodeQuantity.hashCode());
        return result;
    }
}
