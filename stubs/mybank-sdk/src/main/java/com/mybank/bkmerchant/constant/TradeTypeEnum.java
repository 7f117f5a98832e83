/*
 * Stand-in for the MyBank merchant SDK's TradeTypeEnum (vendor jar, served by no registry): a kind of trade a merchant takes.
 */
package com.mybank.bkmerchant.constant;

public enum TradeTypeEnum {
    Forward, Backward, Refund
}
