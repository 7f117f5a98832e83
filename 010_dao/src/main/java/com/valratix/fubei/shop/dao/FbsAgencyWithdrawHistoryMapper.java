/*
 * Declares the basic MyBatis row operations for FbsAgencyWithdrawHistory records keyed by a String
 * id: delete, two inserts, select and two updates.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsAgencyWithdrawHistory;

public interface FbsAgencyWithdrawHistoryMapper {
    int deleteByPrimaryKey(String id);

    int insert(FbsAgencyWithdrawHistory record);

    int insertSelective(FbsAgencyWithdrawHistory record);

    FbsAgencyWithdrawHistory selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(FbsAgencyWithdrawHistory record);

    int updateByPrimaryKey(FbsAgencyWithdrawHistory record);
}
