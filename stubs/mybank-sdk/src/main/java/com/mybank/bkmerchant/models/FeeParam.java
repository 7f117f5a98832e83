/*
 * Stand-in for the MyBank merchant SDK's FeeParam (vendor jar, served by no registry):
 * the fee rate of one pay channel and settlement period.
 */
package com.mybank.bkmerchant.models;

import com.mybank.bkmerchant.constant.FeeTypeEnum;
import com.mybank.bkmerchant.constant.PayChannelEnum;
import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class FeeParam {

    private final PayChannelEnum channelType;
    private final FeeTypeEnum feeType;
    private final String feeValue;
}
