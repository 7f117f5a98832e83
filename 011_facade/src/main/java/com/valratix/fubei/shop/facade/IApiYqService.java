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
    HashMap<String, String> YqDfKHKF03(FbsYqConfig config, String thirdLogNo, BigDecimal amount, String cardNo, String accountName, String bankAliasName, String remark) throws UnsupportedEncodingException;

    /**
     * Refers to an earlier payout by its target trade number.
     */
    HashMap<String, String> YqDfKHKF04(FbsYqConfig config, String thirdLogNo, String remark, String bussFlowNo) throws UnsupportedEncodingException;

    /**
     * Looks up a payout by out trade number for one sub-merchant and pay company.
     */
    HashMap<String, String> YqDfKHK05(FbsYqConfig config, String thirdLogNo, String fileDate, String tranCode) throws UnsupportedEncodingException;
}
