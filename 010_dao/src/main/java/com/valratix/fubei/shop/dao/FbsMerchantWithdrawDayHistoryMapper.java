/*
 * MyBatis mapper for daily merchant withdrawal history rows keyed by a String id, covering insert,
 * lookup, full or selective update, and delete by id.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMerchantWithdrawDayHistory;

public interface FbsMerchantWithdrawDayHistoryMapper {
    int deleteByPrimaryKey(String id);

    int insert(FbsMerchantWithdrawDayHistory record);

    int insertSelective(FbsMerchantWithdrawDayHistory record);

    FbsMerchantWithdrawDayHistory selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(FbsMerchantWithdrawDayHistory record);

    int updateByPrimaryKey(FbsMerchantWithdrawDayHistory record);
}
