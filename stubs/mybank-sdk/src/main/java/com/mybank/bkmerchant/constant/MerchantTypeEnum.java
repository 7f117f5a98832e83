/*
 * Stand-in for the MyBank merchant SDK's MerchantTypeEnum (vendor jar, served by no registry): the kind of merchant registered.
 */
package com.mybank.bkmerchant.constant;

public enum MerchantTypeEnum {
    Natural
}
