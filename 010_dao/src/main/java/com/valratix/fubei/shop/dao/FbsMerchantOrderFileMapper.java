/*
 * Declares the basic MyBatis operations on FbsMerchantOrderFile records, which use an Integer
 * primary key.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMerchantOrderFile;

public interface FbsMerchantOrderFileMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(FbsMerchantOrderFile record);

    int insertSelective(FbsMerchantOrderFile record);

    FbsMerchantOrderFile selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(FbsMerchantOrderFile record);

    int updateByPrimaryKey(FbsMerchantOrderFile record);
}
