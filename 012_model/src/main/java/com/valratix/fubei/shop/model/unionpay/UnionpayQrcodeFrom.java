/*
 * Request body for a UnionPay QR code order. SnakeCaseStrategy makes Jackson write and read the
 * fields in snake case, so storeId becomes store_id and outTradeNo becomes out_trade_no. Lombok
 * adds the empty constructor, and the second constructor fills every field.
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
public class UnionpayQrcodeFrom {
    private String storeId;
    private String terminalId;
    private String outTradeNo;
    private BigDecimal totalAmount;
    private String notifyUrl;
    private String provinceCode;
    private String cityCode;

    /**
     * Arguments come in field order; totalAmount is stored as given, with no scaling.
     */
    public UnionpayQrcodeFrom(String storeId, String terminalId, String outTradeNo, BigDecimal totalAmount, String notifyUrl, String provinceCode, String cityCode) {
        this.storeId = storeId;
        this.terminalId = terminalId;
        this.outTradeNo = outTradeNo;
        this.totalAmount = totalAmount;
        this.notifyUrl = notifyUrl;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
    }
}
