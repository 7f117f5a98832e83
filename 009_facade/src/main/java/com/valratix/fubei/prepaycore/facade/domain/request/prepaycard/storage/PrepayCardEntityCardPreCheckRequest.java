/*
 * Carries the input for checking a physical card before use: the card number, the related order
 * number and an integer check scenario. Unlike the account-based requests, it stands alone as
 * Serializable rather than extending PrepayCardAccountRequest. equals and hashCode cover all three
 * fields, with nulls treated as equal to each other.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.storage;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 实体卡预校验入参DTO
 */
public class PrepayCardEntityCardPreCheckRequest implements Serializable {

	/**
	 * A fixed id keeps instances serialized earlier deserializable after recompiling; changing it
	 * breaks those stored or in-flight bytes.
	 */
	private static final long serialVersionUID = -1144363322183063811L;

	/**
	 * 卡号
	 */
	private String cardNo;

	/**
	 * 关联订单号
	 */
	private String relationOrderNo;

	/**
	 * 校验场景
	 */
	private Integer orderType;

	/**
	 * Prints every non-static, non-transient field found by reflection, so added fields show up
	 * without edits.
	 */
	@Override
	public String toString() {
		return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}

    public String getCardNo() {
        return cardNo;
    }

    public String getRelationOrderNo() {
        return relationOrderNo;
    }

    /**
     * Boxed Integer, so the scenario may be null when a caller never sets it.
     */
    public Integer getOrderType() {
        return orderType;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setRelationOrderNo(String relationOrderNo) {
        this.relationOrderNo = relationOrderNo;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false; two nulls
     * match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PrepayCardEntityCardPreCheckRequest)) return false;
        final PrepayCardEntityCardPreCheckRequest other = (PrepayCardEntityCardPreCheckRequest) o;
        // Calling canEqual on the other object keeps equality symmetric if a subclass overrides
        // canEqual.
        if (!other.canEqual((Object) this)) return false;
        final Object this$cardNo = this.getCardNo();
        final Object other$cardNo = other.getCardNo();
        if (this$cardNo == null ? other$cardNo != null : !this$cardNo.equals(other$cardNo)) return false;
        final Object this$relationOrderNo = this.getRelationOrderNo();
        final Object other$relationOrderNo = other.getRelationOrderNo();
        if (this$relationOrderNo == null ? other$relationOrderNo != null : !this$relationOrderNo.equals(other$relationOrderNo))
            return false;
        final Object this$orderType = this.getOrderType();
        final Object other$orderType = other.getOrderType();
        // Integer.equals compares values, so two separately boxed scenario codes with the same
        // number are equal even when they are not the same object.
        if (this$orderType == null ? other$orderType != null : !this$orderType.equals(other$orderType)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof PrepayCardEntityCardPreCheckRequest;
    }

    @Override
    public int hashCode() {
        // Three fields fold as result * PRIME + hash; with all null the result is ((1 * 59 + 43) * 59
        // + 43) * 59 + 43 = 357642.
        final int PRIME = 59;
        int result = 1;
        final Object $cardNo = this.getCardNo();
        result = result * PRIME + ($cardNo == null ? 43 : $cardNo.hashCode());
        final Object $relationOrderNo = this.getRelationOrderNo();
        result = result * PRIME + ($relationOrderNo == null ? 43 : $relationOrderNo.hashCode());
        final Object $orderType = this.getOrderType();
        result = result * PRIME + ($orderType == null ? 43 : $orderType.hashCode());
        return result;
    }
}
