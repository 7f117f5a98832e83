/*
 * Defines a system exception for failed prepaid card finance queries, carrying an error code and
 * message taken from an error enum. Two shared static instances cover the stock-list and
 * sales-list lookups. newInstance returns a fresh exception with the same code and a newly
 * formatted message.
 */
package com.valratix.fubei.prepaycore.facade.exception.sys.finance;

import com.valratix.fsframework.common.exception.BaseException;
import com.valratix.fubei.prepaycore.facade.enums.error.finance.PrepayCardFinanceErrorEnum;
import com.valratix.fubei.prepaycore.facade.exception.sys.PrepaySysException;

import java.text.MessageFormat;

public class PrepayCardFinanceException extends PrepaySysException {

    public static PrepayCardFinanceException CARD_STOCK_LIST_FIND_EXCEPTION = new PrepayCardFinanceException(PrepayCardFinanceErrorEnum.CARD_STOCK_LIST_FIND_ERROR);
    public static PrepayCardFinanceException CARD_SALES_LIST_FIND_EXCEPTION = new PrepayCardFinanceException(PrepayCardFinanceErrorEnum.CARD_SALES_LIST_FIND_ERROR);

    private PrepayCardFinanceException(PrepayCardFinanceErrorEnum errorEnums) {
        this(errorEnums.getErrorCode(), errorEnums.getErrorMsg());
    }

    @SuppressWarnings("SameParameterValue")
    public PrepayCardFinanceException(String errorCode, String errorMsg) {
        code = errorCode;
        msg = errorMsg;
    }

    @Override
    public BaseException newInstance(String s, Object... objects) {
        // Only the message is rebuilt, by MessageFormat. For example, the pattern "list {0}
        // failed" with argument 7 gives "list 7 failed", and the code is unchanged.
        return new PrepayCardFinanceException(code, MessageFormat.format(s, objects));
    }
}
