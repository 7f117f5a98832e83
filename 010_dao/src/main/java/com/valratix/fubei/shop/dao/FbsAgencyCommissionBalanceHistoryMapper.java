/*
 * Declares the basic MyBatis row operations for FbsAgencyCommissionBalanceHistory records keyed by
 * a String id: delete, two inserts, select and two updates.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsAgencyCommissionBalanceHistory;

public interface FbsAgencyCommissionBalanceHistoryMapper {
    int deleteByPrimaryKey(String id);

    int insert(FbsAgencyCommissionBalanceHistory record);

    int insertSelective(FbsAgencyCommissionBalanceHistory record);

    FbsAgencyCommissionBalanceHistory selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(FbsAgencyCommissionBalanceHistory record);

    int updateByPrimaryKey(FbsAgencyCommissionBalanceHistory record);
}
