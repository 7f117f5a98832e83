/*
 * Carries a payout query made of the merchant id, the payout order number and an optional
 * receiveDate. The first two are required and length-limited, and Jackson reads all three from
 * snake-case keys such as withdraw_id and receive_date.
 */
package com.valratix.fubei.shop.model.openapi;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import javax.validation.constraints.Digits;

import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;

/**
 * 代付查询
 */
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class DfQueryForm extends ApiForm {

    /**
     * 商户ID
     */
    @NotBlank
    @Length(max = 20)
    private String merchantId;

    /**
     * 代付订单号
     */
    @NotBlank
    @Length(max = 32)
    private String withdrawId;

    /**
     * 商户日期
     */
    @Digits(integer = 8, fraction = 0)
    private Integer receiveDate;

    public String getWithdrawId() {
        return withdrawId;
    }

    public void setWithdrawId(String withdrawId) {
        this.withdrawId = withdrawId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * receiveDate may be null. When set, Digits allows at most 8 integer digits and no fraction,
     * so 12345678 passes and 123456789 fails.
     */
    public Integer getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(Integer receiveDate) {
        this.receiveDate = receiveDate;
    }


    /**
     * No field is masked here, since this form carries no secret or card number.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("DfQueryForm{");
        sb.append("merchantId='").append(merchantId).append('\'');
        sb.append(", withdrawId='").append(withdrawId).append('\'');
        sb.append(", receiveDate=").append(receiveDate);
        sb.append('}');
        return sb.toString();
    }

}
