/*
 * Declares the basic MyBatis row operations for FbsAgencyCommissionBalanceDayHistory records keyed
 * by a String id: delete, two inserts, select and two updates.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsAgencyCommissionBalanceDayHistory;

public interface FbsAgencyCommissionBalanceDayHistoryMapper {
    int deleteByPrimaryKey(String id);

    int insert(FbsAgencyCommissionBalanceDayHistory record);

    int insertSelective(FbsAgencyCommissionBalanceDayHistory record);

    FbsAgencyCommissionBalanceDayHistory selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(FbsAgencyCommissionBalanceDayHistory record);

    int updateByPrimaryKey(FbsAgencyCommissionBalanceDayHistory record);
}
