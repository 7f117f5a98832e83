/*
 * Stand-in for the MyBank merchant SDK's TransdetailQuery (vendor jar, served by no registry): one transfer of a merchant by its outer trade number or order number (Status, OrderNO).
 * Constructor in the form the project calls it.
 */
package com.mybank.bkmerchant.yulibao;

import com.mybank.bkmerchant.base.Bank;
import com.mybank.bkmerchant.base.MybankRequest;

public class TransdetailQuery extends MybankRequest {

    public TransdetailQuery(String merchantId, String transType, String outTradeNo, String orderNo) {
        super(Bank.TRANSDETAIL_QUERY);
        fields.put("MerchantId", merchantId);
        fields.put("TransType", transType);
        fields.put("OutTradeNo", outTradeNo);
        fields.put("OrderNo", orderNo);
    }
}
