/*
 * Maps each sub-wallet error code to its message, and resolves a code string back to its constant.
 */
package com.valratix.fubei.prepaycore.facade.enums.error.wallet;

import org.apache.commons.lang3.StringUtils;

/**
 * 子钱包错误类型
 */
public enum DcepWalletErrorEnum {

    /**
     * 错误
     */
    CUSTOMER_NOT_EXIST("30000", "子钱包商户信息不存在"),
    INSTITUTION_NOT_EXIST("30001", "银行机构不存在"),
    DCEP_WALLET_NOT_EXIST_ERROR("30002", "子钱包不存在或已被移除"),
    DCEP_WALLET_SIGN_FAIL("30003", "子钱包签约失败"),
    ;

    private String errorCode;

    private String errorMsg;


    DcepWalletErrorEnum(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /**
     * Scans the constants in declaration order and returns the first whose code matches ignoring
     * case, so "30002" yields DCEP_WALLET_NOT_EXIST_ERROR; an unknown or null code returns null,
     * which callers must check.
     */
    public static DcepWalletErrorEnum getByErrorCode(String errorCode) {
        DcepWalletErrorEnum[] valueList = values();
        for (DcepWalletErrorEnum v : valueList) {
            if (StringUtils.equalsIgnoreCase(v.getErrorCode(), errorCode)) {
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
