/*
 * Query form with agency, merchant and pay company identifiers, a voucherNum, and newConsumeTime
 * held as a string.
 */
package com.valratix.fubei.shop.model.from;

import lombok.Data;

@Data
public class SubmitUnionStoreCodeOrderQueryFrom {
    private String payCompanyId;
    private String agencyId;
    private String merchantId;
    private String voucherNum;
    private String newConsumeTime;
}
