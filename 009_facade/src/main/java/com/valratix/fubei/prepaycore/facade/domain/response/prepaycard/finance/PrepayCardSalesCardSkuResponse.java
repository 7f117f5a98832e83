/*
 * Holds one SKU row of prepaid card sales, refund and income figures as a plain mutable bean that
 * callers fill through the setters and read through the getters. Nothing here computes, totals or
 * checks a value. Every numeric field is a wrapper type, so each may be null, and null is kept
 * distinct from zero throughout. equals and hashCode read the same 22 fields through the getters
 * in the same order, so instances that compare equal always hash alike. toString prints the fields
 * by reflection, and the SPU response carries these rows in a list.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.finance;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Every instance field is a String, BigDecimal or Integer, all of which are Serializable, so an
 * instance serializes without custom hooks.
 */
public class PrepayCardSalesCardSkuResponse implements Serializable {
    /**
     * Pinned so that serialized forms stay compatible when fields are added or removed; changing
     * the number makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -4593497213789229767L;
    /**
     * Only String field and the first one equals and hashCode examine; like every other field it
     * may be null, and equals treats null as matching only null.
     */
    private String cardSkuId;
    /**
     * 面值
     */
    private BigDecimal cardAmount;
    /**
     * 售价
     */
    private BigDecimal cardPrice;
    /**
     * 卖卡数量
     */
    private Integer salesCardNumber;
    /**
     * 卖卡数量
     */
    private Integer minaSalesCardNumber;
    /**
     * 卖卡数量
     */
    private Integer backstageSalesCardNumber;

    /**
     * 卖卡金额
     */
    private BigDecimal salesCardAmount;
    /**
     * 卖卡金额
     */
    private BigDecimal minaSalesCardAmount;
    /**
     * 卖卡金额
     */
    private BigDecimal backstageSalesCardAmount;

    /**
     * 卖卡售价
     */
    private BigDecimal salesCardPrice;
    /**
     * 卖卡售价
     */
    private BigDecimal minaSalesCardPrice;
    /**
     * 卖卡售价
     */
    private BigDecimal backstageSalesCardPrice;

    /**
     * 手续费
     */
    private BigDecimal fee;

    /**
     * 退卡数量
     */
    private Integer refundCardNumber;
    /**
     * 退卡数量
     */
    private Integer minaRefundCardNumber;
    /**
     * 退卡数量
     */
    private Integer backstageRefundCardNumber;

    /**
     * 退卡金额
     */
    private BigDecimal refundCardPrice;
    /**
     * 退卡金额
     */
    private BigDecimal minaRefundCardPrice;
    /**
     * 退卡金额
     */
    private BigDecimal backstageRefundCardPrice;

    /**
     * 总收入
     */
    private BigDecimal incomePrice;
    /**
     * 总收入
     */
    private BigDecimal minaIncomePrice;
    /**
     * 总收入
     */
    private BigDecimal backstageIncomePrice;

    /**
     * Output lists every field, including nulls, which makes it suitable for logging a whole row
     * without writing each getter out by hand.
     */
    @Override
    public String toString() {
        // SHORT_PREFIX_STYLE prints the simple class name followed by field=value pairs, for
        // example PrepayCardSalesCardSkuResponse[cardSkuId=<null>,cardAmount=10.00,...]; static
        // fields such as serialVersionUID are skipped by default.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    /**
     * Getters hand back the stored reference as is; equals and hashCode read fields only through
     * these getters, so a subclass that overrides one changes equality and hashing as well.
     */
    public String getCardSkuId() {
        return cardSkuId;
    }

    public BigDecimal getCardAmount() {
        return cardAmount;
    }

    public BigDecimal getCardPrice() {
        return cardPrice;
    }

    /**
     * Returns null when the count was never set, not 0; a caller that unboxes the result into an
     * int then gets a NullPointerException.
     */
    public Integer getSalesCardNumber() {
        return salesCardNumber;
    }

    public Integer getMinaSalesCardNumber() {
        return minaSalesCardNumber;
    }

    public Integer getBackstageSalesCardNumber() {
        return backstageSalesCardNumber;
    }

    /**
     * BigDecimal is immutable, so handing out the stored instance cannot let a caller alter this
     * object's amount.
     */
    public BigDecimal getSalesCardAmount() {
        return salesCardAmount;
    }

    public BigDecimal getMinaSalesCardAmount() {
        return minaSalesCardAmount;
    }

    public BigDecimal getBackstageSalesCardAmount() {
        return backstageSalesCardAmount;
    }

    public BigDecimal getSalesCardPrice() {
        return salesCardPrice;
    }

    public BigDecimal getMinaSalesCardPrice() {
        return minaSalesCardPrice;
    }

    public BigDecimal getBackstageSalesCardPrice() {
        return backstageSalesCardPrice;
    }

    /**
     * Fee is the only money figure that has no mina or backstage counterpart, so it is the only
     * one compared and hashed on its own.
     */
    public BigDecimal getFee() {
        return fee;
    }

    public Integer getRefundCardNumber() {
        return refundCardNumber;
    }

    public Integer getMinaRefundCardNumber() {
        return minaRefundCardNumber;
    }

    public Integer getBackstageRefundCardNumber() {
        return backstageRefundCardNumber;
    }

    public BigDecimal getRefundCardPrice() {
        return refundCardPrice;
    }

    public BigDecimal getMinaRefundCardPrice() {
        return minaRefundCardPrice;
    }

    public BigDecimal getBackstageRefundCardPrice() {
        return backstageRefundCardPrice;
    }

    public BigDecimal getIncomePrice() {
        return incomePrice;
    }

    public BigDecimal getMinaIncomePrice() {
        return minaIncomePrice;
    }

    public BigDecimal getBackstageIncomePrice() {
        return backstageIncomePrice;
    }

    /**
     * Setters store whatever they receive, including null or negative values; no setter
     * recalculates or checks any related field.
     */
    public void setCardSkuId(String cardSkuId) {
        this.cardSkuId = cardSkuId;
    }

    public void setCardAmount(BigDecimal cardAmount) {
        this.cardAmount = cardAmount;
    }

    public void setCardPrice(BigDecimal cardPrice) {
        this.cardPrice = cardPrice;
    }

    /**
     * The unprefixed, mina and backstage counts are set independently, and nothing in this class
     * keeps them consistent with each other.
     */
    public void setSalesCardNumber(Integer salesCardNumber) {
        this.salesCardNumber = salesCardNumber;
    }

    public void setMinaSalesCardNumber(Integer minaSalesCardNumber) {
        this.minaSalesCardNumber = minaSalesCardNumber;
    }

    public void setBackstageSalesCardNumber(Integer backstageSalesCardNumber) {
        this.backstageSalesCardNumber = backstageSalesCardNumber;
    }

    public void setSalesCardAmount(BigDecimal salesCardAmount) {
        this.salesCardAmount = salesCardAmount;
    }

    public void setMinaSalesCardAmount(BigDecimal minaSalesCardAmount) {
        this.minaSalesCardAmount = minaSalesCardAmount;
    }

    public void setBackstageSalesCardAmount(BigDecimal backstageSalesCardAmount) {
        this.backstageSalesCardAmount = backstageSalesCardAmount;
    }

    public void setSalesCardPrice(BigDecimal salesCardPrice) {
        this.salesCardPrice = salesCardPrice;
    }

    public void setMinaSalesCardPrice(BigDecimal minaSalesCardPrice) {
        this.minaSalesCardPrice = minaSalesCardPrice;
    }

    public void setBackstageSalesCardPrice(BigDecimal backstageSalesCardPrice) {
        this.backstageSalesCardPrice = backstageSalesCardPrice;
    }

    /**
     * Accepts any scale; new BigDecimal("1.5") and new BigDecimal("1.50") are stored as given and
     * later compare unequal in equals.
     */
    public void setFee(BigDecimal fee) {
        this.fee = fee;
    }

    public void setRefundCardNumber(Integer refundCardNumber) {
        this.refundCardNumber = refundCardNumber;
    }

    public void setMinaRefundCardNumber(Integer minaRefundCardNumber) {
        this.minaRefundCardNumber = minaRefundCardNumber;
    }

    public void setBackstageRefundCardNumber(Integer backstageRefundCardNumber) {
        this.backstageRefundCardNumber = backstageRefundCardNumber;
    }

    public void setRefundCardPrice(BigDecimal refundCardPrice) {
        this.refundCardPrice = refundCardPrice;
    }

    public void setMinaRefundCardPrice(BigDecimal minaRefundCardPrice) {
        this.minaRefundCardPrice = minaRefundCardPrice;
    }

    public void setBackstageRefundCardPrice(BigDecimal backstageRefundCardPrice) {
        this.backstageRefundCardPrice = backstageRefundCardPrice;
    }

    /**
     * The income fields are stored as given and are not derived from the sales, refund or fee
     * fields here.
     */
    public void setIncomePrice(BigDecimal incomePrice) {
        this.incomePrice = incomePrice;
    }

    public void setMinaIncomePrice(BigDecimal minaIncomePrice) {
        this.minaIncomePrice = minaIncomePrice;
    }

    public void setBackstageIncomePrice(BigDecimal backstageIncomePrice) {
        this.backstageIncomePrice = backstageIncomePrice;
    }

    /**
     * Compares field by field and returns false at the first mismatch, so the cost grows with how
     * many leading fields match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without any explicit
        // null check.
        if (!(o instanceof PrepayCardSalesCardSkuResponse)) {
            return false;
        }
        final PrepayCardSalesCardSkuResponse other = (PrepayCardSalesCardSkuResponse) o;
        // Asking the other object, not this one, keeps equals symmetric when a subclass overrides
        // canEqual to refuse instances of this class.
        if (!other.canEqual(this)) {
            return false;
        }
        Object this$cardSkuId = getCardSkuId();
        Object other$cardSkuId = other.getCardSkuId();
        // Two nulls count as equal, null against a value counts as unequal, and otherwise the
        // field's own equals decides.
        if (this$cardSkuId == null ? other$cardSkuId != null : !this$cardSkuId.equals(other$cardSkuId)) {
            return false;
        }
        Object this$cardAmount = getCardAmount();
        Object other$cardAmount = other.getCardAmount();
        // BigDecimal.equals also compares scale: an amount of 10.0 and one of 10.00 make the rows
        // unequal even though compareTo would call them the same.
        if (this$cardAmount == null ? other$cardAmount != null : !this$cardAmount.equals(other$cardAmount)) {
            return false;
        }
        Object this$cardPrice = getCardPrice();
        Object other$cardPrice = other.getCardPrice();
        if (this$cardPrice == null ? other$cardPrice != null : !this$cardPrice.equals(other$cardPrice)) {
            return false;
        }
        Object this$salesCardNumber = getSalesCardNumber();
        Object other$salesCardNumber = other.getSalesCardNumber();
        // Integer.equals compares values, so a null count and a count of 0 differ: null matches
        // only null.
        if (this$salesCardNumber == null ? other$salesCardNumber != null
                : !this$salesCardNumber.equals(other$salesCardNumber)) {
            return false;
        }
        Object this$minaSalesCardNumber = getMinaSalesCardNumber();
        Object other$minaSalesCardNumber = other.getMinaSalesCardNumber();
        if (this$minaSalesCardNumber == null ? other$minaSalesCardNumber != null
                : !this$minaSalesCardNumber.equals(other$minaSalesCardNumber)) {
            return false;
        }
        Object this$backstageSalesCardNumber = getBackstageSalesCardNumber();
        Object other$backstageSalesCardNumber = other.getBackstageSalesCardNumber();
        if (this$backstageSalesCardNumber == null ? other$backstageSalesCardNumber != null
                : !this$backstageSalesCardNumber.equals(other$backstageSalesCardNumber)) {
            return false;
        }
        Object this$salesCardAmount = getSalesCardAmount();
        Object other$salesCardAmount = other.getSalesCardAmount();
        if (this$salesCardAmount == null ? other$salesCardAmount != null
                : !this$salesCardAmount.equals(other$salesCardAmount)) {
            return false;
        }
        Object this$minaSalesCardAmount = getMinaSalesCardAmount();
        Object other$minaSalesCardAmount = other.getMinaSalesCardAmount();
        if (this$minaSalesCardAmount == null ? other$minaSalesCardAmount != null
                : !this$minaSalesCardAmount.equals(other$minaSalesCardAmount)) {
            return false;
        }
        Object this$backstageSalesCardAmount = getBackstageSalesCardAmount();
        Object other$backstageSalesCardAmount = other.getBackstageSalesCardAmount();
        if (this$backstageSalesCardAmount == null ? other$backstageSalesCardAmount != null
                : !this$backstageSalesCardAmount.equals(other$backstageSalesCardAmount)) {
            return false;
        }
        Object this$salesCardPrice = getSalesCardPrice();
        Object other$salesCardPrice = other.getSalesCardPrice();
        if (this$salesCardPrice == null ? other$salesCardPrice != null
                : !this$salesCardPrice.equals(other$salesCardPrice)) {
            return false;
        }
        Object this$minaSalesCardPrice = getMinaSalesCardPrice();
        Object other$minaSalesCardPrice = other.getMinaSalesCardPrice();
        if (this$minaSalesCardPrice == null ? other$minaSalesCardPrice != null
                : !this$minaSalesCardPrice.equals(other$minaSalesCardPrice)) {
            return false;
        }
        Object this$backstageSalesCardPrice = getBackstageSalesCardPrice();
        Object other$backstageSalesCardPrice = other.getBackstageSalesCardPrice();
        if (this$backstageSalesCardPrice == null ? other$backstageSalesCardPrice != null
                : !this$backstageSalesCardPrice.equals(other$backstageSalesCardPrice)) {
            return false;
        }
        Object this$fee = getFee();
        Object other$fee = other.getFee();
        // Fee follows the same scale-sensitive BigDecimal comparison as the other money fields.
        if (this$fee == null ? other$fee != null : !this$fee.equals(other$fee)) {
            return false;
        }
        Object this$refundCardNumber = getRefundCardNumber();
        Object other$refundCardNumber = other.getRefundCardNumber();
        if (this$refundCardNumber == null ? other$refundCardNumber != null
                : !this$refundCardNumber.equals(other$refundCardNumber)) {
            return false;
        }
        Object this$minaRefundCardNumber = getMinaRefundCardNumber();
        Object other$minaRefundCardNumber = other.getMinaRefundCardNumber();
        if (this$minaRefundCardNumber == null ? other$minaRefundCardNumber != null
                : !this$minaRefundCardNumber.equals(other$minaRefundCardNumber)) {
            return false;
        }
        Object this$backstageRefundCardNumber = getBackstageRefundCardNumber();
        Object other$backstageRefundCardNumber = other.getBackstageRefundCardNumber();
        if (this$backstageRefundCardNumber == null ? other$backstageRefundCardNumber != null
                : !this$backstageRefundCardNumber.equals(other$backstageRefundCardNumber)) {
            return false;
        }
        Object this$refundCardPrice = getRefundCardPrice();
        Object other$refundCardPrice = other.getRefundCardPrice();
        if (this$refundCardPrice == null ? other$refundCardPrice != null
                : !this$refundCardPrice.equals(other$refundCardPrice)) {
            return false;
        }
        Object this$minaRefundCardPrice = getMinaRefundCardPrice();
        Object other$minaRefundCardPrice = other.getMinaRefundCardPrice();
        if (this$minaRefundCardPrice == null ? other$minaRefundCardPrice != null
                : !this$minaRefundCardPrice.equals(other$minaRefundCardPrice)) {
            return false;
        }
        Object this$backstageRefundCardPrice = getBackstageRefundCardPrice();
        Object other$backstageRefundCardPrice = other.getBackstageRefundCardPrice();
        if (this$backstageRefundCardPrice == null ? other$backstageRefundCardPrice != null
                : !this$backstageRefundCardPrice.equals(other$backstageRefundCardPrice)) {
            return false;
        }
        Object this$incomePrice = getIncomePrice();
        Object other$incomePrice = other.getIncomePrice();
        if (this$incomePrice == null ? other$incomePrice != null : !this$incomePrice.equals(other$incomePrice)) {
            return false;
        }
        Object this$minaIncomePrice = getMinaIncomePrice();
        Object other$minaIncomePrice = other.getMinaIncomePrice();
        if (this$minaIncomePrice == null ? other$minaIncomePrice != null
                : !this$minaIncomePrice.equals(other$minaIncomePrice)) {
            return false;
        }
        Object this$backstageIncomePrice = getBackstageIncomePrice();
        Object other$backstageIncomePrice = other.getBackstageIncomePrice();
        if (this$backstageIncomePrice == null ? other$backstageIncomePrice != null
                : !this$backstageIncomePrice.equals(other$backstageIncomePrice)) {
            return false;
        }
        // Reached only after all 22 fields matched.
        return true;
    }

    /**
     * A subclass that adds its own fields can override this to return false for plain instances,
     * which keeps equals symmetric in both directions.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PrepayCardSalesCardSkuResponse;
    }

    /**
     * Folds the same 22 fields that equals compares, so equal objects always yield equal hashes.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the field's hash, with 43
        // standing in for a null field.
        final int PRIME = 59;
        int result = 1;
        Object $cardSkuId = getCardSkuId();
        // With cardSkuId and cardAmount both null, the first step gives 1*59+43 = 102 and the
        // second gives 102*59+43 = 6061.
        result = result * PRIME + ($cardSkuId == null ? 43 : $cardSkuId.hashCode());
        Object $cardAmount = getCardAmount();
        result = result * PRIME + ($cardAmount == null ? 43 : $cardAmount.hashCode());
        Object $cardPrice = getCardPrice();
        result = result * PRIME + ($cardPrice == null ? 43 : $cardPrice.hashCode());
        Object $salesCardNumber = getSalesCardNumber();
        result = result * PRIME + ($salesCardNumber == null ? 43 : $salesCardNumber.hashCode());
        Object $minaSalesCardNumber = getMinaSalesCardNumber();
        result = result * PRIME + ($minaSalesCardNumber == null ? 43 : $minaSalesCardNumber.hashCode());
        Object $backstageSalesCardNumber = getBackstageSalesCardNumber();
        result = result * PRIME + ($backstageSalesCardNumber == null ? 43 : $backstageSalesCardNumber.hashCode());
        Object $salesCardAmount = getSalesCardAmount();
        // BigDecimal.hashCode depends on scale, so 10.0 and 10.00 produce different contributions
        // here, in step with equals.
        result = result * PRIME + ($salesCardAmount == null ? 43 : $salesCardAmount.hashCode());
        Object $minaSalesCardAmount = getMinaSalesCardAmount();
        result = result * PRIME + ($minaSalesCardAmount == null ? 43 : $minaSalesCardAmount.hashCode());
        Object $backstageSalesCardAmount = getBackstageSalesCardAmount();
        result = result * PRIME + ($backstageSalesCardAmount == null ? 43 : $backstageSalesCardAmount.hashCode());
        Object $salesCardPrice = getSalesCardPrice();
        result = result * PRIME + ($salesCardPrice == null ? 43 : $salesCardPrice.hashCode());
        Object $minaSalesCardPrice = getMinaSalesCardPrice();
        result = result * PRIME + ($minaSalesCardPrice == null ? 43 : $minaSalesCardPrice.hashCode());
        Object $backstageSalesCardPrice = getBackstageSalesCardPrice();
        result = result * PRIME + ($backstageSalesCardPrice == null ? 43 : $backstageSalesCardPrice.hashCode());
        Object $fee = getFee();
        result = result * PRIME + ($fee == null ? 43 : $fee.hashCode());
        Object $refundCardNumber = getRefundCardNumber();
        result = result * PRIME + ($refundCardNumber == null ? 43 : $refundCardNumber.hashCode());
        Object $minaRefundCardNumber = getMinaRefundCardNumber();
        result = result * PRIME + ($minaRefundCardNumber == null ? 43 : $minaRefundCardNumber.hashCode());
        Object $backstageRefundCardNumber = getBackstageRefundCardNumber();
        result = result * PRIME + ($backstageRefundCardNumber == null ? 43 : $backstageRefundCardNumber.hashCode());
        Object $refundCardPrice = getRefundCardPrice();
        result = result * PRIME + ($refundCardPrice == null ? 43 : $refundCardPrice.hashCode());
        Object $minaRefundCardPrice = getMinaRefundCardPrice();
        result = result * PRIME + ($minaRefundCardPrice == null ? 43 : $minaRefundCardPrice.hashCode());
        Object $backstageRefundCardPrice = getBackstageRefundCardPrice();
        result = result * PRIME + ($backstageRefundCardPrice == null ? 43 : $backstageRefundCardPrice.hashCode());
        Object $incomePrice = getIncomePrice();
        result = result * PRIME + ($incomePrice == null ? 43 : $incomePrice.hashCode());
        Object $minaIncomePrice = getMinaIncomePrice();
        result = result * PRIME + ($minaIncomePrice == null ? 43 : $minaIncomePrice.hashCode());
        Object $backstageIncomePrice = getBackstageIncomePrice();
        result = result * PRIME + ($backstageIncomePrice == null ? 43 : $backstageIncomePrice.hashCode());
        // int arithmetic wraps silently once the running value exceeds the int range over 22
        // steps; only the consistency with equals matters, not the magnitude.
        return result;
    }
}
