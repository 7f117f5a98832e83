/*
 * Declares single-row operations on WeChat merchant pool records keyed by a String id; writes
 * return affected row counts.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsWxMerchantPool;

public interface FbsWxMerchantPoolMapper {
    int deleteByPrimaryKey(String id);

    int insert(FbsWxMerchantPool record);

    int insertSelective(FbsWxMerchantPool record);

    FbsWxMerchantPool selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(FbsWxMerchantPool record);

    int updateByPrimaryKey(FbsWxMerchantPool record);
}
