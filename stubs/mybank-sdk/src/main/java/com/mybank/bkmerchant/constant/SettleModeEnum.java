/*
 * Stand-in for the MyBank merchant SDK's SettleModeEnum (vendor jar, served by no registry): where a merchant's takings settle.
 */
package com.mybank.bkmerchant.constant;

public enum SettleModeEnum {
    Yulibao
}
