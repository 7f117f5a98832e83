/*
 * MyBatis mapper for FbsLifeCycleWithdrawHistory rows keyed by Integer id; every write returns the
 * number of rows it affected.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsLifeCycleWithdrawHistory;

public interface FbsLifeCycleWithdrawHistoryMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(FbsLifeCycleWithdrawHistory record);

    int insertSelective(FbsLifeCycleWithdrawHistory record);

    FbsLifeCycleWithdrawHistory selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(FbsLifeCycleWithdrawHistory record);

    int updateByPrimaryKey(FbsLifeCycleWithdrawHistory record);
}
