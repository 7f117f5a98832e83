/*
 * Request form carrying agency, merchant and pay company identifiers plus a merchantName.
 */
package com.valratix.fubei.shop.model.from;

import lombok.Data;

@Data
public class PayTypeFrom {
    private String agencyId;
    private String merchantId;
    private String merchantName;
    private String payCompanyId;
}
