/*
 * Lists card product errors with codes 10201 to 10207 and their messages, read back through
 * getErrorCode and getErrorMsg. The hundreds digit keeps them apart from the card (101xx), balance
 * (103xx) and finance (104xx) codes.
 */
package com.valratix.fubei.prepaycore.facade.enums.error.cardspu;

/**
 * 预付卡商品(spu)错误枚举
 */
public enum PrepayCardSpuErrorEnum {

    NOT_IN_THE_SAME_CITY("10201", "不在一个行政市下"),
    SAVE_SPU_ERROR("10202", "保存Spu失败的"),
    NO_CARD_SPU("10203", "未找到该商品信息"),
    UPDATE_SPU_STATUS_ERROR("10204", "spu状态变更失败"),
    ORG_DOWN_NO_ORG_LIST("10205", "增量下发时，对应的机构列表未查询到"),
    NO_ORG_PERSSION("10206", "未授权机构信息"),
    PRICE_NOT_MORE_THAN_AMOUNT("10207", "售价不能超过金额"),
    ;

    private String errorCode;

    private String errorMsg;

    PrepayCardSpuErrorEnum(String errorCode, String errorMsg) {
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
