/*
 * MyBatis mapper for merchant withdrawal history rows keyed by a String id, with paired full and
 * selective forms for both insert and update.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMerchantWithdrawHistory;

public interface FbsMerchantWithdrawHistoryMapper {
    int deleteByPrimaryKey(String id);

    int insert(FbsMerchantWithdrawHistory record);

    int insertSelective(FbsMerchantWithdrawHistory record);

    FbsMerchantWithdrawHistory selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(FbsMerchantWithdrawHistory record);

    int updateByPrimaryKey(FbsMerchantWithdrawHistory record);
}
