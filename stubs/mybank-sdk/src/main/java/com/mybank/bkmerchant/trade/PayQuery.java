/*
 * Stand-in for the MyBank merchant SDK's PayQuery (vendor jar, served by no registry): the state of a
 * pay order (TradeStatus, OrderNo, GmtPayment "yyyy-MM-dd HH:mm:ss").
 */
package com.mybank.bkmerchant.trade;

import com.mybank.bkmerchant.base.Bank;
import com.mybank.bkmerchant.base.MybankRequest;

import java.util.LinkedHashMap;
import java.util.Map;

public class PayQuery {

    public static Map<String, Object> payQuery(String merchantId, String outTradeNo) throws Exception {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("MerchantId", merchantId);
        fields.put("OutTradeNo", outTradeNo);
        return MybankRequest.send(Bank.PAY_QUERY, fields);
    }
}
