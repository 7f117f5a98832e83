/*
 * Lists balance errors with codes 10301 to 10306, each paired with a message in the constructor
 * and read back through getErrorCode and getErrorMsg. No method maps a code string back to a
 * constant.
 */
package com.valratix.fubei.prepaycore.facade.enums.error.balance;

/**
 * 预付卡余额错误枚举
 */
public enum PrepayCardBalanceErrorEnum {

    INIT_ERROR("10301", "创建余额失败"),
    QUERY_ERROR("10302", "查询余额失败"),
    INIT_REPEAT_ERROR("10303", "重复初始化余额"),
    CARD_BALANCE_NOT_ENOUGH_ERROR("10304", "卡内余额不足"),
    BLOC_ID_APP_ID_ERROR("10305", "bloc_id与app_id不一致"),
    GET_NOT_BALANCE_ERROR("10306", "获取非可用余额错误"),
    ;

    private String errorCode;

    private String errorMsg;

    PrepayCardBalanceErrorEnum(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
