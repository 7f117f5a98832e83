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
     * Submits a payout of amount to the given card, account name and bank name.
     */
    HashMap<String, String> YqDfKHKF03(FbsYqConfig config, String thirdLogNo, BigDecimal amount, String cardNo, String accountName, String bankAliasName, String remark) throws UnsupportedEncodingException;

    /**
     * Queries the result of an earlier payout by its third log number and bank flow number.
     */
    HashMap<String, String> YqDfKHKF04(FbsYqConfig config, String thirdLogNo, String remark, String bussFlowNo) throws UnsupportedEncodingException;

    /**
     * Fetches the reconciliation file name and password for the given file date.
     */
    HashMap<String, String> YqDfKHK05(FbsYqConfig config, String thirdLogNo, String fileDate, String tranCode) throws UnsupportedEncodingException;
}
