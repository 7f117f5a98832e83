/*
 * Stand-in for the MyBank merchant SDK's MerchantDetail (vendor jar, served by no registry): the
 * merchant's contact, principal, card and photo details for a registration, in the 28-argument order
 * the project passes them (the bank checks contactMobile, principalCertNo, principalPerson, bankCardNo
 * and the two certificate photos).
 */
package com.mybank.bkmerchant.models;

import com.mybank.bkmerchant.constant.PrincipalCertTypeEnum;
import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class MerchantDetail {

    private final String alias;
    private final String contactMobile;
    private final String contactName;
    private final String servicePhoneNo;
    private final String contactEmail;
    private final String province;
    private final String city;
    private final String principalMobile;
    private final String district;
    private final String address;
    private final String bankCardMobile;
    private final PrincipalCertTypeEnum principalCertType;
    private final String principalCertNo;
    private final String principalPerson;
    private final String bankCardNo;
    private final String bankCertName;
    private final String branchName;
    private final String certPhotoA;
    private final String certPhotoB;
    private final String licensePhoto;
    private final String shopPhoto;
    private final String industryLicensePhoto;
    private final String shopEntrancePhoto;
    private final String shopInsidePhoto;
    private final String otherPhotoA;
    private final String otherPhotoB;
    private final String otherPhotoC;
    private final String otherPhotoD;
}
