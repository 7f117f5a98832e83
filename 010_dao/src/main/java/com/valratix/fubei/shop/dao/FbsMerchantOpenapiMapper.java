/*
 * Provides MyBatis operations for fbs_merchant_openapi. Delete and select use the composite
 * FbsMerchantOpenapiKey, while inserts and updates take the full record.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMerchantOpenapi;
import com.valratix.fubei.shop.model.FbsMerchantOpenapiKey;

/**
 * fbs_merchant_openapi
 * 商户授权接口
 *
 */
public interface FbsMerchantOpenapiMapper {
    int deleteByPrimaryKey(FbsMerchantOpenapiKey key);

    int insert(FbsMerchantOpenapi record);

    int insertSelective(FbsMerchantOpenapi record);

    /**
     * Returns null when no row matches the composite key.
     */
    FbsMerchantOpenapi selectByPrimaryKey(FbsMerchantOpenapiKey key);

    int updateByPrimaryKeySelective(FbsMerchantOpenapi record);

    int updateByPrimaryKey(FbsMerchantOpenapi record);
}
