/*
 * Declares the basic MyBatis operations on FbsMerchantBank records keyed by a String id; the int
 * writes return affected-row counts.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMerchantBank;

public interface FbsMerchantBankMapper {
    int deleteByPrimaryKey(String id);

    int insert(FbsMerchantBank record);

    int insertSelective(FbsMerchantBank record);

    FbsMerchantBank selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(FbsMerchantBank record);

    int updateByPrimaryKey(FbsMerchantBank record);
}
