/*
 * Stand-in for the MyBank merchant SDK's SendSmsCode (vendor jar, served by no registry), a bean the
 * project injects: sends an SMS code for a purpose to the given phone, or to the phone of the
 * merchant's account when none is given (Bank.lastSmsCode shows what a phone received).
 */
package com.mybank.bkmerchant.trade;

import com.mybank.bkmerchant.base.Bank;
import com.mybank.bkmerchant.base.MybankRequest;
import com.mybank.bkmerchant.constant.BizTypeEnum;

import java.util.LinkedHashMap;
import java.util.Map;

public class SendSmsCode {

    public Map<String, Object> sendSmsCode(String merchantId, String outTradeNo, BizTypeEnum bizType, String mobile)
            throws Exception {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("MerchantId", merchantId);
        fields.put("OutTradeNo", outTradeNo);
        fields.put("BizType", String.valueOf(bizType));
        fields.put("Mobile", mobile);
        return MybankRequest.send(Bank.SEND_SMS, fields);
    }
}
