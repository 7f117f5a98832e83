/*
 * Stand-in for the MyBank merchant SDK's ReturnCodeEnum (vendor jar, served by no registry): the ResultCode of a reply.
 */
package com.mybank.bkmerchant.constant;

public enum ReturnCodeEnum {
    SUCCESS("0000"), FAILURE("9999");

    private final String code;

    ReturnCodeEnum(String code) {
        this.code = code;
    }

    public String getReturnCode() {
        return code;
    }
}
