/*
 * Lists prepaid-card errors with string codes that run from 10101 to 10130 without gaps or
 * repeats, each paired with a message in the constructor. getErrorCode and getErrorMsg return
 * these values, and no method maps a code back to a constant.
 */
package com.valratix.fubei.prepaycore.facade.enums.error.card;

/**
 * 预付卡错误枚举
 */
public enum PrepayCardErrorEnum {

    CARD_UPDATE_OPERATE_TYPE_NOT_FIND_ERROR("10101", "预付卡修改操作类型未找到"),
    CARD_NOT_FIND_ERROR("10102", "预付卡不存在"),
    CARD_SPU_NOT_FIND_ERROR("10103", "预付卡spu信息未找到"),
    CARD_SKU_NOT_FIND_ERROR("10104", "预付卡sku信息未找到"),
    CARD_STOCK_NOT_SATISFY_ERROR("10105", "预付卡库存，必须有机构和地市"),
    /**
     * Codes 10106 to 10110 cover the activation and binding checks: card status, expiry, a missing
     * holder, a holder phone mismatch and an unknown bind source.
     */
    CARD_STATUS_NOT_DO_ACTIVATION_ERROR("10106", "预付卡状态为未激活新建状态"),
    CARD_EXPIRY_OBSOLETE_ERROR("10107", "预付卡已过有效期,不能激活绑定"),
    CARD_HOLD_PEOPLE_IS_NULL_ERROR("10108", "激活绑定时，预付卡持卡人为空"),
    CARD_HOLD_PEOPLE_NOT_IS_OPERATOR_ERROR("10109", "绑定时，绑定手机号跟持卡人不一致，不能绑定"),
    UNKNOWN_BIND_CARD_SOURCE_ERROR("10110", "未知的绑定卡请求来源"),
    CARD_SECRET_ERROR("10111", "预付卡密码错误"),
    CARD_BIND_SECRET_CHECK_FAIL_ERROR("10112", "绑定预付卡，前置校验失败"),
    CARD_NOT_FUND_BY_PHONE_ERROR("10113", "该用户下无卡"),
    CARD_NOT_FUND_BY_SPU_INFO_ERROR("10114", "当前spu下无可售的卡"),
    CARD_NOT_FUND_BY_SKU_INFO_ERROR("10115", "当前sku下无可售的卡"),
    CARD_ACTIVATION_ERROR("10116", "绑定时，预付卡状态不支持激活"),
    CARD_OUT_STORAGE_ERROR("10117", "预付卡出库存失败"),
    CARD_SALES_OUT_STORAGE_NOT_HAS_STOCK_ERROR("10118", "预付卡销售支持出库存失败"),
    CARD_STATUS_ERROR("10119", "预付卡的状态不符"),
    CARD_NOT_SUPPORT_CURRENT_ORG_ERROR("10120", "预付卡不支持当前机构"),
    CARD_ALREADY_BIND_ERROR("10121", "预付卡卡号已存在"),
    CARD_INFO_UPDATE_ERROR("10122", "产品上报时卡号基础信息修改错误"),
    CARD_STATUS_NOT_UPDATE_RULE_ERROR("10123", "产品上报时，预付卡卡号所在状态规则不允许压卡"),
    CARD_STATUS_NOT_BIND_RULE_ERROR("10124", "产品上报时，预付卡卡号不存在不允许绑卡"),
    /**
     * Codes 10125 and 10126 split stock removal into its lock step and its deduct step, apart from
     * the general removal failures 10117 and 10118.
     */
    CARD_OUT_STORAGE_LOCK_STOCK_ERROR("10125", "预付卡出库存锁定预付卡库存失败"),
    CARD_OUT_STORAGE_SUB_STOCK_ERROR("10126", "预付卡出库存扣减预付卡库存失败"),
    /**
     * Codes 10127 to 10130 cover a phone mismatch at card opening, customer status, and saving and
     * stocking out a sales order.
     */
    PHONE_DIFFERENT_ERROR("10127", "开卡当前手机号与系统消息手机号不一致"),
    CUSTOMER_STATUS_ERROR("10128", "客户状态不正常"),
    SALES_ORDER_INSERT_ERROR("10129", "销售订单保存失败"),
    SALES_ORDER_OUT_STORAGE_ERROR("10130", "销售订单出库失败"),
    ;

    private String errorCode;

    private String errorMsg;

    PrepayCardErrorEnum(String errorCode, String errorMsg) {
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
