/*
 * Defines a system exception for sales order storage failures, built from card error enum entries.
 * Two shared static instances cover a failed insert and a failed out-of-storage step. newInstance
 * copies the instance's code into a new exception whose message is formatted from a pattern and
 * arguments.
 */
package com.valratix.fubei.prepaycore.facade.exception.sys.salesorder;

import com.valratix.fsframework.common.exception.BaseException;
import com.valratix.fubei.prepaycore.facade.enums.error.card.PrepayCardErrorEnum;
import com.valratix.fubei.prepaycore.facade.exception.sys.PrepaySysException;

import java.text.MessageFormat;

public class PrepayCardSalesOrderSysException extends PrepaySysException {

    public static PrepayCardSalesOrderSysException SALES_ORDER_INSERT_ERROR = new PrepayCardSalesOrderSysException(PrepayCardErrorEnum.SALES_ORDER_INSERT_ERROR);
    public static PrepayCardSalesOrderSysException SALES_ORDER_OUT_STORAGE_ERROR = new PrepayCardSalesOrderSysException(PrepayCardErrorEnum.SALES_ORDER_OUT_STORAGE_ERROR);

    /**
     * This constructor sets neither code nor msg here, unlike the other constructors.
     */
    public PrepayCardSalesOrderSysException() {

    }

    private PrepayCardSalesOrderSysException(PrepayCardErrorEnum errorEnums) {
        this(errorEnums.getErrorCode(), errorEnums.getErrorMsg());
    }

    @SuppressWarnings("SameParameterValue")
    public PrepayCardSalesOrderSysException(String errorCode, String errorMsg) {
        code = errorCode;
        msg = errorMsg;
    }

    @Override
    public BaseException newInstance(String s, Object... objects) {
        // The arguments fill the MessageFormat placeholders, so the pattern "order {0}" with
        // argument "A1" gives the message "order A1".
        return new PrepayCardSalesOrderSysException(code, MessageFormat.format(s, objects));
    }
}
