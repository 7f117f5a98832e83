package com.valratix.fubei.shop.facade;

import com.valratix.fubei.shop.model.FbsDayFile;

import java.io.UnsupportedEncodingException;

/**
 * 生成dayFile
 *
 */
public interface IApiFileService {
    /**
     * Each export below takes a single date as an Integer and writes the previous day's data to a
     * spreadsheet.
     */
    Boolean insertDayFile(FbsDayFile fbsDayFile);

    void orderExtToXls(Integer nowDate);

    void balanceExtToXls(Integer nowDate);

    void withdrawExtToXls(Integer nowDate);

    void unionWithdrawExtToXls(Integer nowDate);

    void agencyCommissionBalanceExtToXls(Integer nowDate);

    void agencyCommissionWithdrawExtToXls(Integer nowDate);

    void valratixUnionIncomeExtToXls(Integer nowDate);

    void unionEasypayOrderExtToXls(Integer nowDate);

    void secondDayOrderExtToXls(Integer nowDate);

    /**
     * Unlike the other exports this one declares checked exceptions, so callers must handle or
     * rethrow them.
     */
    void dfOrderExport(Integer nowDate) throws UnsupportedEncodingException, Exception;
}
