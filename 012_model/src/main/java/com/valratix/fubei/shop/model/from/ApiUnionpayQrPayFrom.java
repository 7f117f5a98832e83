/*
 * Request form with payCompanyId, agencyId, merchantId, a BigDecimal realMoney, and longitude and
 * latitude held as strings.
 */
package com.valratix.fubei.shop.model.from;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class ApiUnionpayQrPayFrom {
    private String payCompanyId;
    private String agencyId;
    private String merchantId;
    private BigDecimal realMoney;
    private String longitude;
    private String latitude;
}
