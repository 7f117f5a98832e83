/*
 * MyBatis mapper for FbsMerchantAuth rows, keyed by a String id; writes return affected-row
 * counts.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMerchantAuth;

public interface FbsMerchantAuthMapper {
    int deleteByPrimaryKey(String id);

    int insert(FbsMerchantAuth record);

    int insertSelective(FbsMerchantAuth record);

    FbsMerchantAuth selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(FbsMerchantAuth record);

    int updateByPrimaryKey(FbsMerchantAuth record);
}
