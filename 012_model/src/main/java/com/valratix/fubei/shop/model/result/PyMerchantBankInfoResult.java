/*
 * Carries a merchant's bank details for display: card number, holder, phone, agency name, and the
 * recommending bank and person.
 */
package com.valratix.fubei.shop.model.result;

import lombok.Data;

@Data
public class PyMerchantBankInfoResult {
    private String agencyName;
    private String bankCardNo;
    private String merchantId;
    private String merchantName;
    private String phone;
    private String recommendBank;
    private String recommendPerson;
    private String username;
}
