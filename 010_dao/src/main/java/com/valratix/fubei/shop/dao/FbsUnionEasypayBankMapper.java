/*
 * Declares single-row operations on union easypay bank branch records keyed by an Integer id;
 * writes return affected row counts.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsUnionEasypayBank;

public interface FbsUnionEasypayBankMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(FbsUnionEasypayBank record);

    int insertSelective(FbsUnionEasypayBank record);

    FbsUnionEasypayBank selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(FbsUnionEasypayBank record);

    int updateByPrimaryKey(FbsUnionEasypayBank record);
}
