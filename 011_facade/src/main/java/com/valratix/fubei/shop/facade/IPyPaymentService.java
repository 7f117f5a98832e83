/*
 * Declares pay-company operations: saving H5 info, paged views of agency day data, merchant day
 * data and merchant day orders, and a payment call keyed by a date id.
 */
package com.valratix.fubei.shop.facade;

import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.model.pyAgencyManage.FbsAgencySearchDayDataFrom;
import com.valratix.fubei.shop.model.pyAgencyManage.H5InfoFrom;
import com.valratix.fubei.shop.model.pyAgencyManage.SearchFbsMerchantDayDataFrom;
import com.valratix.fubei.shop.model.pyAgencyManage.SearchMerchantDayOrderFrom;

import java.util.HashMap;

public interface IPyPaymentService {
    ResultModel saveH5Info(H5InfoFrom from);

    ResultModel<HashMap<String, Object>> searchFbsAgencyDayData(FbsAgencySearchDayDataFrom from, Integer page, Integer pageSize);

    /**
     * 查看该代理商下的商家当日交易数据
     * @param from
     * @param page
     * @param pageSize
     * @return
     */
    ResultModel<HashMap<String, Object>> searchFbsMerchantDayData(SearchFbsMerchantDayDataFrom from, Integer page, Integer pageSize);

    ResultModel<HashMap<String, Object>> searchMerchantDayOrder(SearchMerchantDayOrderFrom from, Integer page, Integer pageSize);


    /**
     * isRemitted is an Integer flag sent with the date id; the outcome comes back as a Boolean
     * inside the result.
     */
    ResultModel<Boolean> pyPayment(String dateId, Integer isRemitted);
}
