/*
 * Carries the settings for one award as a Serializable value object: display title and image,
 * quantity, type, exchange method and remark, level, the storage and mini-program target fields, a
 * display text, and two cdk fields. Callers fill it through the setters and read it back through
 * the getters, and no field is validated or defaulted, so any of them may stay null. equals and
 * hashCode walk the same sixteen fields in the same order, so equal requests share a hash.
 * toString reflects over the fields, so it needs no edit when a field is added.
 */
package com.valratix.fubei.lotterycore.facade.domain.request;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class LotteryActivityAwardAddRequest implements Serializable{

    /**
     * Fixed serial version, so instances serialized before a compatible field change still
     * deserialize; changing this number makes previously serialized forms fail to load.
     */
    private static final long serialVersionUID = -5390611228387352194L;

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

    /* 中奖信息 (用于展示) */
    private String bySelfTextList;

    /**
     * Nothing in this class ties this count to cdkList: each is set on its own and compared on its
     * own in equals and hashCode.
     */
    private Integer cdkNum;

    /**
     * Held by reference: setCdkList stores the list passed in and getCdkList returns that same
     * list, so a change made through either reference shows up here and alters equals and hashCode
     * results.
     */
    private List<String> cdkList;


    /**
     * Reflects over the instance fields and prints them after the short class name, for example
     * LotteryActivityAwardAddRequest[awardTitle=...,awardImg=...]; static fields such as
     * serialVersionUID are left out by default. An unset field prints as <null>, and cdkList
     * prints every element, so a long list gives a long log line.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    /**
     * Getters return the stored field as is: an unset Integer comes back null rather than zero, so
     * a caller that unboxes it must check for null first.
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

    public String getBySelfTextList() {
        return bySelfTextList;
    }

    public Integer getCdkNum() {
        return cdkNum;
    }

    public List<String> getCdkList() {
        return cdkList;
    }

    /**
     * Setters assign without checks, so null, empty or negative values are accepted. Because
     * equals and hashCode read these fields, changing one after the object is placed in a
     * hash-based set or map leaves it under the wrong hash.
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

    public void setBySelfTextList(String bySelfTextList) {
        this.bySelfTextList = bySelfTextList;
    }

    public void setCdkNum(Integer cdkNum) {
        this.cdkNum = cdkNum;
    }

    public void setCdkList(List<String> cdkList) {
        this.cdkList = cdkList;
    }

    /**
     * Returns true at once for the same reference, then requires the other object to be this type
     * and, through other.canEqual(this), to accept this one back. A subclass that narrows canEqual
     * is therefore unequal to a plain instance in both directions. Fields are then compared in
     * declaration order, and the first mismatch returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LotteryActivityAwardAddRequest)) return false;
        LotteryActivityAwardAddRequest other = (LotteryActivityAwardAddRequest) o;
        if (!other.canEqual(this)) return false;
        Object this$awardTitle = this.getAwardTitle();
        Object other$awardTitle = other.getAwardTitle();
        // Null-safe pattern used for every field below: two nulls match, null against a value does
        // not, and otherwise the field's own equals decides, so an awardQuantity of null never
        // equals one of 0.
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
        Object this$bySelfTextList = this.getBySelfTextList();
        Object other$bySelfTextList = other.getBySelfTextList();
        // bySelfTextList is a single String, so it is compared as text, not element by element.
        if (this$bySelfTextList == null ? other$bySelfTextList != null : !this$bySelfTextList.equals(other$bySelfTextList)) return false;
        Object this$cdkNum = this.getCdkNum();
        Object other$cdkNum = other.getCdkNum();
        if (this$cdkNum == null ? other$cdkNum != null : !this$cdkNum.equals(other$cdkNum)) return false;
        Object this$cdkList = this.getCdkList();
        Object other$cdkList = other.getCdkList();
        // List equality goes element by element in order, so the same codes in a different order
        // make two requests unequal.
        if (this$cdkList == null ? other$cdkList != null : !this$cdkList.equals(other$cdkList)) return false;
        return true;
    }

    /**
     * Hook that equals calls on the other object; a subclass that adds fields would override it to
     * accept only its own type, which keeps equality symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof LotteryActivityAwardAddRequest;
    }

    /**
     * Reads the same sixteen fields as equals, so a field added to or dropped from one method must
     * be changed in the other, or equal objects could get different hashes.
     */
    @Override
    public int hashCode() {
        // Each field's hash is folded in as result * PRIME + fieldHash. Overflow wraps around
        // silently, which is acceptable for a hash.
        final int PRIME = 59;
        // With every field null each step adds 43: 1*59+43 = 102, then 102*59+43 = 6061, and so
        // on. An Integer field holding 0 adds 0 instead of 43, so null and zero hash differently.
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
        Object $bySelfTextList = this.getBySelfTextList();
        result = result * PRIME + ($bySelfTextList == null ? 43 : $bySelfTextList.hashCode());
        Object $cdkNum = this.getCdkNum();
        result = result * PRIME + ($cdkNum == null ? 43 : $cdkNum.hashCode());
        Object $cdkList = this.getCdkList();
        // cdkList adds the List hash, which depends on element order, matching the ordered
        // comparison in equals.
        result = result * PRIME + ($cdkList == null ? 43 : $cdkList.hashCode());
        return result;
    }
}
