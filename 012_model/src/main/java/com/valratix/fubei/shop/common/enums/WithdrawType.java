package com.valratix.fubei.shop.common.enums;

/**
 * 提现方式 (withdraw_type); 1 is the 见证宝 withdrawal.
 */
public enum WithdrawType {
    /** 银企直联代付 */
    DF(2),
    /** openapi代付 */
    OPENAPI_DF(3);

    /**
     * The stored withdraw_type. Code 1 has no constant here.
     */
    private final int value;

    WithdrawType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
