/*
 * Form of store address, contact and business license details, all held as strings.
 */
package com.valratix.fubei.shop.model.from;

import lombok.Data;

@Data
public class MerchantSettledInfoFrom {
    private String province;
    private String city;
    private String district;
    private String storeAddress;
    private String memo;
    private String businessLicenseImgUrl;
    /**
     * Lombok matches getter names without regard to case, so the hand-written getservicePhone
     * below stops it from generating getServicePhone. This field is read only through that method.
     */
    private String servicePhone;
    private String contactMobile;
    private String contactEmail;
    private String contactName;
    private String businessLicense;
    private String businessLicenseType;
    private String cardNo;
    private String contactType;

    /** read under this name by LiquidatorPlatFormService */
    public String getservicePhone() {
        return servicePhone;
    }
}
