/*
 * Stand-in for the MyBank merchant SDK's FeeParam (vendor jar, served by no registry):
 * the fee rate of one pay channel and settlement period.
 */
package com.mybank.bkmerchant.models;

import com.mybank.bkmerchant.constant.FeeTypeEnum;
import com.mybank.bkmerchant.constant.PayChannelEnum;

public class FeeParam {

    private final PayChannelEnum channelType;
    private final FeeTypeEnum feeType;
    private final String feeValue;

    public FeeParam(PayChannelEnum channelType, FeeTypeEnum feeType, String feeValue) {
        this.channelType = channelType;
        this.feeType = feeType;
        this.feeValue = feeValue;
    }

    public PayChannelEnum getChannelType() {
        return channelType;
    }

    public FeeTypeEnum getFeeType() {
        return feeType;
    }

    public String getFeeValue() {
        return feeValue;
    }
}
