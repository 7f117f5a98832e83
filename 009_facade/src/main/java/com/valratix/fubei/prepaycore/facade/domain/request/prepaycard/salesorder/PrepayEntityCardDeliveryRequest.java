/*
 * Carries a request to ship physical cards out against a sales order: the card numbers to release
 * and the order they belong to, on top of what PrepayCardAccountRequest holds. equals and hashCode
 * look only at these two fields and never call the parent's versions, so requests that differ only
 * in inherited fields compare equal. toString prints fields by reflection, including those
 * declared in superclasses.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.salesorder;

import com.valratix.fubei.prepaycore.facade.domain.request.PrepayCardAccountRequest;

import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 出库申请
 * 
 * 物理卡出库申请
 */
public class PrepayEntityCardDeliveryRequest extends PrepayCardAccountRequest {


	/**
	 * 卡号
	 */
	private List<String> cardNoList;

	/**
	 * 销售订单号
	 */
	private String salesOrderNo;

	/**
	 * ReflectionToStringBuilder reads every non-static, non-transient field by reflection, so new
	 * fields appear in the output without editing this method.
	 */
	@Override
	public String toString() {
		return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}

    public List<String> getCardNoList() {
        return cardNoList;
    }

    public String getSalesOrderNo() {
        return salesOrderNo;
    }

    public void setCardNoList(List<String> cardNoList) {
        this.cardNoList = cardNoList;
    }

    public void setSalesOrderNo(String salesOrderNo) {
        this.salesOrderNo = salesOrderNo;
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false; two nulls
     * count as equal, and a null against a value does not.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PrepayEntityCardDeliveryRequest)) return false;
        final PrepayEntityCardDeliveryRequest other = (PrepayEntityCardDeliveryRequest) o;
        // Asking the other object whether it accepts this type keeps equality symmetric when a
        // subclass overrides canEqual to reject plain instances of this class.
        if (!other.canEqual((Object) this)) return false;
        final Object this$cardNoList = this.getCardNoList();
        final Object other$cardNoList = other.getCardNoList();
        // List.equals compares element by element in order, so the same card numbers in a
        // different order make the requests unequal.
        if (this$cardNoList == null ? other$cardNoList != null : !this$cardNoList.equals(other$cardNoList))
            return false;
        final Object this$salesOrderNo = this.getSalesOrderNo();
        final Object other$salesOrderNo = other.getSalesOrderNo();
        if (this$salesOrderNo == null ? other$salesOrderNo != null : !this$salesOrderNo.equals(other$salesOrderNo))
            return false;
        return true;
    }

    /**
     * Subclasses that add fields should override this to accept only their own type, or equals
     * stops being symmetric.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof PrepayEntityCardDeliveryRequest;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result * PRIME + field hash, with 43 standing in for null; two null
        // fields give (1 * 59 + 43) * 59 + 43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $cardNoList = this.getCardNoList();
        result = result * PRIME + ($cardNoList == null ? 43 : $cardNoList.hashCode());
        final Object $salesOrderNo = this.getSalesOrderNo();
        result = result * PRIME + ($salesOrderNo == null ? 43 : $salesOrderNo.hashCode());
        return result;
    }
}
