/*
 * Defines the card SPU (product) errors as shared constant instances built from
 * PrepayCardSpuErrorEnum entries. These cover a city mismatch, save and status-update failures, a
 * missing SPU, a missing or unauthorised org list, and a price above the face amount. Callers
 * throw a constant or derive a formatted copy through newInstance.
 */
package com.valratix.fubei.prepaycore.facade.exception.biz.cardspu;

import com.valratix.fsframework.common.exception.BaseException;
import com.valratix.fubei.prepaycore.facade.enums.error.cardspu.PrepayCardSpuErrorEnum;
import com.valratix.fubei.prepaycore.facade.exception.biz.PrepayBizException;

import java.text.MessageFormat;

public class PrepayCardSpuException extends PrepayBizException {

    private static final long serialVersionUID = 4827203311260946047L;

    public PrepayCardSpuException() {
    }

    /**
     * 不在一个行政市下
     */
    public static final PrepayCardSpuException NOT_IN_THE_SAME_CITY = new PrepayCardSpuException(PrepayCardSpuErrorEnum.NOT_IN_THE_SAME_CITY);
    /**
     * 保存Spu失败的
     */
    public static final PrepayCardSpuException SAVE_SPU_ERROR = new PrepayCardSpuException(PrepayCardSpuErrorEnum.SAVE_SPU_ERROR);
    /**
     * 未找到该商品信息
     */
    public static final PrepayCardSpuException NO_CARD_SPU = new PrepayCardSpuException(PrepayCardSpuErrorEnum.NO_CARD_SPU);

    /**
     * spu状态变更失败
     */
    public static final PrepayCardSpuException UPDATE_SPU_STATUS_ERROR = new PrepayCardSpuException(PrepayCardSpuErrorEnum.UPDATE_SPU_STATUS_ERROR);
    /**
     * 增量下发时，对应的机构列表未查询到
     */
    public static final PrepayCardSpuException ORG_DOWN_NO_ORG_LIST = new PrepayCardSpuException(PrepayCardSpuErrorEnum.ORG_DOWN_NO_ORG_LIST);
    /**
     * 未授权机构信息
     */
    public static final PrepayCardSpuException NO_ORG_PERSSION = new PrepayCardSpuException(PrepayCardSpuErrorEnum.NO_ORG_PERSSION);
    /**
     * 售价不能超过金额
     */
    public static final PrepayCardSpuException PRICE_NOT_MORE_THAN_AMOUNT = new PrepayCardSpuException(PrepayCardSpuErrorEnum.PRICE_NOT_MORE_THAN_AMOUNT);

    /**
     * Private, so the enum-backed instances are only the constants above; it passes the enum's
     * code and message on to the public constructor.
     */
    private PrepayCardSpuException(PrepayCardSpuErrorEnum errorEnums) {
        this(errorEnums.getErrorCode(), errorEnums.getErrorMsg());
    }

    /**
     * Sets the inherited code and msg fields as given, with no checks, for both the constants and
     * newInstance.
     */
    public PrepayCardSpuException(String errorCode, String errorMsg) {
        this.code = errorCode;
        this.msg = errorMsg;
    }

    @Override
    public BaseException newInstance(String s, Object... objects) {
        // Keeps this instance's code and formats the message with MessageFormat. For example,
        // NO_CARD_SPU.newInstance("spu {0}", 7) yields the NO_CARD_SPU code with message "spu 7".
        // The shared constant stays unchanged.
        return new PrepayCardSpuException(code, MessageFormat.format(s, objects));
    }
}
