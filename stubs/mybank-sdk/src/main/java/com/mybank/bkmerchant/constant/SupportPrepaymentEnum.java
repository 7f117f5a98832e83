/*
 * Stand-in for the MyBank merchant SDK's SupportPrepaymentEnum (vendor jar, served by no registry): whether a merchant takes prepayment.
 */
package com.mybank.bkmerchant.constant;

public enum SupportPrepaymentEnum {
    Support
}
