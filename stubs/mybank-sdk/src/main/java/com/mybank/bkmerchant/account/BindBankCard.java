/*
 * Stand-in for the MyBank merchant SDK's BindBankCard (vendor jar, served by no registry): binds a new settlement card to a merchant's account, authorised by an SMS code to its phone.
 * Constructor in the form the project calls it.
 */
package com.mybank.bkmerchant.account;

import com.mybank.bkmerchant.base.Bank;
import com.mybank.bkmerchant.base.MybankRequest;

public class BindBankCard extends MybankRequest {

    public BindBankCard(String merchantId, String bankCardNo, String mobile, String authCode, String outTradeNo) {
        super(Bank.BIND_CARD);
        fields.put("MerchantId", merchantId);
        fields.put("BankCardNo", bankCardNo);
        fields.put("Mobile", mobile);
        fields.put("AuthCode", authCode);
        fields.put("OutTradeNo", outTradeNo);
    }
}
