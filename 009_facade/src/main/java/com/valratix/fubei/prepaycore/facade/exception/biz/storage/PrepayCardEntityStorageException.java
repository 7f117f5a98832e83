/*
 * Defines a fixed set of errors for putting stored-value physical cards into stock and taking them
 * out. Each constant takes its code and message from one PrepayCardEntityStorageErrorEnum entry.
 * The constants work as shared templates: callers can throw one directly, or call newInstance on
 * it to get a fresh exception that keeps the constant's code but carries a message built from
 * arguments. As a PrepayBizException subclass, any of these can be caught under that broader type.
 */
package com.valratix.fubei.prepaycore.facade.exception.biz.storage;

import com.valratix.fsframework.common.exception.BaseException;
import com.valratix.fubei.prepaycore.facade.enums.error.storage.PrepayCardEntityStorageErrorEnum;
import com.valratix.fubei.prepaycore.facade.exception.biz.PrepayBizException;

import java.text.MessageFormat;

/**
 * <p>
 * 储值卡实体卡出入库异常
 * </p>
 *
 */
public class PrepayCardEntityStorageException extends PrepayBizException {

    /**
     * A fixed UID keeps serialized instances readable after the class is recompiled, as long as
     * the field set stays compatible.
     */
    private static final long serialVersionUID = 4827203311260946047L;

    /**
     * 订单类型不存在
    */
    public static final PrepayCardEntityStorageException ORDER_TYPE_NOT_EXIST = new PrepayCardEntityStorageException(
            PrepayCardEntityStorageErrorEnum.ORDER_TYPE_NOT_EXIST);

     /**
      * 卡号不存在
     */
     public static final PrepayCardEntityStorageException CARD_NO_NO_EXIST = new PrepayCardEntityStorageException(
             PrepayCardEntityStorageErrorEnum.CARD_NO_NO_EXIST);
     
     /**
      * 关联单号不存在
     */
     public static final PrepayCardEntityStorageException RELATION_ORDER_NO_NOT_EXIST = new PrepayCardEntityStorageException(
             PrepayCardEntityStorageErrorEnum.RELATION_ORDER_NO_NOT_EXIST);
    
     /**
      * 不是实体卡
     */
     public static final PrepayCardEntityStorageException NOT_ENTITY_CARD = new PrepayCardEntityStorageException(
             PrepayCardEntityStorageErrorEnum.NOT_ENTITY_CARD);
    
     /**
      * 卡不属于当前出入库单
     */
     public static final PrepayCardEntityStorageException CARD_NOT_BELONG_RELATION_RECORD = new PrepayCardEntityStorageException(
             PrepayCardEntityStorageErrorEnum.CARD_NOT_BELONG_RELATION_RECORD);
     
     /**
      * 实体卡不可重复入库
     */
     public static final PrepayCardEntityStorageException ENTITY_CARD_NO_RE_PUT_STORAGE = new PrepayCardEntityStorageException(
             PrepayCardEntityStorageErrorEnum.ENTITY_CARD_NO_RE_PUT_STORAGE);
     
     /**
      * 卡激活状态不是待入库
     */
     public static final PrepayCardEntityStorageException CARD_STATUS_NOT_WAIT_PUT_STORAGE = new PrepayCardEntityStorageException(
             PrepayCardEntityStorageErrorEnum.CARD_STATUS_NOT_WAIT_PUT_STORAGE);
     
     /**
      * 卡激活状态不是待出库
     */
     public static final PrepayCardEntityStorageException CARD_STATUS_NOT_WAIT_OUT_STORAGE = new PrepayCardEntityStorageException(
             PrepayCardEntityStorageErrorEnum.CARD_STATUS_NOT_WAIT_OUT_STORAGE);
     
     /**
      * 卡激活状态不是待退库入库
     */
     public static final PrepayCardEntityStorageException CARD_STATUS_NOT_REFUND_PUT_STORAGE = new PrepayCardEntityStorageException(
             PrepayCardEntityStorageErrorEnum.CARD_STATUS_NOT_REFUND_PUT_STORAGE);
     
     /**
      * 卡激活状态异常不允许操作
     */
     public static final PrepayCardEntityStorageException CARD_STATUS_ERROR_NO_OPERATE = new PrepayCardEntityStorageException(
             PrepayCardEntityStorageErrorEnum.CARD_STATUS_ERROR_NO_OPERATE);
     
     /**
      * 卡金额不匹配
     */
     public static final PrepayCardEntityStorageException CARD_AMOUNT_NOT_MATCH = new PrepayCardEntityStorageException(
             PrepayCardEntityStorageErrorEnum.CARD_AMOUNT_NOT_MATCH);

    /**
     * This class sets no code or msg here, so both keep whatever the superclass constructor
     * leaves.
     */
    public PrepayCardEntityStorageException() {
        super();
    }

    /**
     * It is private, so only the constants above are built from enum entries. It passes the
     * entry's code and message through the two-string constructor.
     */
    private PrepayCardEntityStorageException(PrepayCardEntityStorageErrorEnum errorEnums) {
        this(errorEnums.getErrorCode(), errorEnums.getErrorMsg());
    }
    
    /**
     * Public route for a code and message that do not come from the enum. It writes the inherited
     * code and msg fields directly after the no-argument super call.
     */
    public PrepayCardEntityStorageException(String errorCode, String errorMsg) {
        super();
        this.code = errorCode;
        this.msg = errorMsg;
    }

    /**
     * Builds a new exception instead of changing the shared constant, keeping this.code and
     * ignoring this.msg. MessageFormat replaces {0} with the first argument, {1} with the second
     * and so on, so "Card {0} not in {1}" with "A01" and "R9" gives "Card A01 not in R9". A single
     * quote in msgFormat is an escape mark, so a literal quote must be doubled.
     */
    @Override
    public BaseException newInstance(String msgFormat, Object... args) {
        return new PrepayCardEntityStorageException(this.code, MessageFormat.format(msgFormat, args));
    }
}
