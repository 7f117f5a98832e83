/*
 * Holds one agency record as a mutable bean: its identity, several groups of three rates, two
 * balances, remittance account details, a status, timestamps, code counters and withdrawal fees.
 * Each group has a pay-company commission rate, an agency reward rate and a merchant rate. One
 * group has no prefix, and the others are told apart by the field prefix bestpay, wxQrcode,
 * unionpay, unionpayLarge or unionpayEasy. Data enters through the setters, which trim every
 * String and store every number unchanged. toString, equals and hashCode read the fields back.
 * equals and hashCode cover the same instance fields in the same order. No method checks how the
 * rates relate to each other, so any such rule has to be enforced by callers.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No constructor is declared, so only the implicit no-argument one exists and every field starts
 * as null. Nothing is final, and any holder of a reference can change any field through the
 * setters.
 */
public class FbsAgency implements Serializable {
    /**
     * 渠道商id
     */
    private String agencyId;

    /**
     * 渠道商名字
     */
    private String agencyName;

    /**
     * 支付公司id
     */
    private String payCompanyId;

    /**
     * 交易费率（分润）
     */
    private BigDecimal payCompanyCommissionRate;

    /**
     * 渠道商的代理奖励
     */
    private BigDecimal agencyCommissionRate;

    /**
     * 商家的费率
     */
    private BigDecimal merchantProfitsRate;

    /**
     * 交易费率（分润）
     */
    private BigDecimal bestpayPayCompanyCommissionRate;

    /**
     * 渠道商的代理奖励
     */
    private BigDecimal bestpayAgencyCommissionRate;

    /**
     * 商家的费率
     */
    private BigDecimal bestpayMerchantProfitsRate;

    /**
     * 交易费率（分润）
     */
    private BigDecimal wxQrcodeCompanyCommissionRate;

    /**
     * 渠道商的代理奖励
     */
    private BigDecimal wxQrcodeAgencyCommissionRate;

    /**
     * 商家费率
     */
    private BigDecimal wxQrcodeMerchantProfitsRate;

    /**
     * 交易费率（分润）
     */
    private BigDecimal unionpayPayCompanyCommissionRate;

    /**
     * 渠道商的代理奖励
     */
    private BigDecimal unionpayAgencyCommissionRate;

    /**
     * 商家的费率
     */
    private BigDecimal unionpayMerchantProfitsRate;

    /**
     * 大额银联/云闪付费率（分润）
     */
    private BigDecimal unionpayLargePayCompanyCommissionRate;

    /**
     * 大额银联/云闪付渠道商的代理奖励
     */
    private BigDecimal unionpayLargeAgencyCommissionRate;

    /**
     * 大额银联/云闪付商家的费率
     */
    private BigDecimal unionpayLargeMerchantProfitsRate;

    /**
     * 轻松付费率（分润）
     */
    private BigDecimal unionpayEasyPayCompanyCommissionRate;

    /**
     * 轻松付渠道商的代理奖励
     */
    private BigDecimal unionpayEasyAgencyCommissionRate;

    /**
     * 轻松付商家的费率
     */
    private BigDecimal unionpayEasyMerchantProfitsRate;

    /**
     * 渠道商余额
     */
    private BigDecimal balance;

    /**
     * 渠道商分佣余额
     */
    private BigDecimal commissionBalance;

    /**
     * 渠道商的打款渠道
     */
    private Integer remittanceChannel;

    /**
     * 渠道商打款银行总行信息
     */
    private String remittanceBank;

    /**
     * 渠道商打款银行卡号
     */
    private String remittanceBankCardNo;

    /**
     * 渠道商打款的银行卡号的开户人
     */
    private String remittanceBankCardUsername;

    /**
     * 渠道商打款的支付宝账户
     */
    private String alipayAccount;

    /**
     * 渠道商的电话号码
     */
    private String agencyMobile;

    /**
     * 渠道商的状态
     */
    private Integer status;

    /**
     * 渠道商提交申请的时间
     */
    private Long applyTime;

    /**
     * 渠道商申请通过的时间
     */
    private Long applyPassTime;

    /**
     * 渠道商更新信息的时间
     */
    private Long updateTime;

    /**
     * 码数量
     */
    private Integer codeNum;

    /**
     * 累计开启码数量
     */
    private Integer createCodeNum;

    /**
     * 累计激活码数量
     */
    private Integer activeCodeNum;

    /**
     * 是否禁止交易
     */
    private Integer isProhibitedTransaction;

    /**
     * 支付公司提现手续费率
     */
    private BigDecimal payCompanyWithdrawFee;

    /**
     * 渠道商唯一标识
     */
    private String agencyIdenCode;

    /**
     * 渠道商提现手续费率
     */
    private BigDecimal agencyWithdrawFee;

    /**
     * Fixing the ID at 1 means standard Java serialization accepts streams written by a different
     * field layout of this class instead of throwing InvalidClassException. Fields missing from
     * the stream are left at their defaults (null here). Being static, the constant is skipped by
     * equals and hashCode, but toString still prints it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Returns the value as stored by the setter, which is already trimmed, or null if it was never
     * set or was set to null.
     */
    public String getAgencyId() {
        return agencyId;
    }

    /**
     * Null stays null, and anything else is trimmed before storing. For example "  A01 " becomes
     * "A01", while a whitespace-only string becomes "" rather than null. Because of this, equals
     * and hashCode treat ids that differ only in surrounding whitespace as the same.
     */
    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId == null ? null : agencyId.trim();
    }

    public String getAgencyName() {
        return agencyName;
    }

    /**
     * Same trimming rule as the id: surrounding whitespace is dropped, inner spaces stay, and null
     * passes through.
     */
    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName == null ? null : agencyName.trim();
    }

    public String getPayCompanyId() {
        return payCompanyId;
    }

    /**
     * Trimmed like the other String fields, so lookups that compare this id against raw input
     * should trim that input too.
     */
    public void setPayCompanyId(String payCompanyId) {
        this.payCompanyId = payCompanyId == null ? null : payCompanyId.trim();
    }

    public BigDecimal getPayCompanyCommissionRate() {
        return payCompanyCommissionRate;
    }

    /**
     * Stored as given, with no rounding and no range or sign check. The BigDecimal scale is kept,
     * and that matters to equals below: 0.006 and 0.0060 make the objects unequal.
     */
    public void setPayCompanyCommissionRate(BigDecimal payCompanyCommissionRate) {
        this.payCompanyCommissionRate = payCompanyCommissionRate;
    }

    public BigDecimal getAgencyCommissionRate() {
        return agencyCommissionRate;
    }

    /**
     * Another unchecked rate. Nothing here keeps it below or above the pay-company rate or the
     * merchant rate, so any ordering between the three is up to callers.
     */
    public void setAgencyCommissionRate(BigDecimal agencyCommissionRate) {
        this.agencyCommissionRate = agencyCommissionRate;
    }

    public BigDecimal getMerchantProfitsRate() {
        return merchantProfitsRate;
    }

    /**
     * Completes the unprefixed triple of rates. A null value is allowed and is kept as null, not
     * turned into zero.
     */
    public void setMerchantProfitsRate(BigDecimal merchantProfitsRate) {
        this.merchantProfitsRate = merchantProfitsRate;
    }

    public BigDecimal getBestpayPayCompanyCommissionRate() {
        return bestpayPayCompanyCommissionRate;
    }

    /**
     * First of the bestpay-prefixed triple, which mirrors the unprefixed triple field for field.
     * Like every rate here, it takes null and any scale.
     */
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

    public BigDecimal getWxQrcodeCompanyCommissionRate() {
        return wxQrcodeCompanyCommissionRate;
    }

    /**
     * The wxQrcode triple spells its first field wxQrcodeCompanyCommissionRate, without the "Pay"
     * that its sibling triples use. Code that builds or matches these names by pattern must allow
     * for the difference.
     */
    public void setWxQrcodeCompanyCommissionRate(BigDecimal wxQrcodeCompanyCommissionRate) {
        this.wxQrcodeCompanyCommissionRate = wxQrcodeCompanyCommissionRate;
    }

    public BigDecimal getWxQrcodeAgencyCommissionRate() {
        return wxQrcodeAgencyCommissionRate;
    }

    public void setWxQrcodeAgencyCommissionRate(BigDecimal wxQrcodeAgencyCommissionRate) {
        this.wxQrcodeAgencyCommissionRate = wxQrcodeAgencyCommissionRate;
    }

    public BigDecimal getWxQrcodeMerchantProfitsRate() {
        return wxQrcodeMerchantProfitsRate;
    }

    public void setWxQrcodeMerchantProfitsRate(BigDecimal wxQrcodeMerchantProfitsRate) {
        this.wxQrcodeMerchantProfitsRate = wxQrcodeMerchantProfitsRate;
    }

    public BigDecimal getUnionpayPayCompanyCommissionRate() {
        return unionpayPayCompanyCommissionRate;
    }

    /**
     * The unionpay triple follows the same three-rate layout. Each of its setters stores the
     * reference it is given unchanged.
     */
    public void setUnionpayPayCompanyCommissionRate(BigDecimal unionpayPayCompanyCommissionRate) {
        this.unionpayPayCompanyCommissionRate = unionpayPayCompanyCommissionRate;
    }

    public BigDecimal getUnionpayAgencyCommissionRate() {
        return unionpayAgencyCommissionRate;
    }

    public void setUnionpayAgencyCommissionRate(BigDecimal unionpayAgencyCommissionRate) {
        this.unionpayAgencyCommissionRate = unionpayAgencyCommissionRate;
    }

    public BigDecimal getUnionpayMerchantProfitsRate() {
        return unionpayMerchantProfitsRate;
    }

    public void setUnionpayMerchantProfitsRate(BigDecimal unionpayMerchantProfitsRate) {
        this.unionpayMerchantProfitsRate = unionpayMerchantProfitsRate;
    }

    public BigDecimal getUnionpayLargePayCompanyCommissionRate() {
        return unionpayLargePayCompanyCommissionRate;
    }

    /**
     * Rate of the unionpayLarge triple, a separate set of three fields from the plain unionpay
     * triple. Setting one triple never changes the other.
     */
    public void setUnionpayLargePayCompanyCommissionRate(BigDecimal unionpayLargePayCompanyCommissionRate) {
        this.unionpayLargePayCompanyCommissionRate = unionpayLargePayCompanyCommissionRate;
    }

    public BigDecimal getUnionpayLargeAgencyCommissionRate() {
        return unionpayLargeAgencyCommissionRate;
    }

    public void setUnionpayLargeAgencyCommissionRate(BigDecimal unionpayLargeAgencyCommissionRate) {
        this.unionpayLargeAgencyCommissionRate = unionpayLargeAgencyCommissionRate;
    }

    public BigDecimal getUnionpayLargeMerchantProfitsRate() {
        return unionpayLargeMerchantProfitsRate;
    }

    public void setUnionpayLargeMerchantProfitsRate(BigDecimal unionpayLargeMerchantProfitsRate) {
        this.unionpayLargeMerchantProfitsRate = unionpayLargeMerchantProfitsRate;
    }

    public BigDecimal getUnionpayEasyPayCompanyCommissionRate() {
        return unionpayEasyPayCompanyCommissionRate;
    }

    /**
     * The unionpayEasy triple is again independent of the other unionpay triples. All three of its
     * values can be null at the same time.
     */
    public void setUnionpayEasyPayCompanyCommissionRate(BigDecimal unionpayEasyPayCompanyCommissionRate) {
        this.unionpayEasyPayCompanyCommissionRate = unionpayEasyPayCompanyCommissionRate;
    }

    public BigDecimal getUnionpayEasyAgencyCommissionRate() {
        return unionpayEasyAgencyCommissionRate;
    }

    public void setUnionpayEasyAgencyCommissionRate(BigDecimal unionpayEasyAgencyCommissionRate) {
        this.unionpayEasyAgencyCommissionRate = unionpayEasyAgencyCommissionRate;
    }

    public BigDecimal getUnionpayEasyMerchantProfitsRate() {
        return unionpayEasyMerchantProfitsRate;
    }

    public void setUnionpayEasyMerchantProfitsRate(BigDecimal unionpayEasyMerchantProfitsRate) {
        this.unionpayEasyMerchantProfitsRate = unionpayEasyMerchantProfitsRate;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    /**
     * No sign, scale or null check is made. Any addition or subtraction on the balance happens in
     * callers, which then write the result back through this setter.
     */
    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public BigDecimal getCommissionBalance() {
        return commissionBalance;
    }

    /**
     * Kept apart from balance, and neither setter touches the other field, so the two can diverge
     * freely.
     */
    public void setCommissionBalance(BigDecimal commissionBalance) {
        this.commissionBalance = commissionBalance;
    }

    public Integer getRemittanceChannel() {
        return remittanceChannel;
    }

    /**
     * An Integer code with no mapping defined in this class. Null is accepted, and any value is
     * stored as is.
     */
    public void setRemittanceChannel(Integer remittanceChannel) {
        this.remittanceChannel = remittanceChannel;
    }

    public String getRemittanceBank() {
        return remittanceBank;
    }

    /**
     * Trimmed on the way in, with null kept as null.
     */
    public void setRemittanceBank(String remittanceBank) {
        this.remittanceBank = remittanceBank == null ? null : remittanceBank.trim();
    }

    public String getRemittanceBankCardNo() {
        return remittanceBankCardNo;
    }

    /**
     * Only surrounding whitespace is removed, so "6222 0000 " is stored as "6222 0000", with the
     * inner space intact. No digit or length check is made.
     */
    public void setRemittanceBankCardNo(String remittanceBankCardNo) {
        this.remittanceBankCardNo = remittanceBankCardNo == null ? null : remittanceBankCardNo.trim();
    }

    public String getRemittanceBankCardUsername() {
        return remittanceBankCardUsername;
    }

    /**
     * Trimmed like the other remittance strings.
     */
    public void setRemittanceBankCardUsername(String remittanceBankCardUsername) {
        this.remittanceBankCardUsername = remittanceBankCardUsername == null ? null : remittanceBankCardUsername.trim();
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    /**
     * Trimmed and otherwise stored verbatim. No format check is made on the account text.
     */
    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount == null ? null : alipayAccount.trim();
    }

    public String getAgencyMobile() {
        return agencyMobile;
    }

    /**
     * Trimmed only. Separators or a country prefix inside the number are kept exactly as given.
     */
    public void setAgencyMobile(String agencyMobile) {
        this.agencyMobile = agencyMobile == null ? null : agencyMobile.trim();
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * An Integer status with no allowed range enforced here. What each value means is decided
     * outside this class.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getApplyTime() {
        return applyTime;
    }

    /**
     * A Long with no unit fixed by this class. Null means it was not set, and 0 is stored like any
     * other number.
     */
    public void setApplyTime(Long applyTime) {
        this.applyTime = applyTime;
    }

    public Long getApplyPassTime() {
        return applyPassTime;
    }

    /**
     * Independent of applyTime. Nothing forces it to be later than or equal to the apply time.
     */
    public void setApplyPassTime(Long applyPassTime) {
        this.applyPassTime = applyPassTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    /**
     * Not updated automatically when other setters run. Callers must set it themselves if they
     * rely on it.
     */
    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getCodeNum() {
        return codeNum;
    }

    /**
     * Counters are Integer, so null is a possible value distinct from 0. Callers doing arithmetic
     * on them must handle null first or they get a NullPointerException on unboxing.
     */
    public void setCodeNum(Integer codeNum) {
        this.codeNum = codeNum;
    }

    public Integer getCreateCodeNum() {
        return createCodeNum;
    }

    /**
     * A running count stored as given. Nothing here keeps it greater than or equal to
     * activeCodeNum.
     */
    public void setCreateCodeNum(Integer createCodeNum) {
        this.createCodeNum = createCodeNum;
    }

    public Integer getActiveCodeNum() {
        return activeCodeNum;
    }

    /**
     * Same unboxing caveat as the other counters if the value is read as an int while null.
     */
    public void setActiveCodeNum(Integer activeCodeNum) {
        this.activeCodeNum = activeCodeNum;
    }

    public Integer getIsProhibitedTransaction() {
        return isProhibitedTransaction;
    }

    /**
     * Held as an Integer rather than a boolean, so any number and null are accepted. Callers
     * decide which values mean that trading is blocked.
     */
    public void setIsProhibitedTransaction(Integer isProhibitedTransaction) {
        this.isProhibitedTransaction = isProhibitedTransaction;
    }

    public BigDecimal getPayCompanyWithdrawFee() {
        return payCompanyWithdrawFee;
    }

    /**
     * A fee rate stored as given. The scale affects equals in the same way as for the commission
     * rates.
     */
    public void setPayCompanyWithdrawFee(BigDecimal payCompanyWithdrawFee) {
        this.payCompanyWithdrawFee = payCompanyWithdrawFee;
    }

    public String getAgencyIdenCode() {
        return agencyIdenCode;
    }

    /**
     * Trimmed like agencyId. Both strings take part in equality, so two records with the same id
     * but different codes are not equal.
     */
    public void setAgencyIdenCode(String agencyIdenCode) {
        this.agencyIdenCode = agencyIdenCode == null ? null : agencyIdenCode.trim();
    }

    public BigDecimal getAgencyWithdrawFee() {
        return agencyWithdrawFee;
    }

    /**
     * Last field covered by toString, equals and hashCode. A new field added after it has to be
     * added to all three methods by hand.
     */
    public void setAgencyWithdrawFee(BigDecimal agencyWithdrawFee) {
        this.agencyWithdrawFee = agencyWithdrawFee;
    }

    /**
     * Produces a single line listing every instance field plus the serial ID, each as name=value,
     * in declaration order.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // getSimpleName uses the runtime class, so a subclass instance prints its own short name
        // here.
        sb.append(getClass().getSimpleName());
        sb.append(" [");
        // This is the content-based hashCode below, not an identity hash. Two equal records
        // therefore print the same Hash, and the number changes after any setter call.
        sb.append("Hash = ").append(hashCode());
        // StringBuilder.append writes the text "null" for a null field, so an unset field and a
        // field set to the string "null" look the same in the output.
        sb.append(", agencyId=").append(agencyId);
        sb.append(", agencyName=").append(agencyName);
        sb.append(", payCompanyId=").append(payCompanyId);
        // BigDecimal values are appended through their toString, which can switch to exponent
        // form. For example, new BigDecimal("0.0000001") prints as 1E-7.
        sb.append(", payCompanyCommissionRate=").append(payCompanyCommissionRate);
        sb.append(", agencyCommissionRate=").append(agencyCommissionRate);
        sb.append(", merchantProfitsRate=").append(merchantProfitsRate);
        sb.append(", bestpayPayCompanyCommissionRate=").append(bestpayPayCompanyCommissionRate);
        sb.append(", bestpayAgencyCommissionRate=").append(bestpayAgencyCommissionRate);
        sb.append(", bestpayMerchantProfitsRate=").append(bestpayMerchantProfitsRate);
        sb.append(", wxQrcodeCompanyCommissionRate=").append(wxQrcodeCompanyCommissionRate);
        sb.append(", wxQrcodeAgencyCommissionRate=").append(wxQrcodeAgencyCommissionRate);
        sb.append(", wxQrcodeMerchantProfitsRate=").append(wxQrcodeMerchantProfitsRate);
        sb.append(", unionpayPayCompanyCommissionRate=").append(unionpayPayCompanyCommissionRate);
        sb.append(", unionpayAgencyCommissionRate=").append(unionpayAgencyCommissionRate);
        sb.append(", unionpayMerchantProfitsRate=").append(unionpayMerchantProfitsRate);
        sb.append(", unionpayLargePayCompanyCommissionRate=").append(unionpayLargePayCompanyCommissionRate);
        sb.append(", unionpayLargeAgencyCommissionRate=").append(unionpayLargeAgencyCommissionRate);
        sb.append(", unionpayLargeMerchantProfitsRate=").append(unionpayLargeMerchantProfitsRate);
        sb.append(", unionpayEasyPayCompanyCommissionRate=").append(unionpayEasyPayCompanyCommissionRate);
        sb.append(", unionpayEasyAgencyCommissionRate=").append(unionpayEasyAgencyCommissionRate);
        sb.append(", unionpayEasyMerchantProfitsRate=").append(unionpayEasyMerchantProfitsRate);
        // Balances are printed with their stored scale, so 10.5 and 10.50 appear differently.
        sb.append(", balance=").append(balance);
        sb.append(", commissionBalance=").append(commissionBalance);
        sb.append(", remittanceChannel=").append(remittanceChannel);
        sb.append(", remittanceBank=").append(remittanceBank);
        // Every String field is printed in full after trimming, including the card number, card
        // holder, account and mobile fields that follow.
        sb.append(", remittanceBankCardNo=").append(remittanceBankCardNo);
        sb.append(", remittanceBankCardUsername=").append(remittanceBankCardUsername);
        sb.append(", alipayAccount=").append(alipayAccount);
        sb.append(", agencyMobile=").append(agencyMobile);
        sb.append(", status=").append(status);
        sb.append(", applyTime=").append(applyTime);
        sb.append(", applyPassTime=").append(applyPassTime);
        sb.append(", updateTime=").append(updateTime);
        sb.append(", codeNum=").append(codeNum);
        sb.append(", createCodeNum=").append(createCodeNum);
        sb.append(", activeCodeNum=").append(activeCodeNum);
        sb.append(", isProhibitedTransaction=").append(isProhibitedTransaction);
        sb.append(", payCompanyWithdrawFee=").append(payCompanyWithdrawFee);
        sb.append(", agencyIdenCode=").append(agencyIdenCode);
        sb.append(", agencyWithdrawFee=").append(agencyWithdrawFee);
        // The static serial ID is appended as well, so every instance prints 1 here.
        sb.append(", serialVersionUID=").append(serialVersionUID);
        sb.append("]");
        // The text is built fresh on each call. Nothing is cached, so it always reflects the
        // current field values.
        return sb.toString();
    }

    /**
     * Value equality over every instance field, checked field by field through the getters.
     */
    @Override
    public boolean equals(Object that) {
        // Same reference: equal without comparing any fields.
        if (this == that) {
            return true;
        }
        // Null is never equal, which keeps x.equals(null) false as the Object contract requires.
        if (that == null) {
            return false;
        }
        // Requires exactly the same runtime class, so an instance of a subclass is never equal to
        // an FbsAgency, even when every field matches.
        if (getClass() != that.getClass()) {
            return false;
        }
        // The cast cannot fail, because the class check above has already passed.
        FbsAgency other = (FbsAgency) that;
        // For each field, two nulls count as equal, one null makes the records unequal, and
        // otherwise the field's own equals decides. The && chain stops at the first mismatch.
        // BigDecimal.equals compares scale as well as value, so a rate of 0.6 and one of 0.60 make
        // the records unequal, even though compareTo would call them the same.
        return (this.getAgencyId() == null ? other.getAgencyId() == null : this.getAgencyId().equals(other.getAgencyId()))
            && (this.getAgencyName() == null ? other.getAgencyName() == null : this.getAgencyName().equals(other.getAgencyName()))
            && (this.getPayCompanyId() == null ? other.getPayCompanyId() == null : this.getPayCompanyId().equals(other.getPayCompanyId()))
            && (this.getPayCompanyCommissionRate() == null ? other.getPayCompanyCommissionRate() == null : this.getPayCompanyCommissionRate().equals(other.getPayCompanyCommissionRate()))
            && (this.getAgencyCommissionRate() == null ? other.getAgencyCommissionRate() == null : this.getAgencyCommissionRate().equals(other.getAgencyCommissionRate()))
            && (this.getMerchantProfitsRate() == null ? other.getMerchantProfitsRate() == null : this.getMerchantProfitsRate().equals(other.getMerchantProfitsRate()))
            && (this.getBestpayPayCompanyCommissionRate() == null ? other.getBestpayPayCompanyCommissionRate() == null : this.getBestpayPayCompanyCommissionRate().equals(other.getBestpayPayCompanyCommissionRate()))
            && (this.getBestpayAgencyCommissionRate() == null ? other.getBestpayAgencyCommissionRate() == null : this.getBestpayAgencyCommissionRate().equals(other.getBestpayAgencyCommissionRate()))
            && (this.getBestpayMerchantProfitsRate() == null ? other.getBestpayMerchantProfitsRate() == null : this.getBestpayMerchantProfitsRate().equals(other.getBestpayMerchantProfitsRate()))
            && (this.getWxQrcodeCompanyCommissionRate() == null ? other.getWxQrcodeCompanyCommissionRate() == null : this.getWxQrcodeCompanyCommissionRate().equals(other.getWxQrcodeCompanyCommissionRate()))
            && (this.getWxQrcodeAgencyCommissionRate() == null ? other.getWxQrcodeAgencyCommissionRate() == null : this.getWxQrcodeAgencyCommissionRate().equals(other.getWxQrcodeAgencyCommissionRate()))
            && (this.getWxQrcodeMerchantProfitsRate() == null ? other.getWxQrcodeMerchantProfitsRate() == null : this.getWxQrcodeMerchantProfitsRate().equals(other.getWxQrcodeMerchantProfitsRate()))
            && (this.getUnionpayPayCompanyCommissionRate() == null ? other.getUnionpayPayCompanyCommissionRate() == null : this.getUnionpayPayCompanyCommissionRate().equals(other.getUnionpayPayCompanyCommissionRate()))
            && (this.getUnionpayAgencyCommissionRate() == null ? other.getUnionpayAgencyCommissionRate() == null : this.getUnionpayAgencyCommissionRate().equals(other.getUnionpayAgencyCommissionRate()))
            && (this.getUnionpayMerchantProfitsRate() == null ? other.getUnionpayMerchantProfitsRate() == null : this.getUnionpayMerchantProfitsRate().equals(other.getUnionpayMerchantProfitsRate()))
            && (this.getUnionpayLargePayCompanyCommissionRate() == null ? other.getUnionpayLargePayCompanyCommissionRate() == null : this.getUnionpayLargePayCompanyCommissionRate().equals(other.getUnionpayLargePayCompanyCommissionRate()))
            && (this.getUnionpayLargeAgencyCommissionRate() == null ? other.getUnionpayLargeAgencyCommissionRate() == null : this.getUnionpayLargeAgencyCommissionRate().equals(other.getUnionpayLargeAgencyCommissionRate()))
            && (this.getUnionpayLargeMerchantProfitsRate() == null ? other.getUnionpayLargeMerchantProfitsRate() == null : this.getUnionpayLargeMerchantProfitsRate().equals(other.getUnionpayLargeMerchantProfitsRate()))
            && (this.getUnionpayEasyPayCompanyCommissionRate() == null ? other.getUnionpayEasyPayCompanyCommissionRate() == null : this.getUnionpayEasyPayCompanyCommissionRate().equals(other.getUnionpayEasyPayCompanyCommissionRate()))
            && (this.getUnionpayEasyAgencyCommissionRate() == null ? other.getUnionpayEasyAgencyCommissionRate() == null : this.getUnionpayEasyAgencyCommissionRate().equals(other.getUnionpayEasyAgencyCommissionRate()))
            && (this.getUnionpayEasyMerchantProfitsRate() == null ? other.getUnionpayEasyMerchantProfitsRate() == null : this.getUnionpayEasyMerchantProfitsRate().equals(other.getUnionpayEasyMerchantProfitsRate()))
            && (this.getBalance() == null ? other.getBalance() == null : this.getBalance().equals(other.getBalance()))
            && (this.getCommissionBalance() == null ? other.getCommissionBalance() == null : this.getCommissionBalance().equals(other.getCommissionBalance()))
            && (this.getRemittanceChannel() == null ? other.getRemittanceChannel() == null : this.getRemittanceChannel().equals(other.getRemittanceChannel()))
            && (this.getRemittanceBank() == null ? other.getRemittanceBank() == null : this.getRemittanceBank().equals(other.getRemittanceBank()))
            && (this.getRemittanceBankCardNo() == null ? other.getRemittanceBankCardNo() == null : this.getRemittanceBankCardNo().equals(other.getRemittanceBankCardNo()))
            && (this.getRemittanceBankCardUsername() == null ? other.getRemittanceBankCardUsername() == null : this.getRemittanceBankCardUsername().equals(other.getRemittanceBankCardUsername()))
            && (this.getAlipayAccount() == null ? other.getAlipayAccount() == null : this.getAlipayAccount().equals(other.getAlipayAccount()))
            && (this.getAgencyMobile() == null ? other.getAgencyMobile() == null : this.getAgencyMobile().equals(other.getAgencyMobile()))
            && (this.getStatus() == null ? other.getStatus() == null : this.getStatus().equals(other.getStatus()))
            && (this.getApplyTime() == null ? other.getApplyTime() == null : this.getApplyTime().equals(other.getApplyTime()))
            && (this.getApplyPassTime() == null ? other.getApplyPassTime() == null : this.getApplyPassTime().equals(other.getApplyPassTime()))
            && (this.getUpdateTime() == null ? other.getUpdateTime() == null : this.getUpdateTime().equals(other.getUpdateTime()))
            && (this.getCodeNum() == null ? other.getCodeNum() == null : this.getCodeNum().equals(other.getCodeNum()))
            && (this.getCreateCodeNum() == null ? other.getCreateCodeNum() == null : this.getCreateCodeNum().equals(other.getCreateCodeNum()))
            && (this.getActiveCodeNum() == null ? other.getActiveCodeNum() == null : this.getActiveCodeNum().equals(other.getActiveCodeNum()))
            && (this.getIsProhibitedTransaction() == null ? other.getIsProhibitedTransaction() == null : this.getIsProhibitedTransaction().equals(other.getIsProhibitedTransaction()))
            && (this.getPayCompanyWithdrawFee() == null ? other.getPayCompanyWithdrawFee() == null : this.getPayCompanyWithdrawFee().equals(other.getPayCompanyWithdrawFee()))
            && (this.getAgencyIdenCode() == null ? other.getAgencyIdenCode() == null : this.getAgencyIdenCode().equals(other.getAgencyIdenCode()))
            && (this.getAgencyWithdrawFee() == null ? other.getAgencyWithdrawFee() == null : this.getAgencyWithdrawFee().equals(other.getAgencyWithdrawFee()));
    }

    /**
     * Combines the same fields that equals compares, in the same order, so equal records give
     * equal hashes. Because every field is mutable, a record changed after being put in a HashSet
     * or used as a HashMap key is filed under its old hash and cannot be found there again.
     */
    @Override
    public int hashCode() {
        // 31 is the usual odd multiplier. It makes the result depend on field order, so swapping
        // the values of two fields usually changes the hash.
        final int prime = 31;
        // Starting at 1 instead of 0 keeps leading null fields from being invisible. An all-null
        // record still gets a nonzero hash, because the 1 is carried along and multiplied by 31 at
        // each step.
        int result = 1;
        // With agencyId "a" (hash 97), the result is 31*1+97 = 128. If agencyName is null, the
        // next step gives 31*128+0 = 3968, and so on down the list. The int arithmetic wraps
        // silently on overflow, which is expected and harmless here.
        result = prime * result + ((getAgencyId() == null) ? 0 : getAgencyId().hashCode());
        result = prime * result + ((getAgencyName() == null) ? 0 : getAgencyName().hashCode());
        result = prime * result + ((getPayCompanyId() == null) ? 0 : getPayCompanyId().hashCode());
        // BigDecimal.hashCode includes the scale, matching equals, so 0.6 and 0.60 usually give
        // different hashes.
        result = prime * result + ((getPayCompanyCommissionRate() == null) ? 0 : getPayCompanyCommissionRate().hashCode());
        result = prime * result + ((getAgencyCommissionRate() == null) ? 0 : getAgencyCommissionRate().hashCode());
        result = prime * result + ((getMerchantProfitsRate() == null) ? 0 : getMerchantProfitsRate().hashCode());
        result = prime * result + ((getBestpayPayCompanyCommissionRate() == null) ? 0 : getBestpayPayCompanyCommissionRate().hashCode());
        result = prime * result + ((getBestpayAgencyCommissionRate() == null) ? 0 : getBestpayAgencyCommissionRate().hashCode());
        result = prime * result + ((getBestpayMerchantProfitsRate() == null) ? 0 : getBestpayMerchantProfitsRate().hashCode());
        result = prime * result + ((getWxQrcodeCompanyCommissionRate() == null) ? 0 : getWxQrcodeCompanyCommissionRate().hashCode());
        result = prime * result + ((getWxQrcodeAgencyCommissionRate() == null) ? 0 : getWxQrcodeAgencyCommissionRate().hashCode());
        result = prime * result + ((getWxQrcodeMerchantProfitsRate() == null) ? 0 : getWxQrcodeMerchantProfitsRate().hashCode());
        result = prime * result + ((getUnionpayPayCompanyCommissionRate() == null) ? 0 : getUnionpayPayCompanyCommissionRate().hashCode());
        result = prime * result + ((getUnionpayAgencyCommissionRate() == null) ? 0 : getUnionpayAgencyCommissionRate().hashCode());
        result = prime * result + ((getUnionpayMerchantProfitsRate() == null) ? 0 : getUnionpayMerchantProfitsRate().hashCode());
        result = prime * result + ((getUnionpayLargePayCompanyCommissionRate() == null) ? 0 : getUnionpayLargePayCompanyCommissionRate().hashCode());
        result = prime * result + ((getUnionpayLargeAgencyCommissionRate() == null) ? 0 : getUnionpayLargeAgencyCommissionRate().hashCode());
        result = prime * result + ((getUnionpayLargeMerchantProfitsRate() == null) ? 0 : getUnionpayLargeMerchantProfitsRate().hashCode());
        result = prime * result + ((getUnionpayEasyPayCompanyCommissionRate() == null) ? 0 : getUnionpayEasyPayCompanyCommissionRate().hashCode());
        result = prime * result + ((getUnionpayEasyAgencyCommissionRate() == null) ? 0 : getUnionpayEasyAgencyCommissionRate().hashCode());
        result = prime * result + ((getUnionpayEasyMerchantProfitsRate() == null) ? 0 : getUnionpayEasyMerchantProfitsRate().hashCode());
        // Balances feed the hash like any other field. A record's hash therefore changes whenever
        // its balance is updated.
        result = prime * result + ((getBalance() == null) ? 0 : getBalance().hashCode());
        result = prime * result + ((getCommissionBalance() == null) ? 0 : getCommissionBalance().hashCode());
        result = prime * result + ((getRemittanceChannel() == null) ? 0 : getRemittanceChannel().hashCode());
        result = prime * result + ((getRemittanceBank() == null) ? 0 : getRemittanceBank().hashCode());
        result = prime * result + ((getRemittanceBankCardNo() == null) ? 0 : getRemittanceBankCardNo().hashCode());
        result = prime * result + ((getRemittanceBankCardUsername() == null) ? 0 : getRemittanceBankCardUsername().hashCode());
        result = prime * result + ((getAlipayAccount() == null) ? 0 : getAlipayAccount().hashCode());
        result = prime * result + ((getAgencyMobile() == null) ? 0 : getAgencyMobile().hashCode());
        result = prime * result + ((getStatus() == null) ? 0 : getStatus().hashCode());
        result = prime * result + ((getApplyTime() == null) ? 0 : getApplyTime().hashCode());
        result = prime * result + ((getApplyPassTime() == null) ? 0 : getApplyPassTime().hashCode());
        result = prime * result + ((getUpdateTime() == null) ? 0 : getUpdateTime().hashCode());
        result = prime * result + ((getCodeNum() == null) ? 0 : getCodeNum().hashCode());
        result = prime * result + ((getCreateCodeNum() == null) ? 0 : getCreateCodeNum().hashCode());
        result = prime * result + ((getActiveCodeNum() == null) ? 0 : getActiveCodeNum().hashCode());
        result = prime * result + ((getIsProhibitedTransaction() == null) ? 0 : getIsProhibitedTransaction().hashCode());
        result = prime * result + ((getPayCompanyWithdrawFee() == null) ? 0 : getPayCompanyWithdrawFee().hashCode());
        result = prime * result + ((getAgencyIdenCode() == null) ? 0 : getAgencyIdenCode().hashCode());
        result = prime * result + ((getAgencyWithdrawFee() == null) ? 0 : getAgencyWithdrawFee().hashCode());
        // The value is recomputed on each call and not cached, so it always follows the current
        // field contents.
        return result;
    }
}
