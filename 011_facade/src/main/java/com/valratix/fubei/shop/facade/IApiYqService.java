package com.valratix.fubei.shop.facade;

import com.valratix.fubei.shop.model.FbsYqConfig;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Calls to the YQ payout channel; each returns the channel's response fields as a string map.
 */
public interface IApiYqService {
    /**
     * Submits a payout of fee to the given account and bank code.
     */
    HashMap<String, String> YqDfKHKF03(FbsYqConfig fbsYqConfig, String outTradeNo, BigDecimal fee, String accountNum, String bankCode, String mchAlias, String desc) throws UnsupportedEncodingException;

    /**
     * Refers to an earlier payout by its target trade number.
     */
    HashMap<String, String> YqDfKHKF04(FbsYqConfig fbsYqConfig, String targetTradeNo, String remark, String from) throws UnsupportedEncodingException;

    /**
     * Looks up a payout by out trade number for one sub-merchant and pay company.
     */
    HashMap<String, String> YqDfKHK05(FbsYqConfig fbsYqConfig, String outTradeNo, String subMerchantId, String payCompanyId) throws UnsupportedEncodingException;
}
