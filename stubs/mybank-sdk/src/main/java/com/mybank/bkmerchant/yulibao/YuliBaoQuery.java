/*
 * Stand-in for the MyBank merchant SDK's YuliBaoQuery (vendor jar, served by no registry): a merchant's Yulibao balance (AvailableAmount, fen).
 * Constructor in the form the project calls it.
 */
package com.mybank.bkmerchant.yulibao;

import com.mybank.bkmerchant.base.Bank;
import com.mybank.bkmerchant.base.MybankRequest;

public class YuliBaoQuery extends MybankRequest {

    public YuliBaoQuery(String merchantId) {
        super(Bank.YULIBAO_QUERY);
        fields.put("MerchantId", merchantId);
    }
}
