/*
 * Declares the basic MyBatis operations on FbsMerchantPoolBc records, which use an Integer primary
 * key.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMerchantPoolBc;

public interface FbsMerchantPoolBcMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(FbsMerchantPoolBc record);

    int insertSelective(FbsMerchantPoolBc record);

    FbsMerchantPoolBc selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(FbsMerchantPoolBc record);

    int updateByPrimaryKey(FbsMerchantPoolBc record);
}
