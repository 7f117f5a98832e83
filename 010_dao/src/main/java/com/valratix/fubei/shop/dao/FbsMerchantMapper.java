/*
 * Declares the basic MyBatis operations on FbsMerchant records keyed by a String id; writes return
 * affected-row counts.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMerchant;

public interface FbsMerchantMapper {
    int deleteByPrimaryKey(String id);

    int insert(FbsMerchant record);

    int insertSelective(FbsMerchant record);

    FbsMerchant selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(FbsMerchant record);

    int updateByPrimaryKey(FbsMerchant record);
}
