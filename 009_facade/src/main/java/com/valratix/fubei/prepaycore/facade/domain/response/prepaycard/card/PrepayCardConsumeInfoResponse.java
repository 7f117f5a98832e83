/*
 * Describes one consumption record of a prepaid card as a serializable response bean. It holds the
 * time, the serial number, the channel and merchant involved, the amount, and the trade status
 * with its text. All nine fields are set independently through setters with no checks, so any of
 * them may be null. Equality and hashing read all nine fields through the getters in declaration
 * order, and toString reflects over the same fields.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.card;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * @className PrepayCardConsumeInfoResponse
 */
public class PrepayCardConsumeInfoResponse implements Serializable {
    /**
     * This fixed serial version keeps earlier serialized records readable; changing it makes
     * deserialization of those streams fail.
     */
    private static final long serialVersionUID = -899440907109162535L;

    /**
     * 消耗时间
     */
    private Date consumeTime;
    /**
     * 消耗流水号
     */
    private String consumeNo;
    /**
     * 渠道号
     */
    private String orgId;
    /**
     * 渠道名称
     */
    private String orgName;
    /**
     * 商户号
     */
    private Integer merchantId;
    /**
     * 商户名称
     */
    private String merchantName;
    /**
     * 消耗金额
     */
    private BigDecimal consumePrice;
    /**
     * 状态
     */
    private Integer tradeStatus;
    /**
     * 状态描述
     */
    private String tradeStatusDesc;

    @Override
    public String toString(){
        // The consume time prints through Date.toString, so its text depends on the JVM default
        // time zone; the amount prints through BigDecimal.toString.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    public Date getConsumeTime() {
        // Returns the stored Date itself, not a copy, and the setter likewise keeps the caller's
        // instance; mutating that Date changes this bean's equality and hash.
        return consumeTime;
    }

    public String getConsumeNo() {
        return consumeNo;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public Integer getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public BigDecimal getConsumePrice() {
        return consumePrice;
    }

    public Integer getTradeStatus() {
        return tradeStatus;
    }

    public String getTradeStatusDesc() {
        return tradeStatusDesc;
    }

    public void setConsumeTime(Date consumeTime) {
        this.consumeTime = consumeTime;
    }

    public void setConsumeNo(String consumeNo) {
        this.consumeNo = consumeNo;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setMerchantId(Integer merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setConsumePrice(BigDecimal consumePrice) {
        this.consumePrice = consumePrice;
    }

    public void setTradeStatus(Integer tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public void setTradeStatusDesc(String tradeStatusDesc) {
        this.tradeStatusDesc = tradeStatusDesc;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PrepayCardConsumeInfoResponse)) return false;
        PrepayCardConsumeInfoResponse other = (PrepayCardConsumeInfoResponse) o;
        // The reverse canEqual call keeps equals symmetric when a subclass overrides canEqual to
        // reject plain instances.
        if (!other.canEqual((Object) this)) return false;
        Object this$consumeTime = getConsumeTime(), other$consumeTime = other.getConsumeTime();
        // Date.equals compares millisecond timestamps, so two Date objects for the same instant
        // are equal.
        if ((this$consumeTime == null) ? (other$consumeTime != null) : !this$consumeTime.equals(other$consumeTime))
            return false;
        Object this$consumeNo = getConsumeNo(), other$consumeNo = other.getConsumeNo();
        if ((this$consumeNo == null) ? (other$consumeNo != null) : !this$consumeNo.equals(other$consumeNo))
            return false;
        Object this$orgId = getOrgId(), other$orgId = other.getOrgId();
        if ((this$orgId == null) ? (other$orgId != null) : !this$orgId.equals(other$orgId)) return false;
        Object this$orgName = getOrgName(), other$orgName = other.getOrgName();
        if ((this$orgName == null) ? (other$orgName != null) : !this$orgName.equals(other$orgName)) return false;
        Object this$merchantId = getMerchantId(), other$merchantId = other.getMerchantId();
        // The merchant id is an Integer while the channel id is a String, so each uses its own
        // type's equals; Integer compares numeric values.
        if ((this$merchantId == null) ? (other$merchantId != null) : !this$merchantId.equals(other$merchantId))
            return false;
        Object this$merchantName = getMerchantName(), other$merchantName = other.getMerchantName();
        if ((this$merchantName == null) ? (other$merchantName != null) : !this$merchantName.equals(other$merchantName))
            return false;
        Object this$consumePrice = getConsumePrice(), other$consumePrice = other.getConsumePrice();
        // BigDecimal.equals also compares scale: 10.0 and 10.00 are unequal here, although
        // compareTo treats them as equal.
        if ((this$consumePrice == null) ? (other$consumePrice != null) : !this$consumePrice.equals(other$consumePrice))
            return false;
        Object this$tradeStatus = getTradeStatus(), other$tradeStatus = other.getTradeStatus();
        if ((this$tradeStatus == null) ? (other$tradeStatus != null) : !this$tradeStatus.equals(other$tradeStatus))
            return false;
        Object this$tradeStatusDesc = getTradeStatusDesc(), other$tradeStatusDesc = other.getTradeStatusDesc();
        // The status text is compared separately from the status code, and nothing in this class
        // keeps the two in step, so records with the same code but different text are unequal.
        return !((this$tradeStatusDesc == null) ? (other$tradeStatusDesc != null) : !this$tradeStatusDesc.equals(other$tradeStatusDesc));
    }

    protected boolean canEqual(Object other) {
        // Returns true for this class and any subclass; equals relies on it from the other
        // object's side.
        return other instanceof PrepayCardConsumeInfoResponse;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        // Each field folds in as result*59 plus its hash, with 43 standing in for null; the nine
        // steps start from 1 and wrap silently on int overflow.
        int result = 1;
        Object $consumeTime = getConsumeTime();
        // Date.hashCode derives from the same millisecond timestamp that equals compares, so equal
        // times give equal hashes.
        result = result * PRIME + (($consumeTime == null) ? 43 : $consumeTime.hashCode());
        Object $consumeNo = getConsumeNo();
        result = result * PRIME + (($consumeNo == null) ? 43 : $consumeNo.hashCode());
        Object $orgId = getOrgId();
        result = result * PRIME + (($orgId == null) ? 43 : $orgId.hashCode());
        Object $orgName = getOrgName();
        result = result * PRIME + (($orgName == null) ? 43 : $orgName.hashCode());
        Object $merchantId = getMerchantId();
        result = result * PRIME + (($merchantId == null) ? 43 : $merchantId.hashCode());
        Object $merchantName = getMerchantName();
        result = result * PRIME + (($merchantName == null) ? 43 : $merchantName.hashCode());
        Object $consumePrice = getConsumePrice();
        // BigDecimal.hashCode also depends on scale, so 10.0 and 10.00 hash differently, which
        // matches how equals treats them.
        result = result * PRIME + (($consumePrice == null) ? 43 : $consumePrice.hashCode());
        Object $tradeStatus = getTradeStatus();
        result = result * PRIME + (($tradeStatus == null) ? 43 : $tradeStatus.hashCode());
        Object $tradeStatusDesc = getTradeStatusDesc();
        // The last term is returned directly instead of stored, which gives the same value as one
        // more fold step.
        return result * PRIME + (($tradeStatusDesc == null) ? 43 : $tradeStatusDesc.hashCode());
    }
}
