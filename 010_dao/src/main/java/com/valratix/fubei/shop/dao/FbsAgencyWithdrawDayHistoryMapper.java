/*
 * Declares the basic MyBatis row operations for FbsAgencyWithdrawDayHistory records keyed by a
 * String id: delete, two inserts, select and two updates.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsAgencyWithdrawDayHistory;

public interface FbsAgencyWithdrawDayHistoryMapper {
    int deleteByPrimaryKey(String id);

    int insert(FbsAgencyWithdrawDayHistory record);

    int insertSelective(FbsAgencyWithdrawDayHistory record);

    FbsAgencyWithdrawDayHistory selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(FbsAgencyWithdrawDayHistory record);

    int updateByPrimaryKey(FbsAgencyWithdrawDayHistory record);
}
