/*
 * MyBatis mapper for daily union withdrawal history rows keyed by a String id, offering full and
 * selective insert and update plus lookup and delete by that id.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMerchantUnionWithdrawDayHistory;

public interface FbsMerchantUnionWithdrawDayHistoryMapper {
    int deleteByPrimaryKey(String id);

    int insert(FbsMerchantUnionWithdrawDayHistory record);

    int insertSelective(FbsMerchantUnionWithdrawDayHistory record);

    FbsMerchantUnionWithdrawDayHistory selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(FbsMerchantUnionWithdrawDayHistory record);

    int updateByPrimaryKey(FbsMerchantUnionWithdrawDayHistory record);
}
