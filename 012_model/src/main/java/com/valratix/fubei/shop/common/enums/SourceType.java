package com.valratix.fubei.shop.common.enums;

/**
 * 商户余额变动来源 (source_type of the balance history).
 */
public enum SourceType {
    /** 提现成功 */
    WITHDRAW_SUCCESS(2);

    /**
     * 2 is the stored source_type code for a successful withdrawal.
     */
    private final int value;

    SourceType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
