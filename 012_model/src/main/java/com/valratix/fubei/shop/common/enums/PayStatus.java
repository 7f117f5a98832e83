package com.valratix.fubei.shop.common.enums;

/**
 * 支付状态 (pay_status): -1 支付失败, 0 未支付, 1 支付成功.
 */
public enum PayStatus {
    /** 未支付 */
    NO_PAY(0),
    /** 支付成功 */
    PAY_SUCCESS(1);

    /**
     * The code is what pay_status holds; keep each number fixed.
     */
    private final int value;

    PayStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
