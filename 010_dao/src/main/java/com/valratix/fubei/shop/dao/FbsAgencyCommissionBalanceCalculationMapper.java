/*
 * Declares the basic MyBatis row operations for FbsAgencyCommissionBalanceCalculation records
 * keyed by a String id: delete, two inserts, select and two updates.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsAgencyCommissionBalanceCalculation;

public interface FbsAgencyCommissionBalanceCalculationMapper {
    int deleteByPrimaryKey(String id);

    int insert(FbsAgencyCommissionBalanceCalculation record);

    int insertSelective(FbsAgencyCommissionBalanceCalculation record);

    FbsAgencyCommissionBalanceCalculation selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(FbsAgencyCommissionBalanceCalculation record);

    int updateByPrimaryKey(FbsAgencyCommissionBalanceCalculation record);
}
