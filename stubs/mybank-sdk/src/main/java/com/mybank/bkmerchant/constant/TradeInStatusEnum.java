/*
 * Stand-in for the MyBank merchant SDK's TradeInStatusEnum (vendor jar, served by no registry): the Status of a Yulibao transfer.
 */
package com.mybank.bkmerchant.constant;

public enum TradeInStatusEnum {
    Success("success"), InProcess("inprocess"), Failure("failure");

    private final String code;

    TradeInStatusEnum(String code) {
        this.code = code;
    }

    public String getStatusCode() {
        return code;
    }
}
