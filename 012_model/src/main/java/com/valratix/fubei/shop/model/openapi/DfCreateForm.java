/*
 * Holds the body of a payout submission: the merchant's id and secret, the amount, and the
 * receiving bank alias, card number and holder name. Jackson reads each field from its snake-case
 * key, for example receiverBankCardNo from receiver_bank_card_no. The Bean Validation annotations
 * reject the form only when a validator runs over it. toString gives a log line that hides the two
 * sensitive values.
 */
package com.valratix.fubei.shop.model.openapi;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.math.BigDecimal;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;

/**
 * 代付提交
 */
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class DfCreateForm extends ApiForm {

    /**
     * 商户ID
     */
    @NotBlank
    @Length(max = 20)
    private String merchantId;

    /**
     * 商户秘钥
     */
    @NotBlank
    @Length(max = 64)
    private String merchantSecret;

    /**
     * total_amount 总金额
     */
    @NotNull
    @DecimalMax(value = "100000000")
    @DecimalMin(value = "0.01")
    @Digits(integer = 9, fraction = 2)
    private BigDecimal totalAmount;

    /**
     * 开户行别名 例如：ICBC
     */
    @NotBlank
    @Length(max = 64)
    private String receiverBankAliasName;

    /**
     * 银行卡号
     */
    @NotBlank
    @Length(max = 64)
    private String receiverBankCardNo;

    /**
     * 持卡人名称
     */
    @NotBlank
    @Length(max = 64)
    private String receiverUsername;

    public String getMerchantId() {
        return merchantId;
    }

    /**
     * Setters store the value as given. A blank, over-long or missing value is caught only when
     * the form is validated, where NotBlank also rejects whitespace-only text and merchantId may
     * hold at most 20 characters.
     */
    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantSecret() {
        return merchantSecret;
    }

    public void setMerchantSecret(String merchantSecret) {
        this.merchantSecret = merchantSecret;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    /**
     * The amount must lie between 0.01 and 100000000, with at most 9 integer digits and 2 fraction
     * digits. So 100000000.00 passes, 100000000.01 fails the maximum, and 0.005 fails both the
     * fraction-digit limit and the minimum.
     */
    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getReceiverBankAliasName() {
        return receiverBankAliasName;
    }

    public void setReceiverBankAliasName(String receiverBankAliasName) {
        this.receiverBankAliasName = receiverBankAliasName;
    }

    public String getReceiverBankCardNo() {
        return receiverBankCardNo;
    }

    public void setReceiverBankCardNo(String receiverBankCardNo) {
        this.receiverBankCardNo = receiverBankCardNo;
    }

    public String getReceiverUsername() {
        return receiverUsername;
    }

    public void setReceiverUsername(String receiverUsername) {
        this.receiverUsername = receiverUsername;
    }

    @Override
    public String toString() {
        // The secret and the card number are masked; every other field goes into the text as is.
        final StringBuffer sb = new StringBuffer("DfCreateForm{");
        // Only the fields declared in this class are written; nothing from ApiForm is included.
        sb.append("merchantId='").append(merchantId).append('\'');
        // An unset secret prints as 'null' and any set one as '***', so a log shows whether a
        // secret was sent without showing its value.
        sb.append(", merchantSecret='").append(merchantSecret == null ? null : "***").append('\'');
        sb.append(", totalAmount=").append(totalAmount);
        sb.append(", receiverBankAliasName='").append(receiverBankAliasName).append('\'');
        // The card number follows the same null-or-stars rule as the secret.
        sb.append(", receiverBankCardNo='").append(receiverBankCardNo == null ? null : "***").append('\'');
        sb.append(", receiverUsername='").append(receiverUsername).append('\'');
        sb.append('}');
        return sb.toString();
    }

}
