/*
 * Carries the input for checking a physical card by a face-to-face code before use: the card
 * secret, a merchant order number and an integer check scenario. It stands alone as Serializable
 * rather than extending PrepayCardAccountRequest. equals and hashCode cover all three fields, so
 * requests with the same secret but a different order number or scenario are different objects for
 * hashing and lookup.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.storage;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 实体卡面对面码预校验入参DTO
 */
public class PrepayCardEntityCardQrCodePreCheckRequest implements Serializable {
	/**
	 * A fixed id keeps earlier serialized instances readable after recompiling; changing it makes
	 * those bytes fail to deserialize.
	 */
	private static final long serialVersionUID = 499045058649161846L;

	/**
	 * 卡密
	 */
	private String cardSecret;

	/**
	 * 商户订单号
	 */
	private String relationOrderNo;

	/**
	 * 校验场景
	 */
	private Integer orderType;

	/**
	 * Reflection prints every non-static, non-transient field, including cardSecret, with no
	 * per-field code here.
	 */
	@Override
	public String toString() {
		return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}

    public String getCardSecret() {
        return cardSecret;
    }

    public String getRelationOrderNo() {
        return relationOrderNo;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setCardSecret(String cardSecret) {
        this.cardSecret = cardSecret;
    }

    public void setRelationOrderNo(String relationOrderNo) {
        this.relationOrderNo = relationOrderNo;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    /**
     * Fields are compared in declaration order; two nulls match, and a null against a value does
     * not.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PrepayCardEntityCardQrCodePreCheckRequest)) return false;
        final PrepayCardEntityCardQrCodePreCheckRequest other = (PrepayCardEntityCardQrCodePreCheckRequest) o;
        // The reverse canEqual check keeps equals symmetric with subclasses that narrow it.
        if (!other.canEqual((Object) this)) return false;
        final Object this$cardSecret = this.getCardSecret();
        final Object other$cardSecret = other.getCardSecret();
        if (this$cardSecret == null ? other$cardSecret != null : !this$cardSecret.equals(other$cardSecret))
            return false;
        final Object this$relationOrderNo = this.getRelationOrderNo();
        final Object other$relationOrderNo = other.getRelationOrderNo();
        if (this$relationOrderNo == null ? other$relationOrderNo != null : !this$relationOrderNo.equals(other$relationOrderNo))
            return false;
        final Object this$orderType = this.getOrderType();
        final Object other$orderType = other.getOrderType();
        // Integer.equals compares values, so equal scenario codes match even when boxed
        // separately.
        if (this$orderType == null ? other$orderType != null : !this$orderType.equals(other$orderType)) return false;
        return true;
    }

    /**
     * Protected and not an override, since Object declares no canEqual; a subclass with extra
     * fields should override it.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PrepayCardEntityCardQrCodePreCheckRequest;
    }

    @Override
    public int hashCode() {
        // Hash is result * PRIME + field hash over the three fields in equals order, with 43 for
        // null, so equal objects hash the same.
        final int PRIME = 59;
        int result = 1;
        final Object $cardSecret = this.getCardSecret();
        result = result * PRIME + ($cardSecret == null ? 43 : $cardSecret.hashCode());
        final Object $relationOrderNo = this.getRelationOrderNo();
        result = result * PRIME + ($relationOrderNo == null ? 43 : $relationOrderNo.hashCode());
        final Object $orderType = this.getOrderType();
        result = result * PRIME + ($orderType == null ? 43 : $orderType.hashCode());
        return result;
    }
}
