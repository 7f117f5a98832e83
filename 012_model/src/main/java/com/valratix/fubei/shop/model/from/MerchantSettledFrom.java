/*
 * Request form with bankCardNo, bankName and bankNo, the holder's idCard, name and phone, plus
 * merchantId and payCompanyId.
 */
package com.valratix.fubei.shop.model.from;

import lombok.Data;

@Data
public class MerchantSettledFrom {
    private String bankCardNo;
    private String bankName;
    private String bankNo;
    private String idCard;
    private String merchantId;
    private String name;
    private String payCompanyId;
    private String phone;
}
