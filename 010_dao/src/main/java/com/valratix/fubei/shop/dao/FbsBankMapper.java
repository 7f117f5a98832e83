/*
 * Basic MyBatis operations on FbsBank records keyed by Integer id; writes report how many rows
 * they changed.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsBank;

public interface FbsBankMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(FbsBank record);

    int insertSelective(FbsBank record);

    FbsBank selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(FbsBank record);

    int updateByPrimaryKey(FbsBank record);
}
