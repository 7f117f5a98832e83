/*
 * Declares the basic MyBatis operations on FbsMerchantBank4Times records, each keyed by a String
 * id; the int returned by the delete, insert and update methods is the count of affected rows.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMerchantBank4Times;

public interface FbsMerchantBank4TimesMapper {
    int deleteByPrimaryKey(String id);

    int insert(FbsMerchantBank4Times record);

    int insertSelective(FbsMerchantBank4Times record);

    FbsMerchantBank4Times selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(FbsMerchantBank4Times record);

    int updateByPrimaryKey(FbsMerchantBank4Times record);
}
