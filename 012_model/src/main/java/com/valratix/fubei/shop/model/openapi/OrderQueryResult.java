/*
 * Holds the answer to an order query: trade numbers, status and pay time as text, then the order
 * amount, the amount received and three rate/fee pairs for the platform, the inviter and the
 * merchant. It is a plain carrier with no validation and no arithmetic. No fee is derived from its
 * rate here, so each value is whatever the producer stored. Jackson writes and reads it under
 * snake-case keys.
 */
package com.valratix.fubei.shop.model.openapi;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.math.BigDecimal;

/**
 * Under the snake-case strategy, platformTradeNo maps to platform_trade_no and
 * companyCommissionRate to company_commission_rate, so renaming a field changes the JSON key that
 * clients see.
 */
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class OrderQueryResult {


    /**
     * 收款单号
     */
    private String tradeNo;

    /**
     * 支付平台单号
     */
    private String platformTradeNo;

    /**
     * 交易状态
     */
    private String tradeStatus;

    /**
     * 支付时间
     */
    private String payTime;

    /**
     * 订单金额
     */
    private BigDecimal totalAmount;

    /**
     * 实际收款
     */
    private BigDecimal receiptAmount;

    /**
     * 平台佣金比例
     */
    private BigDecimal companyCommissionRate;

    /**
     * 平台佣金
     */
    private BigDecimal companyCommissionFee;

    /**
     * 邀请人提佣比例
     */
    private BigDecimal agentCommissionRate;

    /**
     * 邀请人佣金
     */
    private BigDecimal agentCommissionFee;

    /**
     * 商户佣金比例
     */
    private BigDecimal merchantCommissionRate;

    /**
     * 商户佣金
     */
    private BigDecimal merchantCommissionFee;

    /**
     * Declaring the 12-argument constructor removes Java's implicit no-argument one. This empty
     * constructor is what lets Jackson and other reflective code create an instance and then fill
     * it through the setters.
     */
    public OrderQueryResult() {

    }

    /**
     * Arguments are positional and mostly share a type: four Strings, then eight BigDecimals in
     * the order total, received, then rate and fee for the platform, the inviter and the merchant.
     * Swapping two of them still compiles and stores the values in the wrong fields.
     */
    public OrderQueryResult(String tradeNo, String platformTradeNo, String tradeStatus, String payTime, BigDecimal totalAmount, BigDecimal receiptAmount, BigDecimal companyCommissionRate, BigDecimal companyCommissionFee, BigDecimal agentCommissionRate, BigDecimal agentCommissionFee, BigDecimal merchantCommissionRate, BigDecimal merchantCommissionFee) {
        this.tradeNo = tradeNo;
        this.platformTradeNo = platformTradeNo;
        this.tradeStatus = tradeStatus;
        this.payTime = payTime;
        this.totalAmount = totalAmount;
        this.receiptAmount = receiptAmount;
        this.companyCommissionRate = companyCommissionRate;
        this.companyCommissionFee = companyCommissionFee;
        this.agentCommissionRate = agentCommissionRate;
        this.agentCommissionFee = agentCommissionFee;
        this.merchantCommissionRate = merchantCommissionRate;
        this.merchantCommissionFee = merchantCommissionFee;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    /**
     * payTime is kept as text and not parsed here, so its format is whatever the producer
     * supplied.
     */
    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public BigDecimal getReceiptAmount() {
        return receiptAmount;
    }

    public void setReceiptAmount(BigDecimal receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    public BigDecimal getCompanyCommissionRate() {
        return companyCommissionRate;
    }

    public void setCompanyCommissionRate(BigDecimal companyCommissionRate) {
        this.companyCommissionRate = companyCommissionRate;
    }

    public BigDecimal getCompanyCommissionFee() {
        return companyCommissionFee;
    }

    public void setCompanyCommissionFee(BigDecimal companyCommissionFee) {
        this.companyCommissionFee = companyCommissionFee;
    }

    public BigDecimal getAgentCommissionRate() {
        return agentCommissionRate;
    }

    public void setAgentCommissionRate(BigDecimal agentCommissionRate) {
        this.agentCommissionRate = agentCommissionRate;
    }

    public BigDecimal getAgentCommissionFee() {
        return agentCommissionFee;
    }

    public void setAgentCommissionFee(BigDecimal agentCommissionFee) {
        this.agentCommissionFee = agentCommissionFee;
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

    public String getPlatformTradeNo() {
        return platformTradeNo;
    }

    public void setPlatformTradeNo(String platformTradeNo) {
        this.platformTradeNo = platformTradeNo;
    }

    @Override
    public String toString() {
        // The fields appear in the same order as the full constructor's parameters, and none of
        // them is masked.
        final StringBuffer sb = new StringBuffer("OrderQueryResult{");
        sb.append("tradeNo='").append(tradeNo).append('\'');
        sb.append(", platformTradeNo='").append(platformTradeNo).append('\'');
        sb.append(", tradeStatus='").append(tradeStatus).append('\'');
        sb.append(", payTime='").append(payTime).append('\'');
        // BigDecimal prints with its scale, so 10.5 and 10.50 show differently, and a value with a
        // negative scale can print in exponent form such as 1E+3.
        sb.append(", totalAmount=").append(totalAmount);
        sb.append(", receiptAmount=").append(receiptAmount);
        sb.append(", companyCommissionRate=").append(companyCommissionRate);
        sb.append(", companyCommissionFee=").append(companyCommissionFee);
        sb.append(", agentCommissionRate=").append(agentCommissionRate);
        sb.append(", agentCommissionFee=").append(agentCommissionFee);
        sb.append(", merchantCommissionRate=").append(merchantCommissionRate);
        sb.append(", merchantCommissionFee=").append(merchantCommissionFee);
        sb.append('}');
        return sb.toString();
    }
}
