/*
 * Carries an update to an agency: its id and pay company id, a cap on addable codes, the plain and
 * bestpay sets of three rates, a login username and password, and an update time. The six rates
 * share one rule: each is required and may have at most 5 integer and 5 fraction digits. Compared
 * with the review form, this one has no status field and adds the login pair, which carries no
 * constraint. No toString is overridden, so logging an instance prints only the class name and
 * hash, not the password.
 */
package com.valratix.fubei.shop.model.pyAgencyManage;

import java.math.BigDecimal;

import javax.validation.constraints.Digits;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotBlank;

public class FbsAgencyUpdateFrom {

    /**
     * NotNull accepts an empty or whitespace-only agencyId. payCompanyId below uses NotBlank,
     * which rejects both.
     */
    @NotNull
    private String agencyId;

    @NotBlank
    private String payCompanyId;

    /**
     * A null value passes Min(0). A present value must be zero or more, so -1 fails.
     */
    @Min(0)
    private Integer addCodeNum;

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

    /**
     * 代理商登陆用户名
     */
    private String username;
    /**
     * 代理商登陆密码
     */
    private String password;

    /**
     *更新时间
     */
    private Long updateTime;

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getPayCompanyId() {
        return payCompanyId;
    }

    public void setPayCompanyId(String payCompanyId) {
        this.payCompanyId = payCompanyId;
    }

    /**
     * updateTime has no constraint and may be null.
     */
    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * The rate limits apply only during validation. 0.5 and 99999.99999 pass, while 0.000001 fails
     * for having six fraction digits.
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
     * The password is stored and returned exactly as bound, with no length or format rule.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Integer getAddCodeNum() {
        return addCodeNum;
    }

    public void setAddCodeNum(Integer addCodeNum) {
        this.addCodeNum = addCodeNum;
    }

    public BigDecimal getMerchantProfitsRate() {
        return merchantProfitsRate;
    }

    public void setMerchantProfitsRate(BigDecimal merchantProfitsRate) {
        this.merchantProfitsRate = merchantProfitsRate;
    }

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
