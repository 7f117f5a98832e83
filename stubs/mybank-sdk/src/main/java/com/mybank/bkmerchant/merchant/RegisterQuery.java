/*
 * Stand-in for the MyBank merchant SDK's RegisterQuery (vendor jar, served by no registry): the state of a registration (RegisterStatus 0 pending, 1 done with MerchantId, 2 failed with FailReason).
 * Constructor in the form the project calls it.
 */
package com.mybank.bkmerchant.merchant;

import com.mybank.bkmerchant.base.Bank;
import com.mybank.bkmerchant.base.MybankRequest;

public class RegisterQuery extends MybankRequest {

    public RegisterQuery(String orderNo) {
        super(Bank.REGISTER_QUERY);
        fields.put("OrderNo", orderNo);
    }
}
