/*
 * Request form with agencyId, payCompanyId, and the card holder's bankCardNo, bankNo, idCard, name
 * and phone.
 */
package com.valratix.fubei.shop.model.from;

import lombok.Data;

@Data
public class AgencyBindCardFrom {
    private String agencyId;
    private String bankCardNo;
    private String bankNo;
    private String idCard;
    private String name;
    private String payCompanyId;
    private String phone;
}
