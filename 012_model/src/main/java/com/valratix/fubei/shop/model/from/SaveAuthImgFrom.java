/*
 * Request form carrying five image URL strings for a merchantId, with a phone and code pair sent
 * alongside them.
 */
package com.valratix.fubei.shop.model.from;

import lombok.Data;

@Data
public class SaveAuthImgFrom {
    private String merchantId;
    private String handheldIdCardURL;
    private String handheldBankCardURL;
    private String bankIdCardURL;
    private String storeURL;
    private String businessLicenseURL;
    private String phone;
    private String code;
}
