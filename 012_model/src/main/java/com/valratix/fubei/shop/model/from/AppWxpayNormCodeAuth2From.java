/*
 * Request form with agency, merchant and pay company identifiers, a merchantName, a Long
 * payExpiryTime and a BigDecimal payMoney.
 */
package com.valratix.fubei.shop.model.from;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class AppWxpayNormCodeAuth2From {
    private String agencyId;
    private String merchantId;
    private String merchantName;
    private String payCompanyId;
    private Long payExpiryTime;
    private BigDecimal payMoney;
}
