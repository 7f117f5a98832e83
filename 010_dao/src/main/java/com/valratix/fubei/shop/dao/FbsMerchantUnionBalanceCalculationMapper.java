/*
 * Declares the basic MyBatis operations on FbsMerchantUnionBalanceCalculation records keyed by a
 * String id; writes return affected-row counts.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMerchantUnionBalanceCalculation;

public interface FbsMerchantUnionBalanceCalculationMapper {
    int deleteByPrimaryKey(String id);

    int insert(FbsMerchantUnionBalanceCalculation record);

    int insertSelective(FbsMerchantUnionBalanceCalculation record);

    /**
     * Returns null when no record has this id.
     */
    FbsMerchantUnionBalanceCalculation selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(FbsMerchantUnionBalanceCalculation record);

    int updateByPrimaryKey(FbsMerchantUnionBalanceCalculation record);
}
