/*
 * Stand-in for the MyBank merchant SDK's BindMobile (vendor jar, served by no registry): changes a merchant account's phone, authorised by SMS codes to the old and the new phone.
 * Constructor in the form the project calls it.
 */
package com.mybank.bkmerchant.account;

import com.mybank.bkmerchant.base.Bank;
import com.mybank.bkmerchant.base.MybankRequest;

public class BindMobile extends MybankRequest {

    public BindMobile(String merchantId, String mobile, String oldAuthCode, String newAuthCode, String outTradeNo) {
        super(Bank.BIND_MOBILE);
        fields.put("MerchantId", merchantId);
        fields.put("Mobile", mobile);
        fields.put("OldAuthCode", oldAuthCode);
        fields.put("NewAuthCode", newAuthCode);
        fields.put("OutTradeNo", outTradeNo);
    }
}
