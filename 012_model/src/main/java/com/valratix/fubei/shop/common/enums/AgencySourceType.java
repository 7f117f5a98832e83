package com.valratix.fubei.shop.common.enums;

/**
 * 代理商分润余额来源 (source_type of the commission balance rows).
 */
public enum AgencySourceType {
    /** 订单分润 */
    PAY(1),
    /** 提现成功 */
    WITHDRAW_SUCCESS(2),
    /** 提现失败退回 */
    WITHDRAW_FAILED(3),
    /** 商户提现手续费分润 */
    ADD_WITHDRAW_FEE(4),
    /** 银联快捷分润 */
    ADD_UNION_EASYPAY_COMMISSION_FEE(5),
    /** 银联快捷分润失败扣回 */
    ADD_UNION_EASYPAY_COMMISSION_FEE_FAILED(6);

    /**
     * This number is what goes into source_type. Reordering constants does not matter, but
     * changing a number changes the meaning of stored rows.
     */
    private final int value;

    AgencySourceType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
