/*
 * Stand-in for the MyBank merchant SDK's MerchantDetail (vendor jar, served by no registry): the
 * merchant's contact, principal, card and photo details for a registration, in the 28-argument order
 * the project passes them (the bank checks contactMobile, principalCertNo, principalPerson, bankCardNo
 * and the two certificate photos).
 */
package com.mybank.bkmerchant.models;

import com.mybank.bkmerchant.constant.PrincipalCertTypeEnum;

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

    public MerchantDetail(String alias,
                          String contactMobile,
                          String contactName,
                          String servicePhoneNo,
                          String contactEmail,
                          String province,
                          String city,
                          String principalMobile,
                          String district,
                          String address,
                          String bankCardMobile,
                          PrincipalCertTypeEnum principalCertType,
                          String principalCertNo,
                          String principalPerson,
                          String bankCardNo,
                          String bankCertName,
                          String branchName,
                          String certPhotoA,
                          String certPhotoB,
                          String licensePhoto,
                          String shopPhoto,
                          String industryLicensePhoto,
                          String shopEntrancePhoto,
                          String shopInsidePhoto,
                          String otherPhotoA,
                          String otherPhotoB,
                          String otherPhotoC,
                          String otherPhotoD) {
        this.alias = alias;
        this.contactMobile = contactMobile;
        this.contactName = contactName;
        this.servicePhoneNo = servicePhoneNo;
        this.contactEmail = contactEmail;
        this.province = province;
        this.city = city;
        this.principalMobile = principalMobile;
        this.district = district;
        this.address = address;
        this.bankCardMobile = bankCardMobile;
        this.principalCertType = principalCertType;
        this.principalCertNo = principalCertNo;
        this.principalPerson = principalPerson;
        this.bankCardNo = bankCardNo;
        this.bankCertName = bankCertName;
        this.branchName = branchName;
        this.certPhotoA = certPhotoA;
        this.certPhotoB = certPhotoB;
        this.licensePhoto = licensePhoto;
        this.shopPhoto = shopPhoto;
        this.industryLicensePhoto = industryLicensePhoto;
        this.shopEntrancePhoto = shopEntrancePhoto;
        this.shopInsidePhoto = shopInsidePhoto;
        this.otherPhotoA = otherPhotoA;
        this.otherPhotoB = otherPhotoB;
        this.otherPhotoC = otherPhotoC;
        this.otherPhotoD = otherPhotoD;
    }

    public String getAlias() {
        return alias;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getContactName() {
        return contactName;
    }

    public String getServicePhoneNo() {
        return servicePhoneNo;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getPrincipalMobile() {
        return principalMobile;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getBankCardMobile() {
        return bankCardMobile;
    }

    public PrincipalCertTypeEnum getPrincipalCertType() {
        return principalCertType;
    }

    public String getPrincipalCertNo() {
        return principalCertNo;
    }

    public String getPrincipalPerson() {
        return principalPerson;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankCertName() {
        return bankCertName;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getCertPhotoA() {
        return certPhotoA;
    }

    public String getCertPhotoB() {
        return certPhotoB;
    }

    public String getLicensePhoto() {
        return licensePhoto;
    }

    public String getShopPhoto() {
        return shopPhoto;
    }

    public String getIndustryLicensePhoto() {
        return industryLicensePhoto;
    }

    public String getShopEntrancePhoto() {
        return shopEntrancePhoto;
    }

    public String getShopInsidePhoto() {
        return shopInsidePhoto;
    }

    public String getOtherPhotoA() {
        return otherPhotoA;
    }

    public String getOtherPhotoB() {
        return otherPhotoB;
    }

    public String getOtherPhotoC() {
        return otherPhotoC;
    }

    public String getOtherPhotoD() {
        return otherPhotoD;
    }
}
