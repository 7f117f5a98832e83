package com.valratix.fubei.shop.common.enums;

/**
 * 微信模板消息类型 (template type of fbs_pay_company_wx_template).
 */
public enum TemplateType {
    /** 收款通知 */
    RECEIPT_PUSH(1),
    /** 分润通知 */
    COMMISSION_PUSH(2);

    /**
     * The number matches the stored template type; keep 1 and 2 fixed.
     */
    private final int value;

    TemplateType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
