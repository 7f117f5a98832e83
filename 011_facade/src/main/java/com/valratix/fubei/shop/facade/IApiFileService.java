package com.valratix.fubei.shop.facade;

import com.valratix.fubei.shop.model.FbsDayFile;

import java.io.UnsupportedEncodingException;

/**
 * 生成dayFile
 *
 */
public interface IApiFileService {
    /**
     * Each export below takes a single date as an Integer and writes the data for that day to a
     * spreadsheet.
     */
    Boolean insertDayFile(FbsDayFile dayFile);

    void orderExtToXls(Integer date);

    void balanceExtToXls(Integer date);

    void withdrawExtToXls(Integer date);

    void unionWithdrawExtToXls(Integer date);

    void agencyCommissionBalanceExtToXls(Integer date);

    void agencyCommissionWithdrawExtToXls(Integer date);

    void valratixUnionIncomeExtToXls(Integer date);

    void unionEasypayOrderExtToXls(Integer date);

    void secondDayOrderExtToXls(Integer date);

    /**
     * Unlike the other exports this one declares checked exceptions, so callers must handle or
     * rethrow them.
     */
    void dfOrderExport(Integer date) throws UnsupportedEncodingException, Exception;
}
