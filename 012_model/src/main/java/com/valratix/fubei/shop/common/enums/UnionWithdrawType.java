package com.valratix.fubei.shop.common.enums;

/**
 * 银联余额提现方式 (withdraw_type of the union withdraw history).
 */
public enum UnionWithdrawType {
    /** 快速提现 */
    FAST(1);

    /**
     * The code stored in withdraw_type. Only 1 (fast) is defined here.
     */
    private final int value;

    UnionWithdrawType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
