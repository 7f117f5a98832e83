/*
 * Identifies who is logged in: a user type and the pay company, agency and merchant ids.
 */
package com.valratix.fubei.shop.model.result;

import lombok.Data;

@Data
public class UserLoginInfo {
    private Integer userType;
    private String payCompanyId;
    private String agencyId;
    private String merchantId;
}
