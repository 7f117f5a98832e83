package com.valratix.fubei.shop.common.enums;

/**
 * 商户余额计算来源 (source_type of the balance calculation rows).
 */
public enum MerchantSourceType {
    /** 提现成功 */
    WITHDRAW_SUCCESS(2),
    /** 提现失败退回 */
    WITHDRAW_FAILED(3);

    /**
     * These are the stored source_type codes; no constant uses 1.
     */
    private final int value;

    MerchantSourceType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
