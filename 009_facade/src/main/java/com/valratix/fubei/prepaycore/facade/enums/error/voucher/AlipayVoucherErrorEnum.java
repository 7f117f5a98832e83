/*
 * Holds the error codes and messages for Alipay voucher checks. These cover permission at each
 * level from applet type down to store, the voucher's own state, dates and ownership, and the rule
 * that the order's original amount must not fall below the voucher amount. getByErrorCode maps a
 * code string back to its constant.
 */
package com.valratix.fubei.prepaycore.facade.enums.error.voucher;

/**
 * @Description : 支付宝代金券
 */
public enum AlipayVoucherErrorEnum {
    // 支付宝代金券 60000 开始
    APPLET_NOT_PERMISSION_ERROR("60000", "当前小程序类型不支持使用支付宝代金券"),
    BLOC_NOT_PERMISSION_ERROR("60001", "当前集团不支持使用支付宝代金券"),
    ORG_NOT_PERMISSION_ERROR("60002", "当前组织不支持使用支付宝代金券"),
    MERCHANT_NOT_PERMISSION_ERROR("60003", "当前商户不支持使用支付宝代金券"),
    STORE_NOT_PERMISSION_ERROR("60004", "当前门店不支持使用支付宝代金券"),
    VOUCHER_UNAVAILABLE_ERROR("60005", "当前代金券不可用"),
    VOUCHER_USED_ERROR("60006", "当前代金券已使用"),
    VOUCHER_NOT_START_ERROR("60007", "当前代金券未到使用日期"),
    VOUCHER_EXPIRED_ERROR("60008", "当前代金券已过期"),
    VOUCHER_NOT_EXIST_ERROR("60009", "未查询到当前代金券"),
    VOUCHER_NOT_BELONG_ERROR("60010", "当前代金券不属于该用户"),
    ORIGINAL_PRICE_LESS_VOUCHER_BELONG_ERROR("60011", "订单原始金额不能低于代金券金额"),
    ;


    private String errorCode;
    private String errorMsg;

    AlipayVoucherErrorEnum(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }


    /**
     * Returns the first constant whose code matches, so "60008" gives VOUCHER_EXPIRED_ERROR;
     * returns null when nothing matches, including for a null argument.
     */
    public static AlipayVoucherErrorEnum getByErrorCode(String errorCode) {
        AlipayVoucherErrorEnum[] valueList = values();
        for (AlipayVoucherErrorEnum v : valueList) {
            if (v.getErrorCode().equals(errorCode)) {
                return v;
            }
        }
        return null;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
