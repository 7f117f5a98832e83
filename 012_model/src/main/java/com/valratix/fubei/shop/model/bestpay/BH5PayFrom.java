/*
 * Request body whose JSON names follow snake_case, so outTradeNo is written as out_trade_no and
 * totalAmount as total_amount. The no-argument constructor lets Jackson create instances, and the
 * five-argument constructor fills every field in declared order.
 */
package com.valratix.fubei.shop.model.bestpay;

import java.math.BigDecimal;
import lombok.Data;
import lombok.NoArgsConstructor;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

@Data
@NoArgsConstructor
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class BH5PayFrom {
    private String subMerchantId;
    private String body;
    private String outTradeNo;
    private BigDecimal totalAmount;
    private String notifyUrl;

    public BH5PayFrom(String subMerchantId, String body, String outTradeNo, BigDecimal totalAmount, String notifyUrl) {
        this.subMerchantId = subMerchantId;
        this.body = body;
        this.outTradeNo = outTradeNo;
        this.totalAmount = totalAmount;
        this.notifyUrl = notifyUrl;
    }
}
