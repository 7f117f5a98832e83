/*
 * Tracks award shipping: awaiting delivery without a recipient address (1), awaiting delivery with
 * one (2), and shipped (3); getByType resolves a stored type.
 */
package com.valratix.fubei.lotterycore.common.enums;

public enum SendStatusEnum {

    NO_ADDRESS_WAIT_DELIVER(1, "用户未填写收货地址 未发货"),
    HAVE_ADDRESS_WAIT_DELIVER(2, "用户已填写收货地址 未发货"),
    DELIVERED(3, "已发货"),

    ;

    private Integer type;
    private String description;

    SendStatusEnum(Integer type, String description) {
        this.type = type;
        this.description = description;
    }

    public static SendStatusEnum getByType(Integer type) {
        SendStatusEnum[] valueList = values();
        for (SendStatusEnum v : valueList) {
            // Null or unlisted types fall through to a null return, so the result must be checked
            // before it is used.
            if (v.getType().equals(type)) {
                return v;
            }
        }
        return null;
    }

    public Integer getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }
}
