/*
 * Request body for a payment in the wxpay package, made for a sub merchant and a payer openid.
 * SnakeCaseStrategy writes subMerchantId as sub_merchant_id, spbillCreateIp as spbill_create_ip
 * and subAppid as sub_appid.
 */
package com.valratix.fubei.shop.model.wxpay;

import java.math.BigDecimal;
import lombok.Data;
import lombok.NoArgsConstructor;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

@Data
@NoArgsConstructor
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class MppayForm {
    private String subMerchantId;
    private String body;
    private String outTradeNo;
    private BigDecimal totalAmount;
    private String openid;
    private String spbillCreateIp;
    private String notifyUrl;
    private String subAppid;

    /**
     * All arguments except totalAmount are Strings, so callers must pass them in field order,
     * because a swapped pair still compiles.
     */
    public MppayForm(String subMerchantId, String body, String outTradeNo, BigDecimal totalAmount, String openid, String spbillCreateIp, String notifyUrl, String subAppid) {
        this.subMerchantId = subMerchantId;
        this.body = body;
        this.outTradeNo = outTradeNo;
        this.totalAmount = totalAmount;
        this.openid = openid;
        this.spbillCreateIp = spbillCreateIp;
        this.notifyUrl = notifyUrl;
        this.subAppid = subAppid;
    }
}
