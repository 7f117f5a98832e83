/*
 * Lists store-lookup error codes in the 202xx range with their user-facing messages, and resolves
 * a code string back to its constant.
 */
package com.valratix.fubei.prepaycore.facade.enums.error.store;

public enum StoreErrorEnum {
    STORE_NOT_EXIST_ERROR("20201","门店信息不存在"),
    CODE_NOT_EXIST_ERROR("20202","很抱歉，该二维码暂未激活"),
    ORG_NOT_EXIST_ERROR("20203","门店广场信息不存在"),
    STORE_NOT_SHOW_ERROR("20204","门店未上架"),
    STORE_NOT_ONLINE_ERROR("20205","门店不存在或未上架"),

    ;

    private String errorCode;
    private String errorMsg;

    StoreErrorEnum(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /**
     * Linear scan over values(): "20204" gives STORE_NOT_SHOW_ERROR, while an unmatched or null
     * code falls through to return null.
     */
    public static StoreErrorEnum getByErrorCode(String errorCode) {
        StoreErrorEnum [] valueList = values();
        for (StoreErrorEnum  v: valueList) {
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
