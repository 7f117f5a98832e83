/*
 * Declares the basic MyBatis operations on FbsMerchantUnionStoreCode records keyed by a String id;
 * writes return affected-row counts.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMerchantUnionStoreCode;

public interface FbsMerchantUnionStoreCodeMapper {
    int deleteByPrimaryKey(String id);

    int insert(FbsMerchantUnionStoreCode record);

    int insertSelective(FbsMerchantUnionStoreCode record);

    /**
     * Returns null when no record has this id.
     */
    FbsMerchantUnionStoreCode selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(FbsMerchantUnionStoreCode record);

    int updateByPrimaryKey(FbsMerchantUnionStoreCode record);
}
