/*
 * Stand-in for the MyBank merchant SDK's DealTypeEnum (vendor jar, served by no registry): how a merchant trades.
 */
package com.mybank.bkmerchant.constant;

public enum DealTypeEnum {
    EntityAndInternet
}
