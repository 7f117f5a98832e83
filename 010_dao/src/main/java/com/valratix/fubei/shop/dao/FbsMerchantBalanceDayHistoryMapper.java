/*
 * Insert, select, update and delete by String id for FbsMerchantBalanceDayHistory records,
 * returning affected-row counts.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMerchantBalanceDayHistory;

public interface FbsMerchantBalanceDayHistoryMapper {
    int deleteByPrimaryKey(String id);

    int insert(FbsMerchantBalanceDayHistory record);

    int insertSelective(FbsMerchantBalanceDayHistory record);

    FbsMerchantBalanceDayHistory selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(FbsMerchantBalanceDayHistory record);

    int updateByPrimaryKey(FbsMerchantBalanceDayHistory record);
}
