/*
 * Holds one order record as a serializable bean: identifier strings, a pay platform code,
 * BigDecimal amounts with rate and fee pairs for several parties, two Long times, a pay status and
 * free text. Callers fill it through setters and read it back through getters. No method checks
 * that amounts, rates and fees agree with one another. Every String setter trims its argument and
 * passes null through, while every numeric setter stores the value exactly as given. equals and
 * hashCode both walk every instance field through its getter in the same order, treating two nulls
 * as equal, and toString prints the same fields.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serialization covers every non-static field below, and serialVersionUID is fixed. A field added
 * later therefore deserializes as null from data written before it existed.
 */
public class FbsPlatformOrder implements Serializable {
    
    /**
     * Identifier strings such as this one are stored trimmed by their setters, so a value read
     * back may be shorter than the one passed in, and equality and hashing use the trimmed value.
     */
    private String orderSn;

    private String lpOrderSn;

    private String subMerchantId;
    
    private String unionStoreCodeOrderSn;
    
    /**
     * Unlike the identifier fields, payPlatform is a boxed Integer with no normalisation, and null
     * stays distinct from every code in equals and hashCode.
     */
    private Integer payPlatform; 

    private String payCompanyId;

    private String agencyId;

    private String merchantId;

    /**
     * 实付金额（用户付的钱）
     */
    private BigDecimal realMoney;

    /**
     * 交易金额（单位：元）
     */
    private BigDecimal netMoney;
    
    /**
     * 分店实际到账金额
     */
    private BigDecimal mchMoney;

    /**
     * 手续费成本比例
     */
    private BigDecimal lpCostRate;

    /**
     * 手续费成本（单位：元）
     */
    private BigDecimal lpCostFee;

    /**
     * 支付公司分成比例
     */
    private BigDecimal payCompanyCommissionRate;

    /**
     * 支付公司分成金额（单位：元）
     */
    private BigDecimal payCompanyCommissionFee;

    /**
     * 代理商分成比例
     */
    private BigDecimal agencyCommissionRate;

    /**
     * 代理商分成金额（单位：元）
     */
    private BigDecimal agencyCommissionFee;

    /**
     * 商户分成比例
     */
    private BigDecimal merchantCommissionRate;

    /**
     * 商户分成金额（单位：元）
     */
    private BigDecimal merchantCommissionFee;

    /**
     * 上级商户分成比例
     */
    private BigDecimal superiorMerchantProfitsRate;

    /**
     * 上级商户分成金额（单位：元）
     */
    private BigDecimal superiorMerchantProfitsFee;

    /**
     * 上级商户id
     */
    private String superiorMerchantId;

    /**
     * Times are stored exactly as given and the class applies no unit or time zone. null is kept
     * and compared as its own value, distinct from 0L.
     */
    private Long createTime;

    private Long verifyTime;

    /**
     * 支付状态 -1:支付失败 0：未支付 1:支付成功
     */
    private Integer payStatus;

    /**
     * remarks is trimmed like the identifiers, so leading and trailing spaces, tabs or newlines in
     * free text are dropped on set.
     */
    private String remarks;

    /**
     * apiNotifyUrl is trimmed on set as well. The class only stores it and never opens or checks
     * it.
     */
    private String apiNotifyUrl;

    /**
     * Fixed at 1 so the serialized class identity does not change when the class is recompiled.
     * Changing it makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        // This is the trim rule shared by every String setter. setOrderSn("  A100 ") stores
        // "A100", setOrderSn("   ") stores the empty string, and setOrderSn(null) stores null
        // without throwing.
        this.orderSn = orderSn == null ? null : orderSn.trim();
    }

    public String getLpOrderSn() {
        return lpOrderSn;
    }

    public void setLpOrderSn(String lpOrderSn) {
        this.lpOrderSn = lpOrderSn == null ? null : lpOrderSn.trim();
    }

    public String getSubMerchantId() {
        return subMerchantId;
    }

    public void setSubMerchantId(String subMerchantId) {
        this.subMerchantId = subMerchantId == null ? null : subMerchantId.trim();
    }

    public String getUnionStoreCodeOrderSn() {
        return unionStoreCodeOrderSn;
    }

    public void setUnionStoreCodeOrderSn(String unionStoreCodeOrderSn) {
        this.unionStoreCodeOrderSn = unionStoreCodeOrderSn == null ? null : unionStoreCodeOrderSn.trim();
    }

    public Integer getPayPlatform() {
        return payPlatform;
    }

    public void setPayPlatform(Integer payPlatform) {
        // Stored without any range check, so any Integer is accepted, including negatives or null.
        this.payPlatform = payPlatform;
    }

    public String getPayCompanyId() {
        return payCompanyId;
    }

    public void setPayCompanyId(String payCompanyId) {
        this.payCompanyId = payCompanyId == null ? null : payCompanyId.trim();
    }

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId == null ? null : agencyId.trim();
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId == null ? null : merchantId.trim();
    }

    public BigDecimal getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(BigDecimal realMoney) {
        // The BigDecimal keeps its own scale, which matters for equals and hashCode: they treat
        // 10.0 and 10.00 as different amounts even though compareTo calls them equal.
        this.realMoney = realMoney;
    }

    public BigDecimal getNetMoney() {
        return netMoney;
    }

    public void setNetMoney(BigDecimal netMoney) {
        this.netMoney = netMoney;
    }

    public BigDecimal getMchMoney() {
        return mchMoney;
    }

    public void setMchMoney(BigDecimal mchMoney) {
        this.mchMoney = mchMoney;
    }

    public BigDecimal getLpCostRate() {
        return lpCostRate;
    }

    public void setLpCostRate(BigDecimal lpCostRate) {
        // Rate and fee are set independently. Nothing here computes lpCostFee from lpCostRate and
        // an amount, and the same holds for every other rate and fee pair, so callers must keep
        // each pair consistent themselves.
        this.lpCostRate = lpCostRate;
    }

    public BigDecimal getLpCostFee() {
        return lpCostFee;
    }

    public void setLpCostFee(BigDecimal lpCostFee) {
        this.lpCostFee = lpCostFee;
    }

    public BigDecimal getPayCompanyCommissionRate() {
        return payCompanyCommissionRate;
    }

    public void setPayCompanyCommissionRate(BigDecimal payCompanyCommissionRate) {
        this.payCompanyCommissionRate = payCompanyCommissionRate;
    }

    public BigDecimal getPayCompanyCommissionFee() {
        return payCompanyCommissionFee;
    }

    public void setPayCompanyCommissionFee(BigDecimal payCompanyCommissionFee) {
        this.payCompanyCommissionFee = payCompanyCommissionFee;
    }

    public BigDecimal getAgencyCommissionRate() {
        return agencyCommissionRate;
    }

    public void setAgencyCommissionRate(BigDecimal agencyCommissionRate) {
        this.agencyCommissionRate = agencyCommissionRate;
    }

    public BigDecimal getAgencyCommissionFee() {
        return agencyCommissionFee;
    }

    public void setAgencyCommissionFee(BigDecimal agencyCommissionFee) {
        this.agencyCommissionFee = agencyCommissionFee;
    }

    public BigDecimal getMerchantCommissionRate() {
        return merchantCommissionRate;
    }

    public void setMerchantCommissionRate(BigDecimal merchantCommissionRate) {
        this.merchantCommissionRate = merchantCommissionRate;
    }

    public BigDecimal getMerchantCommissionFee() {
        return merchantCommissionFee;
    }

    public void setMerchantCommissionFee(BigDecimal merchantCommissionFee) {
        this.merchantCommissionFee = merchantCommissionFee;
    }

    public BigDecimal getSuperiorMerchantProfitsRate() {
        return superiorMerchantProfitsRate;
    }

    public void setSuperiorMerchantProfitsRate(BigDecimal superiorMerchantProfitsRate) {
        this.superiorMerchantProfitsRate = superiorMerchantProfitsRate;
    }

    public BigDecimal getSuperiorMerchantProfitsFee() {
        return superiorMerchantProfitsFee;
    }

    public void setSuperiorMerchantProfitsFee(BigDecimal superiorMerchantProfitsFee) {
        this.superiorMerchantProfitsFee = superiorMerchantProfitsFee;
    }

    public String getSuperiorMerchantId() {
        return superiorMerchantId;
    }

    public void setSuperiorMerchantId(String superiorMerchantId) {
        this.superiorMerchantId = superiorMerchantId == null ? null : superiorMerchantId.trim();
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getVerifyTime() {
        return verifyTime;
    }

    public void setVerifyTime(Long verifyTime) {
        this.verifyTime = verifyTime;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        // Any Integer is accepted here. Values outside the three listed on the field are not
        // rejected.
        this.payStatus = payStatus;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks == null ? null : remarks.trim();
    }

    public String getApiNotifyUrl() {
        return apiNotifyUrl;
    }

    public void setApiNotifyUrl(String apiNotifyUrl) {
        this.apiNotifyUrl = apiNotifyUrl == null ? null : apiNotifyUrl.trim();
    }

    @Override
    public String toString() {
        // Builds a single line of the simple class name followed by every field as name=value,
        // with null fields printed as "null".
        StringBuilder sb = new StringBuilder();
        // getSimpleName reflects the runtime class, so an FbsPlatformOrderExt prints its own name
        // here.
        sb.append(getClass().getSimpleName());
        sb.append(" [");
        // Prints the value-based hashCode below, not an identity hash. Two equal orders therefore
        // show the same Hash, and changing any field changes it.
        sb.append("Hash = ").append(hashCode());
        sb.append(", orderSn=").append(orderSn);
        sb.append(", lpOrderSn=").append(lpOrderSn);
        sb.append(", subMerchantId=").append(subMerchantId);
        sb.append(", unionStoreCodeOrderSn=").append(unionStoreCodeOrderSn);
        sb.append(", payPlatform=").append(payPlatform);
        sb.append(", payCompanyId=").append(payCompanyId);
        sb.append(", agencyId=").append(agencyId);
        sb.append(", merchantId=").append(merchantId);
        sb.append(", realMoney=").append(realMoney);
        sb.append(", netMoney=").append(netMoney);
        sb.append(", mchMoney=").append(mchMoney);
        sb.append(", lpCostRate=").append(lpCostRate);
        sb.append(", lpCostFee=").append(lpCostFee);
        sb.append(", payCompanyCommissionRate=").append(payCompanyCommissionRate);
        sb.append(", payCompanyCommissionFee=").append(payCompanyCommissionFee);
        sb.append(", agencyCommissionRate=").append(agencyCommissionRate);
        sb.append(", agencyCommissionFee=").append(agencyCommissionFee);
        sb.append(", merchantCommissionRate=").append(merchantCommissionRate);
        sb.append(", merchantCommissionFee=").append(merchantCommissionFee);
        sb.append(", superiorMerchantProfitsRate=").append(superiorMerchantProfitsRate);
        sb.append(", superiorMerchantProfitsFee=").append(superiorMerchantProfitsFee);
        sb.append(", superiorMerchantId=").append(superiorMerchantId);
        sb.append(", createTime=").append(createTime);
        sb.append(", verifyTime=").append(verifyTime);
        sb.append(", payStatus=").append(payStatus);
        sb.append(", remarks=").append(remarks);
        sb.append(", apiNotifyUrl=").append(apiNotifyUrl);
        // Appends the static constant, which is 1 for every instance.
        sb.append(", serialVersionUID=").append(serialVersionUID);
        sb.append("]");
        return sb.toString();
    }

    @Override
    public boolean equals(Object that) {
        // A call with the same reference returns here before any field is compared.
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }
        // Comparing getClass rather than using instanceof means an FbsPlatformOrderExt never
        // equals an FbsPlatformOrder, even with identical field values, and keeps equals symmetric
        // across that subclass.
        if (getClass() != that.getClass()) {
            return false;
        }
        FbsPlatformOrder other = (FbsPlatformOrder) that;
        // Each clause is a null-safe comparison: both null counts as equal, one null as unequal,
        // and otherwise the field's own equals decides. The && chain stops at the first differing
        // field. BigDecimal fields compare both value and scale, so realMoney 5.0 against 5.00
        // makes two orders unequal.
        return (getOrderSn() == null ? other.getOrderSn() == null : getOrderSn().equals(other.getOrderSn()))
            && (getLpOrderSn() == null ? other.getLpOrderSn() == null : getLpOrderSn().equals(other.getLpOrderSn()))
            && (getSubMerchantId() == null ? other.getSubMerchantId() == null : getSubMerchantId().equals(other.getSubMerchantId()))
            && (getUnionStoreCodeOrderSn() == null ? other.getUnionStoreCodeOrderSn() == null : getUnionStoreCodeOrderSn().equals(other.getUnionStoreCodeOrderSn()))
            && (getPayPlatform() == null ? other.getPayPlatform() == null : getPayPlatform().equals(other.getPayPlatform()))
            && (getPayCompanyId() == null ? other.getPayCompanyId() == null : getPayCompanyId().equals(other.getPayCompanyId()))
            && (getAgencyId() == null ? other.getAgencyId() == null : getAgencyId().equals(other.getAgencyId()))
            && (getMerchantId() == null ? other.getMerchantId() == null : getMerchantId().equals(other.getMerchantId()))
            && (getRealMoney() == null ? other.getRealMoney() == null : getRealMoney().equals(other.getRealMoney()))
            && (getNetMoney() == null ? other.getNetMoney() == null : getNetMoney().equals(other.getNetMoney()))
            && (getMchMoney() == null ? other.getMchMoney() == null : getMchMoney().equals(other.getMchMoney()))
            && (getLpCostRate() == null ? other.getLpCostRate() == null : getLpCostRate().equals(other.getLpCostRate()))
            && (getLpCostFee() == null ? other.getLpCostFee() == null : getLpCostFee().equals(other.getLpCostFee()))
            && (getPayCompanyCommissionRate() == null ? other.getPayCompanyCommissionRate() == null : getPayCompanyCommissionRate().equals(other.getPayCompanyCommissionRate()))
            && (getPayCompanyCommissionFee() == null ? other.getPayCompanyCommissionFee() == null : getPayCompanyCommissionFee().equals(other.getPayCompanyCommissionFee()))
            && (getAgencyCommissionRate() == null ? other.getAgencyCommissionRate() == null : getAgencyCommissionRate().equals(other.getAgencyCommissionRate()))
            && (getAgencyCommissionFee() == null ? other.getAgencyCommissionFee() == null : getAgencyCommissionFee().equals(other.getAgencyCommissionFee()))
            && (getMerchantCommissionRate() == null ? other.getMerchantCommissionRate() == null : getMerchantCommissionRate().equals(other.getMerchantCommissionRate()))
            && (getMerchantCommissionFee() == null ? other.getMerchantCommissionFee() == null : getMerchantCommissionFee().equals(other.getMerchantCommissionFee()))
            && (getSuperiorMerchantProfitsRate() == null ? other.getSuperiorMerchantProfitsRate() == null : getSuperiorMerchantProfitsRate().equals(other.getSuperiorMerchantProfitsRate()))
            && (getSuperiorMerchantProfitsFee() == null ? other.getSuperiorMerchantProfitsFee() == null : getSuperiorMerchantProfitsFee().equals(other.getSuperiorMerchantProfitsFee()))
            && (getSuperiorMerchantId() == null ? other.getSuperiorMerchantId() == null : getSuperiorMerchantId().equals(other.getSuperiorMerchantId()))
            && (getCreateTime() == null ? other.getCreateTime() == null : getCreateTime().equals(other.getCreateTime()))
            && (getVerifyTime() == null ? other.getVerifyTime() == null : getVerifyTime().equals(other.getVerifyTime()))
            && (getPayStatus() == null ? other.getPayStatus() == null : getPayStatus().equals(other.getPayStatus()))
            && (getRemarks() == null ? other.getRemarks() == null : getRemarks().equals(other.getRemarks()))
            && (getApiNotifyUrl() == null ? other.getApiNotifyUrl() == null : getApiNotifyUrl().equals(other.getApiNotifyUrl()));
    }

    @Override
    public int hashCode() {
        // Folds the same fields in the same order as equals using the 31 multiplier, so equal
        // orders always hash alike. A null field contributes 0.
        final int prime = 31;
        int result = 1;
        // For example, with orderSn "A" (hash 65), result becomes 31*1+65 = 96. Each later field
        // multiplies the running value by 31 again, so int overflow wraps silently.
        result = prime * result + ((getOrderSn() == null) ? 0 : getOrderSn().hashCode());
        result = prime * result + ((getLpOrderSn() == null) ? 0 : getLpOrderSn().hashCode());
        result = prime * result + ((getSubMerchantId() == null) ? 0 : getSubMerchantId().hashCode());
        result = prime * result + ((getUnionStoreCodeOrderSn() == null) ? 0 : getUnionStoreCodeOrderSn().hashCode());
        result = prime * result + ((getPayPlatform() == null) ? 0 : getPayPlatform().hashCode());
        result = prime * result + ((getPayCompanyId() == null) ? 0 : getPayCompanyId().hashCode());
        result = prime * result + ((getAgencyId() == null) ? 0 : getAgencyId().hashCode());
        result = prime * result + ((getMerchantId() == null) ? 0 : getMerchantId().hashCode());
        result = prime * result + ((getRealMoney() == null) ? 0 : getRealMoney().hashCode());
        result = prime * result + ((getNetMoney() == null) ? 0 : getNetMoney().hashCode());
        result = prime * result + ((getMchMoney() == null) ? 0 : getMchMoney().hashCode());
        result = prime * result + ((getLpCostRate() == null) ? 0 : getLpCostRate().hashCode());
        result = prime * result + ((getLpCostFee() == null) ? 0 : getLpCostFee().hashCode());
        result = prime * result + ((getPayCompanyCommissionRate() == null) ? 0 : getPayCompanyCommissionRate().hashCode());
        result = prime * result + ((getPayCompanyCommissionFee() == null) ? 0 : getPayCompanyCommissionFee().hashCode());
        result = prime * result + ((getAgencyCommissionRate() == null) ? 0 : getAgencyCommissionRate().hashCode());
        result = prime * result + ((getAgencyCommissionFee() == null) ? 0 : getAgencyCommissionFee().hashCode());
        result = prime * result + ((getMerchantCommissionRate() == null) ? 0 : getMerchantCommissionRate().hashCode());
        result = prime * result + ((getMerchantCommissionFee() == null) ? 0 : getMerchantCommissionFee().hashCode());
        result = prime * result + ((getSuperiorMerchantProfitsRate() == null) ? 0 : getSuperiorMerchantProfitsRate().hashCode());
        result = prime * result + ((getSuperiorMerchantProfitsFee() == null) ? 0 : getSuperiorMerchantProfitsFee().hashCode());
        result = prime * result + ((getSuperiorMerchantId() == null) ? 0 : getSuperiorMerchantId().hashCode());
        result = prime * result + ((getCreateTime() == null) ? 0 : getCreateTime().hashCode());
        result = prime * result + ((getVerifyTime() == null) ? 0 : getVerifyTime().hashCode());
        result = prime * result + ((getPayStatus() == null) ? 0 : getPayStatus().hashCode());
        result = prime * result + ((getRemarks() == null) ? 0 : getRemarks().hashCode());
        result = prime * result + ((getApiNotifyUrl() == null) ? 0 : getApiNotifyUrl().hashCode());
        // The result depends on mutable fields. An order changed after being placed in a HashSet
        // or used as a HashMap key will no longer be found under its old hash.
        return result;
    }

}
