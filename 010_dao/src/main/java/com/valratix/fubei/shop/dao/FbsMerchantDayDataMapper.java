/*
 * Provides MyBatis operations for fbs_merchant_day_data rows keyed by a String id; the writes
 * return affected-row counts.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMerchantDayData;

/**
 * fbs_merchant_day_data
 * 机构商户每日统计数据
 *
 */
public interface FbsMerchantDayDataMapper {
    int deleteByPrimaryKey(String id);

    int insert(FbsMerchantDayData record);

    int insertSelective(FbsMerchantDayData record);

    /**
     * Returns null when no row has this id.
     */
    FbsMerchantDayData selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(FbsMerchantDayData record);

    int updateByPrimaryKey(FbsMerchantDayData record);
}
