/*
 * Provides MyBatis operations for fbs_merchant_order rows keyed by a String id; writes return
 * affected-row counts.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMerchantOrder;

/**
 * fbs_merchant_order
 * 商户用户订单表
 *
 */
public interface FbsMerchantOrderMapper {
    int deleteByPrimaryKey(String id);

    int insert(FbsMerchantOrder record);

    int insertSelective(FbsMerchantOrder record);

    /**
     * Returns null when no row has this id.
     */
    FbsMerchantOrder selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(FbsMerchantOrder record);

    int updateByPrimaryKey(FbsMerchantOrder record);
}
