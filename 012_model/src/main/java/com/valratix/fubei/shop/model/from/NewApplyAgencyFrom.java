/*
 * Application form with agencyMobile, agencyName, username, password, a code string and
 * payCompanyId.
 */
package com.valratix.fubei.shop.model.from;

import lombok.Data;

@Data
public class NewApplyAgencyFrom {
    private String agencyMobile;
    private String agencyName;
    private String code;
    private String password;
    private String payCompanyId;
    private String username;
}
