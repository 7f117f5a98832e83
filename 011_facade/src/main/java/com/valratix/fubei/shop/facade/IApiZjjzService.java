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
     * Checks an SMS code sent to the phone, tied to a token and an order number.
     */
    HashMap vailMessageCode(String merchantId, String code, FbsBankWitnessConfig fbsBankWitnessConfig, String custAcctId, String bankCradNo);

    /**
     * Withdraws money to the given card; the request number identifies the request.
     */
    HashMap memberWithdrawCashNoCheck(FbsBankWitnessConfig fbsBankWitnessConfig, String orderId, String custAcctId, FbsMerchantBank fbsMerchantBank, String tranAmount, String id);

    /**
     * Records an in-transit recharge with its status and picture id.
     */
    HashMap memberRechargeOnTheWay(FbsBankWitnessConfig fbsBankWitnessConfig, String orderId, String custAcctId, String merchantId, String tranAmount, String id);

    /**
     * Queries the custodial account balance.
     */
    HashMap searchCustAcctBalance(FbsBankWitnessConfig fbsBankWitnessConfig, String orderId, String custAcctId);

    /**
     * Queries the status of one trade by its code and order number.
     */
    HashMap searchSingleTradeStatus(FbsBankWitnessConfig fbsBankWitnessConfig, String thirdLogNo, String funcFlag, String custAcctId, String origThirdLogNo, String tranDate);
}
