/*
 * Lists the two finance query errors, 10401 for the stock list and 10402 for the sales list, each
 * with a message returned by getErrorMsg.
 */
package com.valratix.fubei.prepaycore.facade.enums.error.finance;

/**
 * 预付卡财务查询错误枚举
 */
public enum PrepayCardFinanceErrorEnum {

    CARD_STOCK_LIST_FIND_ERROR("10401", "预付卡库存列表查询失败"),
    CARD_SALES_LIST_FIND_ERROR("10402", "预付卡售卡列表查询失败"),
    ;

    private String errorCode;

    private String errorMsg;

    PrepayCardFinanceErrorEnum(String errorCode, String errorMsg) {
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
