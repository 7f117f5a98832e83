/*
 * Stand-in for the MyBank merchant SDK's Ransom (vendor jar, served by no registry): withdraws (fen) from a merchant's Yulibao balance to its card, authorised by an SMS code.
 * Constructor in the form the project calls it.
 */
package com.mybank.bkmerchant.yulibao;

import com.mybank.bkmerchant.base.Bank;
import com.mybank.bkmerchant.base.MybankRequest;

public class Ransom extends MybankRequest {

    public Ransom(String merchantId, int amount, String outTradeNo, String authCode) {
        super(Bank.RANSOM);
        fields.put("MerchantId", merchantId);
        fields.put("Amount", String.valueOf(amount));
        fields.put("OutTradeNo", outTradeNo);
        fields.put("AuthCode", authCode);
    }
}
