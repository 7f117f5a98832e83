/*
 * Carries a card's cover link, amount, number, name and bind status as a serializable response
 * bean filled through setters. Equality and hashing cover all five fields in declaration order.
 * Two beans match only when every field matches, nulls included, and equal beans hash alike. The
 * amount is held as a string, so comparisons use its text and not its numeric value.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.card;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * @className PrepayCardBindInfoResponse
 */
public class PrepayCardBindInfoResponse implements Serializable {
    /**
     * This fixed serial version keeps earlier serialized instances readable; changing it makes
     * deserialization of those streams fail.
     */
    private static final long serialVersionUID = -3615003779937583524L;

    /**
     * 封面连接
     */
    private String coverUrl;
    /**
     * 金额
     */
    private String cardAmount;
    /**
     * 卡号
     */
    private String cardNo;
    /**
     * 名称
     */
    private String cardSpuName;
    /**
     * 绑卡状态
     */
    private Integer bindStatus;

    @Override
    public String toString(){
        // Short-prefix style prints every non-static field, e.g.
        // PrepayCardBindInfoResponse[coverUrl=...,cardAmount=...], and shows null fields as
        // <null>.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }


    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCardAmount() {
        return cardAmount;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardSpuName() {
        return cardSpuName;
    }

    public Integer getBindStatus() {
        return bindStatus;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCardAmount(String cardAmount) {
        this.cardAmount = cardAmount;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardSpuName(String cardSpuName) {
        this.cardSpuName = cardSpuName;
    }

    public void setBindStatus(Integer bindStatus) {
        this.bindStatus = bindStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PrepayCardBindInfoResponse)) return false;
        PrepayCardBindInfoResponse other = (PrepayCardBindInfoResponse) o;
        // Asking the other object's canEqual keeps equals symmetric if a subclass overrides
        // canEqual to reject this class.
        if (!other.canEqual((Object) this)) return false;
        Object this$coverUrl = getCoverUrl(), other$coverUrl = other.getCoverUrl();
        // Each field test returns false at the first mismatch; a null matches only a null, and
        // otherwise String.equals compares contents.
        if ((this$coverUrl == null) ? (other$coverUrl != null) : !this$coverUrl.equals(other$coverUrl)) return false;
        // The amount is compared as text, so "10" and "10.00" count as different here.
        Object this$cardAmount = getCardAmount(), other$cardAmount = other.getCardAmount();
        if ((this$cardAmount == null) ? (other$cardAmount != null) : !this$cardAmount.equals(other$cardAmount))
            return false;
        Object this$cardNo = getCardNo(), other$cardNo = other.getCardNo();
        if ((this$cardNo == null) ? (other$cardNo != null) : !this$cardNo.equals(other$cardNo)) return false;
        Object this$cardSpuName = getCardSpuName(), other$cardSpuName = other.getCardSpuName();
        if ((this$cardSpuName == null) ? (other$cardSpuName != null) : !this$cardSpuName.equals(other$cardSpuName))
            return false;
        Object this$bindStatus = getBindStatus(), other$bindStatus = other.getBindStatus();
        // Integer.equals compares values, so two separate Integer objects holding the same status
        // are equal.
        return !((this$bindStatus == null) ? (other$bindStatus != null) : !this$bindStatus.equals(other$bindStatus));
    }

    protected boolean canEqual(Object other) {
        // Returning true for any instance of this class or its subclasses lets the reverse check
        // in equals pass; a subclass that demands its own type here becomes unequal to a parent
        // instance.
        return other instanceof PrepayCardBindInfoResponse;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result = result * PRIME + h, with 43 for null; all-null fields give
        // ((((1*59+43)*59+43)*59+43)*59+43)*59+43. Overflow wraps silently, which is fine for
        // hashing.
        int PRIME = 59;
        int result = 1;
        Object $coverUrl = getCoverUrl();
        result = result * PRIME + (($coverUrl == null) ? 43 : $coverUrl.hashCode());
        Object $cardAmount = getCardAmount();
        result = result * PRIME + (($cardAmount == null) ? 43 : $cardAmount.hashCode());
        Object $cardNo = getCardNo();
        result = result * PRIME + (($cardNo == null) ? 43 : $cardNo.hashCode());
        Object $cardSpuName = getCardSpuName();
        result = result * PRIME + (($cardSpuName == null) ? 43 : $cardSpuName.hashCode());
        Object $bindStatus = getBindStatus();
        // Each earlier field gets one more factor of 59 than the field after it, so swapping two
        // string values such as cardNo and cardSpuName usually changes the hash.
        return result * PRIME + (($bindStatus == null) ? 43 : $bindStatus.hashCode());
    }
}
