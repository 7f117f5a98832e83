/*
 * Defines errors for store, code and org lookups and for store display and online status, each
 * built from a StoreErrorEnum entry. Unlike the card storage exception, it extends BaseException
 * directly. Both value constructors are private, so outside code gets instances only from the
 * constants, the no-argument constructor or newInstance.
 */
package com.valratix.fubei.prepaycore.facade.exception.biz.store;

import com.valratix.fsframework.common.exception.BaseException;
import com.valratix.fubei.prepaycore.facade.enums.error.store.StoreErrorEnum;

import java.text.MessageFormat;

public class StoreException extends BaseException {

    /**
     *  未找到门店
     */
    public static StoreException STORE_NOT_EXIST_ERROR = new StoreException(StoreErrorEnum.STORE_NOT_EXIST_ERROR);

    /**
     *  未找到编码
     */
    public static StoreException CODE_NOT_EXIST_ERROR = new StoreException(StoreErrorEnum.CODE_NOT_EXIST_ERROR);

    /**
     *  未找到机构
     */
    public static StoreException ORG_NOT_EXIST_ERROR = new StoreException(StoreErrorEnum.ORG_NOT_EXIST_ERROR);

    /**
     *  门店未展示
     */
    public static StoreException STORE_NOT_SHOW_ERROR = new StoreException(StoreErrorEnum.STORE_NOT_SHOW_ERROR);
    /**
     *  门店未上线
     */
    public static StoreException STORE_NOT_ONLINE_ERROR = new StoreException(StoreErrorEnum.STORE_NOT_ONLINE_ERROR);


    public StoreException() {
        super();
    }

    private StoreException(String code, String msg) {
        super();
        this.code = code;
        this.msg = msg;
    }

    private StoreException(StoreErrorEnum storeErrorEnum) {
        this(storeErrorEnum.getErrorCode(), storeErrorEnum.getErrorMsg());
    }
    /**
     * Returns a fresh StoreException with this constant's code and a message formatted by
     * MessageFormat from msgFormat and args, so the shared constant is never altered.
     */
    @Override
    public StoreException newInstance(String msgFormat, Object... args) {
        return new StoreException(this.code, MessageFormat.format(msgFormat, args));
    }
}
