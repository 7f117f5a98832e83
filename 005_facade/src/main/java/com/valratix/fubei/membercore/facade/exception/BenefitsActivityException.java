/*
 * Defines the exception for benefits-activity errors, pairing an error code with a message taken
 * from either the framework's common error enum or the activity error enum. The shared constants
 * below are each built once when the class loads. newInstance lets a caller keep a constant's code
 * while supplying a new message format and arguments, which yields a separate exception object.
 */
package com.valratix.fubei.membercore.facade.exception;

import com.valratix.fsframework.common.enums.CommonErrorEnum;
import com.valratix.fsframework.common.exception.BaseException;
import com.valratix.fubei.membercore.facade.enums.BenefitsActivityErrorEnum;

/**
 * 权益活动相关的异常类
 *
 */
public class BenefitsActivityException extends BaseException {

    public BenefitsActivityException() {
        super();
    }

    public BenefitsActivityException(String code, String msg, Object... args) {
        super(code, msg, args);
    }

    /**
     * Uses the common enum's value as the code and its name as the message; no format arguments
     * are passed, so args is an empty array.
     */
    public BenefitsActivityException(CommonErrorEnum commonErrorEnum){
        this(commonErrorEnum.getValue(),commonErrorEnum.getName());
    }

    /**
     * Maps the activity enum the same way, taking its code and message.
     */
    public BenefitsActivityException(BenefitsActivityErrorEnum benefitsActivityErrorEnum){
        this(benefitsActivityErrorEnum.getCode(),benefitsActivityErrorEnum.getMsg());
    }

    /**
     * 签名错误
     */
    public static final BenefitsActivityException SIGN_ERROR = new BenefitsActivityException(CommonErrorEnum.SIGN_ERROR);
    /**
     * 要付款的订单号却存在
     */
    public static final BenefitsActivityException REPEAT_PAY_ORDER_ERROR = new BenefitsActivityException(BenefitsActivityErrorEnum.REPEAT_PAY_ORDER_ERROR);

    public static final BenefitsActivityException INTEGRAL_BENEFITS_ID_INVALID = new BenefitsActivityException(BenefitsActivityErrorEnum.INTEGRAL_BENEFITS_ID_INVALID);

    public static final BenefitsActivityException STATUS_OPERATION_FAILED = new BenefitsActivityException(BenefitsActivityErrorEnum.STATUS_OPERATION_FAILED);

    /**
     * 重复操作
     */
    public static final BenefitsActivityException REPEAT_OPERATION = new BenefitsActivityException(BenefitsActivityErrorEnum.REPEAT_OPERATION);

    public static final BenefitsActivityException REPEAT_CHARGEBACK_ERROR = new BenefitsActivityException(BenefitsActivityErrorEnum.REPEAT_CHARGEBACK_ERROR);

    public static final BenefitsActivityException ORDER_INFO_INCORRECT_ERROR = new BenefitsActivityException(BenefitsActivityErrorEnum.ORDER_INFO_INCORRECT_ERROR);
    public static final BenefitsActivityException INFO_SET_PROPERTY_ERROR = new BenefitsActivityException(BenefitsActivityErrorEnum.INFO_SET_PROPERTY_ERROR);

    @Override
    public BaseException newInstance(String msgFormat, Object... args) {
        // Only the code is carried over from this instance, and the message comes entirely from
        // msgFormat and args, so calling it on SIGN_ERROR gives a new exception with the signature
        // error code and the caller's text.
        return new BenefitsActivityException(this.code, msgFormat, args);
    }
}
