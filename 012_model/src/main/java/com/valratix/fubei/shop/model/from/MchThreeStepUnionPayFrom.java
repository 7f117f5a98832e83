/*
 * Request form carrying a bankCardNo, bankNo, idCard, name and phone, together with merchantId and
 * payCompanyId.
 */
package com.valratix.fubei.shop.model.from;

import lombok.Data;

@Data
public class MchThreeStepUnionPayFrom {
    private String bankCardNo;
    private String bankNo;
    private String idCard;
    private String merchantId;
    private String name;
    private String payCompanyId;
    private String phone;
}
