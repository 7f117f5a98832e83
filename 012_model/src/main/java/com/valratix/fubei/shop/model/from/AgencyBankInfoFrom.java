/*
 * Request form carrying only an agencyId, with Lombok-generated accessors.
 */
package com.valratix.fubei.shop.model.from;

import lombok.Data;

@Data
public class AgencyBankInfoFrom {
    private String agencyId;
}
