/*
 * Request body for a UnionPay store code with no order number or amount: only the store, terminal,
 * notify URL and region codes. Jackson writes them as store_id, terminal_id, notify_url,
 * province_code and city_code.
 */
package com.valratix.fubei.shop.model.unionpay;

import lombok.Data;
import lombok.NoArgsConstructor;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

@Data
@NoArgsConstructor
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class UnionpayStoreCodeFrom {
    private String storeId;
    private String terminalId;
    private String notifyUrl;
    private String provinceCode;
    private String cityCode;

    public UnionpayStoreCodeFrom(String storeId, String terminalId, String notifyUrl, String provinceCode, String cityCode) {
        this.storeId = storeId;
        this.terminalId = terminalId;
        this.notifyUrl = notifyUrl;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
    }
}
