/*
 * MyBatis mapper for union withdrawal history rows keyed by a String id; the selective variants
 * take the same record type as the full insert and update.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMerchantUnionWithdrawHistory;

public interface FbsMerchantUnionWithdrawHistoryMapper {
    int deleteByPrimaryKey(String id);

    int insert(FbsMerchantUnionWithdrawHistory record);

    int insertSelective(FbsMerchantUnionWithdrawHistory record);

    FbsMerchantUnionWithdrawHistory selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(FbsMerchantUnionWithdrawHistory record);

    int updateByPrimaryKey(FbsMerchantUnionWithdrawHistory record);
}
