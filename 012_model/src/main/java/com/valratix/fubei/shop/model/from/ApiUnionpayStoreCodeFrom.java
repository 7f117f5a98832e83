/*
 * Request form with payCompanyId, agencyId, merchantId, and string longitude and latitude, but no
 * amount.
 */
package com.valratix.fubei.shop.model.from;

import lombok.Data;

@Data
public class ApiUnionpayStoreCodeFrom {
    private String payCompanyId;
    private String agencyId;
    private String merchantId;
    private String longitude;
    private String latitude;
}
