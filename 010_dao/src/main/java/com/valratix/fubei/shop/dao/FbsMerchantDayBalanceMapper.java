/*
 * Provides MyBatis operations for fbs_merchant_day_balance. Delete and select take the composite
 * FbsMerchantDayBalanceKey; insert and update take the full FbsMerchantDayBalance record.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMerchantDayBalance;
import com.valratix.fubei.shop.model.FbsMerchantDayBalanceKey;

/**
 * fbs_merchant_day_balance
 * 商户日余额柱状图
 *
 */
public interface FbsMerchantDayBalanceMapper {
    int deleteByPrimaryKey(FbsMerchantDayBalanceKey key);

    int insert(FbsMerchantDayBalance record);

    int insertSelective(FbsMerchantDayBalance record);

    /**
     * Returns null when no row matches the composite key.
     */
    FbsMerchantDayBalance selectByPrimaryKey(FbsMerchantDayBalanceKey key);

    int updateByPrimaryKeySelective(FbsMerchantDayBalance record);

    int updateByPrimaryKey(FbsMerchantDayBalance record);
}
