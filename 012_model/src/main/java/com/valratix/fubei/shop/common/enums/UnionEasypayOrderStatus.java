package com.valratix.fubei.shop.common.enums;

/**
 * 银联快捷支付订单状态 (order_status of fbs_union_easypay_order). The names are the status strings
 * of the easypay gateway (trade.create / trade.query "status").
 */
public enum UnionEasypayOrderStatus {
    /** 等待支付 */
    WAITING_PAY(0),
    /** 支付成功 */
    TRADE_SUCCESS(1),
    /** 交易关闭 */
    TRADE_CLOSED(2);

    private final int value;

    UnionEasypayOrderStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * The status of a gateway status string, null when the string is unknown.
     */
    public static UnionEasypayOrderStatus valueOfByString(String status) {
        // The status must equal a constant name exactly. Null or any other spelling gives null,
        // where Enum.valueOf would throw.
        for (UnionEasypayOrderStatus s : values()) {
            if (s.name().equals(status)) {
                return s;
            }
        }
        return null;
    }

    /**
     * The status of a stored code, null for an unknown code.
     */
    public static UnionEasypayOrderStatus valueOf(Integer value) {
        // This overloads the built-in valueOf(String), which looks up by name and throws for an
        // unknown one; this version looks up by the stored code.
        for (UnionEasypayOrderStatus s : values()) {
            // The null check comes first because value is unboxed for ==. An unknown code such as
            // 3 gives null.
            if (value != null && s.value == value) {
                return s;
            }
        }
        return null;
    }
}
