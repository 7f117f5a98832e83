/*
 * Declares the basic MyBatis operations on FbsMerchantPoolTx records, which use an Integer primary
 * key.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMerchantPoolTx;

public interface FbsMerchantPoolTxMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(FbsMerchantPoolTx record);

    int insertSelective(FbsMerchantPoolTx record);

    FbsMerchantPoolTx selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(FbsMerchantPoolTx record);

    int updateByPrimaryKey(FbsMerchantPoolTx record);
}
