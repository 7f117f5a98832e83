/*
 * Primary-key CRUD for FbsMerchantBalanceCalculation records keyed by String id, with each write
 * returning its affected-row count.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMerchantBalanceCalculation;

public interface FbsMerchantBalanceCalculationMapper {
    int deleteByPrimaryKey(String id);

    int insert(FbsMerchantBalanceCalculation record);

    int insertSelective(FbsMerchantBalanceCalculation record);

    FbsMerchantBalanceCalculation selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(FbsMerchantBalanceCalculation record);

    int updateByPrimaryKey(FbsMerchantBalanceCalculation record);
}
