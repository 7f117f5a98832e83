/*
 * Defines the prepaid-card business errors as shared constant instances, one per
 * PrepayCardErrorEnum entry used here. The errors cover card lookup, activation and binding
 * checks, stock checkout, and customer and phone checks. Each constant takes its code and message
 * from its enum entry through the private constructor. Code that needs a message with details
 * starts from one of these constants and calls newInstance. The new exception keeps the constant's
 * code and formats a new message, so the shared constant is never rewritten.
 */
package com.valratix.fubei.prepaycore.facade.exception.biz.card;

import com.valratix.fsframework.common.exception.BaseException;
import com.valratix.fubei.prepaycore.facade.enums.error.card.PrepayCardErrorEnum;
import com.valratix.fubei.prepaycore.facade.exception.biz.PrepayBizException;

import java.text.MessageFormat;

/**
 * Extends PrepayBizException, so handlers that catch that type or BaseException also catch these
 * card errors.
 */
public class PrepayCardException extends PrepayBizException {

    /**
     * Fixed explicitly, so serialized instances stay readable across builds for as long as this
     * value is unchanged.
     */
    private static final long serialVersionUID = 4827203311260946047L;

    /**
     * Leaves code and msg at whatever BaseException gives them by default; the enum-backed
     * constants below use the private constructor instead.
     */
    public PrepayCardException() {
    }

    /**
     * 预付卡修改操作类型未找到
     */
    public static final PrepayCardException CARD_UPDATE_OPERATE_TYPE_NOT_FIND_EXCEPTION = new PrepayCardException(PrepayCardErrorEnum.CARD_UPDATE_OPERATE_TYPE_NOT_FIND_ERROR);

    /**
     * 预付卡不存在
     */
    public static final PrepayCardException CARD_NOT_FIND_EXCEPTION = new PrepayCardException(PrepayCardErrorEnum.CARD_NOT_FIND_ERROR);

    /**
     * 预付卡spu信息未找到
     */
    public static final PrepayCardException CARD_SPU_NOT_FIND_EXCEPTION = new PrepayCardException(PrepayCardErrorEnum.CARD_SPU_NOT_FIND_ERROR);

    /**
     * 预付卡sku信息未找到
     */
    public static final PrepayCardException CARD_SKU_NOT_FIND_EXCEPTION = new PrepayCardException(PrepayCardErrorEnum.CARD_SKU_NOT_FIND_ERROR);

    /**
     * 预付卡库存，必须有机构和地市
     */
    public static final PrepayCardException CARD_STOCK_NOT_SATISFY_EXCEPTION = new PrepayCardException(PrepayCardErrorEnum.CARD_STOCK_NOT_SATISFY_ERROR);

    /**
     * 预付卡状态为未激活新建状态
     */
    public static final PrepayCardException CARD_STATUS_NOT_DO_ACTIVATION_EXCEPTION = new PrepayCardException(PrepayCardErrorEnum.CARD_STATUS_NOT_DO_ACTIVATION_ERROR);

    /**
     * 预付卡已过有效期,不能激活绑定
     */
    public static final PrepayCardException CARD_EXPIRY_OBSOLETE_EXCEPTION = new PrepayCardException(PrepayCardErrorEnum.CARD_EXPIRY_OBSOLETE_ERROR);

    /**
     * 激活绑定时，预付卡持卡人为空
     */
    public static final PrepayCardException CARD_HOLD_PEOPLE_IS_NULL_EXCEPTION = new PrepayCardException(PrepayCardErrorEnum.CARD_HOLD_PEOPLE_IS_NULL_ERROR);

    /**
     * 绑定时，绑定手机号跟持卡人不一致，不能绑定
     */
    public static final PrepayCardException CARD_HOLD_PEOPLE_NOT_IS_OPERATOR_EXCEPTION = new PrepayCardException(PrepayCardErrorEnum.CARD_HOLD_PEOPLE_NOT_IS_OPERATOR_ERROR);

    /**
     * 未知的绑定卡请求来源
     */
    public static final PrepayCardException UNKNOWN_BIND_CARD_SOURCE_EXCEPTION = new PrepayCardException(PrepayCardErrorEnum.UNKNOWN_BIND_CARD_SOURCE_ERROR);

    /**
     * 预付卡密码错误
     */
    public static final PrepayCardException CARD_SECRET_ERROR_EXCEPTION = new PrepayCardException(PrepayCardErrorEnum.CARD_SECRET_ERROR);

    /**
     * 绑定预付卡，前置校验失败
     */
    public static final PrepayCardException CARD_BIND_SECRET_CHECK_FAIL_EXCEPTION = new PrepayCardException(PrepayCardErrorEnum.CARD_BIND_SECRET_CHECK_FAIL_ERROR);

    /**
     * 该用户下无卡
     */
    public static final PrepayCardException CARD_NOT_FUND_BY_PHONE_EXCEPTION = new PrepayCardException(PrepayCardErrorEnum.CARD_NOT_FUND_BY_PHONE_ERROR);

    /**
     * 当前spu下无可售的卡
     */
    public static final PrepayCardException CARD_NOT_FUND_BY_SPU_INFO_EXCEPTION = new PrepayCardException(PrepayCardErrorEnum.CARD_NOT_FUND_BY_SPU_INFO_ERROR);

    /**
     * 当前sku下无可售的卡
     */
    public static final PrepayCardException CARD_NOT_FUND_BY_SKU_INFO_EXCEPTION = new PrepayCardException(PrepayCardErrorEnum.CARD_NOT_FUND_BY_SKU_INFO_ERROR);

    /**
     * 绑定时，预付卡状态不支持激活
     */
    public static final PrepayCardException CARD_ACTIVATION_ERROR = new PrepayCardException(PrepayCardErrorEnum.CARD_ACTIVATION_ERROR);

    /**
     * 预付卡出库存失败
     */
    public static final PrepayCardException CARD_OUT_STORAGE_EXCEPTION = new PrepayCardException(PrepayCardErrorEnum.CARD_OUT_STORAGE_ERROR);

    /**
     * 预付卡销售支持出库存失败
     */
    public static final PrepayCardException CARD_SALES_OUT_STORAGE_NOT_HAS_STOCK_EXCEPTION = new PrepayCardException(PrepayCardErrorEnum.CARD_SALES_OUT_STORAGE_NOT_HAS_STOCK_ERROR);

    /**
     * 预付卡的状态不符
     */
    public static final PrepayCardException CARD_STATUS_ERROR = new PrepayCardException(PrepayCardErrorEnum.CARD_STATUS_ERROR);

    /**
     * 预付卡不支持当前机构
     */
    public static final PrepayCardException CARD_NOT_SUPPORT_CURRENT_ORG_ERROR = new PrepayCardException(PrepayCardErrorEnum.CARD_NOT_SUPPORT_CURRENT_ORG_ERROR);


    /**
     * 预付卡卡号已存在
     */
    public static final PrepayCardException CARD_ALREADY_BIND_EXCEPTION = new PrepayCardException(PrepayCardErrorEnum.CARD_ALREADY_BIND_ERROR);

    /**
     * 产品上报时卡号基础信息修改错误
     */
    public static final PrepayCardException CARD_INFO_UPDATE_EXCEPTION = new PrepayCardException(PrepayCardErrorEnum.CARD_INFO_UPDATE_ERROR);

    /**
     * 产品上报时，预付卡卡号所在状态规则不允许压卡
     */
    public static final PrepayCardException CARD_STATUS_NOT_UPDATE_RULE_EXCEPTION = new PrepayCardException(PrepayCardErrorEnum.CARD_STATUS_NOT_UPDATE_RULE_ERROR);
    /**
     * 产品上报时，预付卡卡号不存在不允许绑卡
     */
    public static final PrepayCardException CARD_STATUS_NOT_BIND_RULE_EXCEPTION = new PrepayCardException(PrepayCardErrorEnum.CARD_STATUS_NOT_BIND_RULE_ERROR);

    /**
     * 预付卡出库存锁定预付卡库存失败
     */
    public static final PrepayCardException CARD_OUT_STORAGE_LOCK_STOCK_EXCEPTION = new PrepayCardException(PrepayCardErrorEnum.CARD_OUT_STORAGE_LOCK_STOCK_ERROR);

    /**
     * 预付卡出库存扣减预付卡库存失败
     */
    public static final PrepayCardException CARD_OUT_STORAGE_SUB_STOCK_EXCEPTION = new PrepayCardException(PrepayCardErrorEnum.CARD_OUT_STORAGE_SUB_STOCK_ERROR);

    /**
     * 开卡当前手机号与系统消息手机号不一致
     */
    public static final PrepayCardException PHONE_DIFFERENT_ERROR = new PrepayCardException(PrepayCardErrorEnum.PHONE_DIFFERENT_ERROR);
    /**
     * 客户状态不正常
     */
    public static final PrepayCardException CUSTOMER_STATUS_EXCEPTION = new PrepayCardException(PrepayCardErrorEnum.CUSTOMER_STATUS_ERROR);
    /**
     * Private, so each enum-backed instance is one of the static constants declared above. The
     * constants are created once when the class loads, and every throw of the same constant reuses
     * that one object.
     */
    private PrepayCardException(PrepayCardErrorEnum errorEnums) {
        this(errorEnums.getErrorCode(), errorEnums.getErrorMsg());
    }

    /**
     * Public entry point for an exception with any code and message pair. It is also what
     * newInstance calls. It writes the inherited code and msg fields directly and does not check
     * either value.
     */
    public PrepayCardException(String errorCode, String errorMsg) {
        this.code = errorCode;
        this.msg = errorMsg;
    }

    /**
     * Builds a new exception rather than altering this one, because the constants are shared by
     * every caller. The pattern s and the objects replace the message, while the code is copied
     * from the instance this is called on. For example, CARD_NOT_FIND_EXCEPTION.newInstance(...)
     * keeps the card-not-found code.
     */
    @Override
    public BaseException newInstance(String s, Object... objects) {
        // MessageFormat fills {0}, {1}… by position. The pattern "card {0} in state {1}" with
        // ("8801", "FROZEN") gives "card 8801 in state FROZEN". A single quote in the pattern
        // starts literal text, so write two quotes to print one. Numbers are formatted for the
        // default locale, so 12345 may appear as "12,345".
        return new PrepayCardException(code, MessageFormat.format(s, objects));
    }
}
