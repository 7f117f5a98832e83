/*
 * Stand-in for the MyBank merchant SDK's PayChannelEnum (vendor jar, served by no registry): a pay channel a merchant takes.
 */
package com.mybank.bkmerchant.constant;

public enum PayChannelEnum {
    Ali, WX
}
