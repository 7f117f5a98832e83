/*
 * Request body for a UnionPay store code order query that holds only the voucher number, which
 * Jackson writes as voucher_num.
 */
package com.valratix.fubei.shop.model.unionpay;

import lombok.Data;
import lombok.NoArgsConstructor;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

@Data
@NoArgsConstructor
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class UnionpayStoreCodeOrderQueryFrom {
    private String voucherNum;

    public UnionpayStoreCodeOrderQueryFrom(String voucherNum) {
        this.voucherNum = voucherNum;
    }
}
