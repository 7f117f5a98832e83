/*
 * Stand-in for the MyBank merchant SDK's FundAccountOpen (vendor jar, served by no registry): opens a merchant's Yulibao account.
 * Constructor in the form the project calls it.
 */
package com.mybank.bkmerchant.yulibao;

import com.mybank.bkmerchant.base.Bank;
import com.mybank.bkmerchant.base.MybankRequest;

public class FundAccountOpen extends MybankRequest {

    public FundAccountOpen(String merchantId, String outTradeNo) {
        super(Bank.FUND_OPEN);
        fields.put("MerchantId", merchantId);
        fields.put("OutTradeNo", outTradeNo);
    }
}
