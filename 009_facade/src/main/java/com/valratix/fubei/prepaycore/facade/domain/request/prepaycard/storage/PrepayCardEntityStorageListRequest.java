/*
 * Asks for the stock movement records tied to one related order number, such as a purchase or
 * sales order number, and an integer order type, on top of PrepayCardAccountRequest. equals and
 * hashCode look only at these two fields and never call the parent's versions, so requests that
 * differ only in inherited fields compare equal.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.storage;

import com.valratix.fubei.prepaycore.facade.domain.request.PrepayCardAccountRequest;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 根据关联订单号、订单类型查询库存流水请求
 *
 */
public class PrepayCardEntityStorageListRequest extends PrepayCardAccountRequest {
    /**
     * 关联订单号：订单号、采购单号、销售单号或出库单号
     */
    private String relationOrderNo;
    /**
     * 订单类型：采购订单、销售订单、销售出库、作废出库
     */
    private Integer orderType;

    /**
     * Reflection prints all non-static, non-transient fields, superclass fields included.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    public String getRelationOrderNo() {
        return relationOrderNo;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setRelationOrderNo(String relationOrderNo) {
        this.relationOrderNo = relationOrderNo;
    }

    /**
     * A boxed Integer, so the order type may be null if unset.
     */
    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    /**
     * Compares the order number, then the type; nulls match each other, and Integer.equals
     * compares values rather than identity.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PrepayCardEntityStorageListRequest)) return false;
        final PrepayCardEntityStorageListRequest other = (PrepayCardEntityStorageListRequest) o;
        // The reverse canEqual call keeps equality symmetric if a subclass overrides canEqual.
        if (!other.canEqual((Object) this)) return false;
        final Object this$relationOrderNo = this.getRelationOrderNo();
        final Object other$relationOrderNo = other.getRelationOrderNo();
        if (this$relationOrderNo == null ? other$relationOrderNo != null : !this$relationOrderNo.equals(other$relationOrderNo))
            return false;
        final Object this$orderType = this.getOrderType();
        final Object other$orderType = other.getOrderType();
        if (this$orderType == null ? other$orderType != null : !this$orderType.equals(other$orderType)) return false;
        return true;
    }

    /**
     * Subclasses that add fields should override this to accept only their own type.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof PrepayCardEntityStorageListRequest;
    }

    @Override
    public int hashCode() {
        // Two fields fold as result * PRIME + hash, with 43 for null; both null gives (1 * 59 + 43) *
        // 59 + 43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $relationOrderNo = this.getRelationOrderNo();
        result = result * PRIME + ($relationOrderNo == null ? 43 : $relationOrderNo.hashCode());
        final Object $orderType = this.getOrderType();
        result = result * PRIME + ($orderType == null ? 43 : $orderType.hashCode());
        return result;
    }
}
