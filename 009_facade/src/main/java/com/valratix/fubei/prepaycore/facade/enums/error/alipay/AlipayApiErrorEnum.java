/*
 * Pairs error codes with error messages for the two API failures listed here; getByErrorCode scans
 * them and returns the matching constant or null.
 */
package com.valratix.fubei.prepaycore.facade.enums.error.alipay;

/**
 * 支付宝接口错误枚举
 */
public enum AlipayApiErrorEnum {

    /**
     * 支付宝接口凭证无效
     */
    NO_VALIDATE_TOKEN_ERROR("50001", "无效的访问令牌"),

    /**
     * 支付宝接口调用异常
     */
    API_REQUEST_ERROR("50002", "调用支付宝Api异常");

    private String errorCode;

    private String errorMsg;

    AlipayApiErrorEnum(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /**
     * 根据错误码获取错误信息的枚举类
     *
     * @param errorCode
     * @return
     */
    public static AlipayApiErrorEnum getByErrorCode(String errorCode) {
        AlipayApiErrorEnum[] valueList = AlipayApiErrorEnum.values();
        for (AlipayApiErrorEnum v : valueList) {
            // The comparison is exact and case-sensitive, and equals is called on the constant's
            // code, so a null argument yields null instead of throwing; getByErrorCode("50002")
            // gives API_REQUEST_ERROR.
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
