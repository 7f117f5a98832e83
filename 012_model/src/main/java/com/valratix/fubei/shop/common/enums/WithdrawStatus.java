package com.valratix.fubei.shop.common.enums;

/**
 * 提现/代付状态 (classification_status and withdraw_status of the withdraw history).
 */
public enum WithdrawStatus {
    /** 失败 */
    FAILURE(0),
    /** 成功 */
    SUCCESS(1),
    /** 银行受理成功，处理中 */
    RECEIVE_SUCCESS(2),
    /** 银行受理失败 */
    RECEIVE_FAILURE(3);

    /**
     * The code stored in classification_status and withdraw_status.
     */
    private final int value;

    WithdrawStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * The status of a stored code, null for an unknown code.
     */
    public static WithdrawStatus valueOf(int value) {
        // This overloads the generated valueOf(String). The scan is linear over the four
        // constants. Unknown codes give null, so callers must check before use.
        for (WithdrawStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return null;
    }
}
