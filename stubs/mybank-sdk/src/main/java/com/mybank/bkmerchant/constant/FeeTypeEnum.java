/*
 * Stand-in for the MyBank merchant SDK's FeeTypeEnum (vendor jar, served by no registry): the settlement period a fee rate is for.
 */
package com.mybank.bkmerchant.constant;

public enum FeeTypeEnum {
    T0, T1
}
