/*
 * Defines the prepaid-card balance errors as shared constant instances, each built from the code
 * and message of one PrepayCardBalanceErrorEnum entry. Callers throw a constant directly, or call
 * newInstance on one to get a fresh exception that keeps that constant's code but carries a
 * formatted message.
 */
package com.valratix.fubei.prepaycore.facade.exception.biz.balance;

import com.valratix.fsframework.common.exception.BaseException;
import com.valratix.fubei.prepaycore.facade.enums.error.balance.PrepayCardBalanceErrorEnum;
import com.valratix.fubei.prepaycore.facade.exception.biz.PrepayBizException;

import java.text.MessageFormat;

/**
 * 预付卡余额
 */
public class PrepayCardBalanceException extends PrepayBizException {

    private static final long serialVersionUID = -278211523238572912L;

    public PrepayCardBalanceException() {
    }

   /**
     * 创建余额失败
     */
    public static final PrepayCardBalanceException INIT_ERROR = new PrepayCardBalanceException(PrepayCardBalanceErrorEnum.INIT_ERROR);

    /**
     * 查询余额失败
     */
    public static final PrepayCardBalanceException QUERY_ERROR = new PrepayCardBalanceException(PrepayCardBalanceErrorEnum.QUERY_ERROR);

    /**
     * 重复初始化余额
     */
    public static final PrepayCardBalanceException INIT_REPEAT_ERROR = new PrepayCardBalanceException(PrepayCardBalanceErrorEnum.INIT_REPEAT_ERROR);

    /**
     * 卡内余额不足
     */
    public static final PrepayCardBalanceException CARD_BALANCE_NOT_ENOUGH_ERROR = new PrepayCardBalanceException(PrepayCardBalanceErrorEnum.CARD_BALANCE_NOT_ENOUGH_ERROR);

    /**
     * bloc_id与app_id不一致
     */
    public static final PrepayCardBalanceException BLOC_ID_APP_ID_ERROR = new PrepayCardBalanceException(PrepayCardBalanceErrorEnum.BLOC_ID_APP_ID_ERROR);

    /**
     * 获取非可用余额错误
     */
    public static final PrepayCardBalanceException GET_NOT_BALANCE_ERROR = new PrepayCardBalanceException(PrepayCardBalanceErrorEnum.GET_NOT_BALANCE_ERROR);

    /**
     * Private, so enum-backed instances exist only as the constants above; it hands the enum's
     * code and message to the public constructor.
     */
    private PrepayCardBalanceException(PrepayCardBalanceErrorEnum errorEnums) {
        this(errorEnums.getErrorCode(), errorEnums.getErrorMsg());
    }

    /**
     * Writes the code and msg fields inherited from BaseException; neither argument is checked
     * here.
     */
    public PrepayCardBalanceException(String errorCode, String errorMsg) {
        this.code = errorCode;
        this.msg = errorMsg;
    }

    @Override
    public BaseException newInstance(String s, Object... objects) {

        // Reuses this instance's code, so INIT_ERROR.newInstance("balance {0}", x) keeps
        // INIT_ERROR's code with the formatted text, and INIT_ERROR itself is left unchanged.
        return new PrepayCardBalanceException(code, MessageFormat.format(s, objects));

    }
}
