/*
 * Stand-in for the MyBank merchant SDK's TradeStatusEnum (vendor jar, served by no registry): the TradeStatus of a pay order.
 */
package com.mybank.bkmerchant.constant;

public enum TradeStatusEnum {
    succ("succ"), paying("paying");

    private final String code;

    TradeStatusEnum(String code) {
        this.code = code;
    }

    public String getStatusCode() {
        return code;
    }
}
