package com.valratix.fubei.shop.facade;

import com.valratix.fubei.shop.model.FbsBankWitnessConfig;
import com.valratix.fubei.shop.model.FbsMerchant;
import com.valratix.fubei.shop.model.FbsMerchantBank;
import com.valratix.fubei.shop.model.from.MerchantSettledFrom;

import java.util.HashMap;

/**
 * Bank witness (custody) account calls; each returns the bank's raw response as an untyped map.
 */
public interface IApiZjjzService {
    /**
     * Opens a sub-account for the merchant under the given witness config.
     */
    HashMap createSubAccount(String name, FbsMerchant fbsMerchant, FbsBankWitnessConfig fbsBankWitnessConfig);

    HashMap authentication(MerchantSettledFrom info, FbsBankWitnessConfig fbsBankWitnessConfig, String custAcctId);

    /**
     * Checks the SMS code for binding the given card number to the merchant's custody account.
     */
    HashMap vailMessageCode(String merchantId, String code, FbsBankWitnessConfig fbsBankWitnessConfig, String custAcctId, String bankCradNo);

    /**
     * Withdraws money to the given card; the order id is sent as the request's serial number.
     */
    HashMap memberWithdrawCashNoCheck(FbsBankWitnessConfig fbsBankWitnessConfig, String orderId, String custAcctId, FbsMerchantBank fbsMerchantBank, String tranAmount, String id);

    /**
     * Records an in-transit recharge of the amount into the given account and merchant.
     */
    HashMap memberRechargeOnTheWay(FbsBankWitnessConfig fbsBankWitnessConfig, String orderId, String custAcctId, String merchantId, String tranAmount, String id);

    /**
     * Queries the custodial account balance.
     */
    HashMap searchCustAcctBalance(FbsBankWitnessConfig fbsBankWitnessConfig, String orderId, String custAcctId);

    /**
     * Queries the status of one earlier trade by its original third log number and trade date.
     */
    HashMap searchSingleTradeStatus(FbsBankWitnessConfig fbsBankWitnessConfig, String thirdLogNo, String funcFlag, String custAcctId, String origThirdLogNo, String tranDate);
}
