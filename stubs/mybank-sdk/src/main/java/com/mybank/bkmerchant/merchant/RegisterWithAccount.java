/*
 * Stand-in for the MyBank merchant SDK's RegisterWithAccount (vendor jar, served by no registry):
 * registers a merchant with its account, authorised by the SMS code sent to its contact phone;
 * answers the registration's OrderNo. Constructor in the form the project calls it (15 arguments).
 */
package com.mybank.bkmerchant.merchant;

import com.alibaba.fastjson.JSON;
import com.mybank.bkmerchant.base.Bank;
import com.mybank.bkmerchant.base.MybankRequest;
import com.mybank.bkmerchant.constant.DealTypeEnum;
import com.mybank.bkmerchant.constant.DeniedPayToolEnum;
import com.mybank.bkmerchant.constant.MccEnum;
import com.mybank.bkmerchant.constant.MerchantTypeEnum;
import com.mybank.bkmerchant.constant.PayChannelEnum;
import com.mybank.bkmerchant.constant.SettleModeEnum;
import com.mybank.bkmerchant.constant.SupportPrepaymentEnum;
import com.mybank.bkmerchant.constant.TradeTypeEnum;
import com.mybank.bkmerchant.models.FeeParam;
import com.mybank.bkmerchant.models.MerchantDetail;

import java.util.List;
import java.util.stream.Collectors;

public class RegisterWithAccount extends MybankRequest {

    public RegisterWithAccount(String merchantName, MerchantTypeEnum merchantType, DealTypeEnum dealType,
                               SupportPrepaymentEnum supportPrepayment, SettleModeEnum settleMode, MccEnum mcc,
                               MerchantDetail merchantDetail, List<TradeTypeEnum> tradeTypeList,
                               List<PayChannelEnum> payChannelList, List<DeniedPayToolEnum> deniedPayToolList,
                               List<FeeParam> feeParamList, String authCode, String outMerchantId,
                               String partnerType, String memo) {
        super(Bank.REGISTER);
        fields.put("MerchantName", merchantName);
        fields.put("MerchantType", String.valueOf(merchantType));
        fields.put("DealType", String.valueOf(dealType));
        fields.put("SupportPrepayment", String.valueOf(supportPrepayment));
        fields.put("SettleMode", String.valueOf(settleMode));
        fields.put("Mcc", mcc.getMccId());
        fields.put("MerchantDetail", JSON.toJSONString(merchantDetail));
        fields.put("TradeTypeList", join(tradeTypeList));
        fields.put("PayChannelList", join(payChannelList));
        fields.put("DeniedPayToolList", join(deniedPayToolList));
        fields.put("FeeParamList", JSON.toJSONString(feeParamList));
        fields.put("AuthCode", authCode);
        fields.put("OutMerchantId", outMerchantId);
        fields.put("PartnerType", partnerType);
        fields.put("Memo", memo);
    }

    private static String join(List<?> values) {
        return values == null ? null : values.stream().map(String::valueOf).collect(Collectors.joining(","));
    }
}
