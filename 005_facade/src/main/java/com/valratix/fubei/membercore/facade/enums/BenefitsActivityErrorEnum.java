/*
 * Fixed code and message pairs for benefits-activity errors, read through getCode and getMsg.
 */
package com.valratix.fubei.membercore.facade.enums;

/**
 * 权益活动错误枚举 (codes 72001-72007; messages from the Javadoc of BenefitsActivityException's constants)
 */
public enum BenefitsActivityErrorEnum {

    /**
     * MemberExceptionTest looks up each BenefitsActivityException constant here with Enum.valueOf
     * by its name, so renaming a constant breaks that lookup.
     */
    REPEAT_PAY_ORDER_ERROR("72001", "要付款的订单号已存在"),
    INTEGRAL_BENEFITS_ID_INVALID("72002", "积分权益ID无效"),
    STATUS_OPERATION_FAILED("72003", "状态操作失败"),
    REPEAT_OPERATION("72004", "重复操作"),
    REPEAT_CHARGEBACK_ERROR("72005", "请勿重复退单"),
    ORDER_INFO_INCORRECT_ERROR("72006", "订单信息不正确"),
    INFO_SET_PROPERTY_ERROR("72007", "信息属性设置错误");

    private String code;

    private String msg;

    BenefitsActivityErrorEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
