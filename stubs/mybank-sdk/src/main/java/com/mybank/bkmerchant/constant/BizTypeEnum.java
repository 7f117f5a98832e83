/*
 * Stand-in for the MyBank merchant SDK's BizTypeEnum (vendor jar, served by no registry): what an SMS code is sent for.
 */
package com.mybank.bkmerchant.constant;

public enum BizTypeEnum {
    RansomYuliBao, ChangeBindBankCard, ChangePhoneNo, OpenBankAccount
}
