/*
 * Stand-in for the MyBank merchant SDK's DeniedPayToolEnum (vendor jar, served by no registry): a pay tool a merchant refuses.
 */
package com.mybank.bkmerchant.constant;

public enum DeniedPayToolEnum {
    Huabei
}
