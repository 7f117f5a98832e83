/*
 * Primary-key CRUD for FbsBlackMerchant records, keyed by a String id rather than an Integer;
 * writes return affected-row counts.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsBlackMerchant;

public interface FbsBlackMerchantMapper {
    int deleteByPrimaryKey(String id);

    int insert(FbsBlackMerchant record);

    int insertSelective(FbsBlackMerchant record);

    FbsBlackMerchant selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(FbsBlackMerchant record);

    int updateByPrimaryKey(FbsBlackMerchant record);
}
