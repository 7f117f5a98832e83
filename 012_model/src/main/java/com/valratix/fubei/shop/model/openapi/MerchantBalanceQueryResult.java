/*
 * Response pairing a merchantId with its BigDecimal balance, written as merchant_id and balance.
 * The two-argument constructor fills both fields, and the empty one lets Jackson instantiate the
 * class.
 */
package com.valratix.fubei.shop.model.openapi;

import java.math.BigDecimal;
import lombok.Data;
import lombok.NoArgsConstructor;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

@Data
@NoArgsConstructor
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class MerchantBalanceQueryResult {
    private String merchantId;
    private BigDecimal balance;

    public MerchantBalanceQueryResult(String merchantId, BigDecimal balance) {
        this.merchantId = merchantId;
        this.balance = balance;
    }
}
