/*
 * MyBatis mapper for FbsMerchantBalanceHistory rows keyed by String id; writes report how many
 * rows changed.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMerchantBalanceHistory;

public interface FbsMerchantBalanceHistoryMapper {
    int deleteByPrimaryKey(String id);

    int insert(FbsMerchantBalanceHistory record);

    int insertSelective(FbsMerchantBalanceHistory record);

    FbsMerchantBalanceHistory selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(FbsMerchantBalanceHistory record);

    int updateByPrimaryKey(FbsMerchantBalanceHistory record);
}
