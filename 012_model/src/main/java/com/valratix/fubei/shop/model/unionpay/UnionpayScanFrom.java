/*
 * Request body for a UnionPay payment that also carries an authCode, unlike the QR code request.
 * SnakeCaseStrategy maps authCode to auth_code and totalAmount to total_amount.
 */
package com.valratix.fubei.shop.model.unionpay;

import java.math.BigDecimal;
import lombok.Data;
import lombok.NoArgsConstructor;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

@Data
@NoArgsConstructor
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class UnionpayScanFrom {
    private String storeId;
    private String terminalId;
    private String outTradeNo;
    private String authCode;
    private BigDecimal totalAmount;
    private String notifyUrl;
    private String provinceCode;
    private String cityCode;

    /**
     * authCode sits between outTradeNo and totalAmount. Callers passing Strings by position must
     * keep this order, because swapping two String arguments still compiles.
     */
    public UnionpayScanFrom(String storeId, String terminalId, String outTradeNo, String authCode, BigDecimal totalAmount, String notifyUrl, String provinceCode, String cityCode) {
        this.storeId = storeId;
        this.terminalId = terminalId;
        this.outTradeNo = outTradeNo;
        this.authCode = authCode;
        this.totalAmount = totalAmount;
        this.notifyUrl = notifyUrl;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
    }
}
