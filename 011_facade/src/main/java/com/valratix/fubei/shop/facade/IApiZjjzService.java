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
    HashMap createSubAccount(String mchId, FbsMerchant mch, FbsBankWitnessConfig config);

    HashMap authentication(MerchantSettledFrom from, FbsBankWitnessConfig config, String sysSerialNo);

    /**
     * Checks an SMS code sent to the phone, tied to a token and an order number.
     */
    HashMap vailMessageCode(String phone, String authCode, FbsBankWitnessConfig config, String token, String orderNo);

    /**
     * Withdraws money to the given card; the request number identifies the request.
     */
    HashMap memberWithdrawCashNoCheck(FbsBankWitnessConfig config, String token, String money, FbsMerchantBank card, String requestNo, String remark);

    /**
     * Records an in-transit recharge with its status and picture id.
     */
    HashMap memberRechargeOnTheWay(FbsBankWitnessConfig config, String token, String money, String orderNo, String status, String picId);

    /**
     * Queries the custodial account balance.
     */
    HashMap searchCustAcctBalance(FbsBankWitnessConfig config, String token, String token1);

    /**
     * Queries the status of one trade by its code and order number.
     */
    HashMap searchSingleTradeStatus(FbsBankWitnessConfig config, String token, String code, String orderNo, String token1, String card);
}
