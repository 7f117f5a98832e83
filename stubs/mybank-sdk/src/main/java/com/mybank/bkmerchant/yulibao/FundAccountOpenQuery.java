/*
 * Stand-in for the MyBank merchant SDK's FundAccountOpenQuery (vendor jar, served by no registry): whether a merchant's Yulibao account is open (OpenState "true"/"false").
 * Constructor in the form the project calls it.
 */
package com.mybank.bkmerchant.yulibao;

import com.mybank.bkmerchant.base.Bank;
import com.mybank.bkmerchant.base.MybankRequest;

public class FundAccountOpenQuery extends MybankRequest {

    public FundAccountOpenQuery(String merchantId) {
        super(Bank.FUND_OPEN_QUERY);
        fields.put("MerchantId", merchantId);
    }
}
