/*
 * Carries the optional filters of an agency search; Lombok @Data generates getters, setters,
 * equals, hashCode and toString.
 */
package com.valratix.fubei.shop.model.pyAgencyManage;

import lombok.Data;

@Data
public class FbsAgencySearchFrom {
    private String payCompanyId;
    private String agencyId;
    private String agencyName;
    private String agencyMobile;
    private Integer status;
}
