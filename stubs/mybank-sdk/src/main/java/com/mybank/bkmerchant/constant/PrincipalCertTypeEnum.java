/*
 * Stand-in for the MyBank merchant SDK's PrincipalCertTypeEnum (vendor jar, served by no registry): the kind of the principal's certificate.
 */
package com.mybank.bkmerchant.constant;

public enum PrincipalCertTypeEnum {
    IdentityCard
}
