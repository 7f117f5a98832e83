/*
 * Provides MyBatis operations for FbsMerchantForbidenReason records, which use an Integer primary
 * key, unlike the String ids elsewhere.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMerchantForbidenReason;

public interface FbsMerchantForbidenReasonMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(FbsMerchantForbidenReason record);

    int insertSelective(FbsMerchantForbidenReason record);

    /**
     * Returns null when no row has this Integer id.
     */
    FbsMerchantForbidenReason selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(FbsMerchantForbidenReason record);

    int updateByPrimaryKey(FbsMerchantForbidenReason record);
}
