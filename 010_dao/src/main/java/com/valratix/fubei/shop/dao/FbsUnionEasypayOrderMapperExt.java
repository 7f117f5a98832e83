/*
 * Declares reporting and lookup queries over union easypay orders, most of them scoped to one
 * creation day passed as an Integer. Results come back as entity lists, a PageHelper Page, a
 * single entity, a map of named values for one agency's daily totals, or search result rows built
 * from a list form.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsUnionEasypayOrder;
import com.valratix.fubei.shop.model.from.EasypayOrderListFrom;
import com.valratix.fubei.shop.model.result.EasypayOrderListResult;
import com.github.pagehelper.Page;

import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FbsUnionEasypayOrderMapperExt extends FbsUnionEasypayOrderMapper {
    
    /**
     * The Page return type lets PageHelper carry total and paging numbers alongside the rows.
     */
    Page<FbsUnionEasypayOrder> getcheckOrder(@Param("createDay")Integer createDay);
    
    List<FbsUnionEasypayOrder> getDayOrder(@Param("createDay")Integer createDay);
    
    FbsUnionEasypayOrder getLastPaySuccessOrderByMerchantId(@Param("merchantId")String merchantId);
    
    /**
     * 获取机构日流水和日分润
     * 
     * @param agencyId 机构id
     * @param createDay 日期
     */
    HashMap<String,Object> getAgencyDayMoneyAndDayCommission(@Param("agencyId") String agencyId, @Param("createDay") Integer createDay);
    
    /**
     * 检测机构流水
     */
    List<FbsUnionEasypayOrder> checkUnionEasypayAgencyMoney(Integer createDay);

    /**
     * 检索list集合
     */
    List<EasypayOrderListResult> searchOrderByMatchQuery(EasypayOrderListFrom orderListFrom);
}
