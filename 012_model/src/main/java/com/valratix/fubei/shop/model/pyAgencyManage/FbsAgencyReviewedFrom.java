/*
 * Collects the input for reviewing an agency under a pay company: the two ids, a status and update
 * time, a cap on codes that may be added, and two sets of three rates, one plain and one marked
 * bestpay. Both ids must be non-blank, and all six rates must be present with at most 5 integer
 * and 5 fraction digits each. status and updateTime carry no constraint. Unlike the openapi forms,
 * no snake-case naming is declared.
 */
package com.valratix.fubei.shop.model.pyAgencyManage;

import java.math.BigDecimal;

import javax.validation.constraints.Digits;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotBlank;

public class FbsAgencyReviewedFrom {

    /**
     *代理Id
     */
    @NotBlank
    private String payCompanyId;
    /**
     * NotBlank rejects a null, empty or whitespace-only agencyId.
     */
    @NotBlank
    private String agencyId;
    /**
     *状态
     */
    private Integer status;
    /**
     *更新时间
     */
    private Long updateTime;

    /**
     *返佣比例
     */
    @NotNull
    @Digits(integer = 5, fraction = 5)
    private BigDecimal payCompanyCommissionRate;

    /**
     *返佣比例
     */
    @NotNull
    @Digits(integer = 5, fraction = 5)
    private BigDecimal agencyCommissionRate;

    /**
     *可新增码数量
     */
    @Min(0)
    private Integer addCodeNum;

    /**
     * 商户分佣比例
     */
    @NotNull
    @Digits(integer = 5, fraction = 5)
    private BigDecimal merchantProfitsRate;

    /**
     *分佣给上级比例(bestpay)
     */
    @NotNull
    @Digits(integer = 5, fraction = 5)
    private BigDecimal bestpayPayCompanyCommissionRate;

    /**
     *返佣比例
     */
    @NotNull
    @Digits(integer = 5, fraction = 5)
    private BigDecimal bestpayAgencyCommissionRate;

    /**
     * 商户分佣比例
     */
    @NotNull
    @Digits(integer = 5, fraction = 5)
    private BigDecimal bestpayMerchantProfitsRate;


    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Digits counts digits only. 0.12345 and 12.5 pass, 0.123456 fails for having six fraction
     * digits, and 123456 fails for having six integer digits.
     */
    public BigDecimal getPayCompanyCommissionRate() {
        return payCompanyCommissionRate;
    }

    public void setPayCompanyCommissionRate(BigDecimal payCompanyCommissionRate) {
        this.payCompanyCommissionRate = payCompanyCommissionRate;
    }

    public BigDecimal getAgencyCommissionRate() {
        return agencyCommissionRate;
    }

    public void setAgencyCommissionRate(BigDecimal agencyCommissionRate) {
        this.agencyCommissionRate = agencyCommissionRate;
    }

    /**
     * Min(0) treats null as valid, so the count may be absent. When it is present it must be zero
     * or more.
     */
    public Integer getAddCodeNum() {
        return addCodeNum;
    }

    public void setAddCodeNum(Integer addCodeNum) {
        this.addCodeNum = addCodeNum;
    }

    public String getPayCompanyId() {
        return payCompanyId;
    }

    public void setPayCompanyId(String payCompanyId) {
        this.payCompanyId = payCompanyId;
    }

    public BigDecimal getMerchantProfitsRate() {
        return merchantProfitsRate;
    }

    public void setMerchantProfitsRate(BigDecimal merchantProfitsRate) {
        this.merchantProfitsRate = merchantProfitsRate;
    }

    /**
     * The three bestpay rates carry the same NotNull and Digits limits as their plain
     * counterparts, so a form missing any rate from either set fails validation.
     */
    public BigDecimal getBestpayPayCompanyCommissionRate() {
        return bestpayPayCompanyCommissionRate;
    }

    public void setBestpayPayCompanyCommissionRate(BigDecimal bestpayPayCompanyCommissionRate) {
        this.bestpayPayCompanyCommissionRate = bestpayPayCompanyCommissionRate;
    }

    public BigDecimal getBestpayAgencyCommissionRate() {
        return bestpayAgencyCommissionRate;
    }

    public void setBestpayAgencyCommissionRate(BigDecimal bestpayAgencyCommissionRate) {
        this.bestpayAgencyCommissionRate = bestpayAgencyCommissionRate;
    }

    public BigDecimal getBestpayMerchantProfitsRate() {
        return bestpayMerchantProfitsRate;
    }

    public void setBestpayMerchantProfitsRate(BigDecimal bestpayMerchantProfitsRate) {
        this.bestpayMerchantProfitsRate = bestpayMerchantProfitsRate;
    }
}
