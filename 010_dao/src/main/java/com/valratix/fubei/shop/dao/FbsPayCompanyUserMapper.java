/*
 * Declares single-row operations on pay company user records keyed by a Long user id; the write
 * methods return the number of affected rows.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsPayCompanyUser;

public interface FbsPayCompanyUserMapper {
    int deleteByPrimaryKey(Long userId);

    int insert(FbsPayCompanyUser record);

    int insertSelective(FbsPayCompanyUser record);

    FbsPayCompanyUser selectByPrimaryKey(Long userId);

    int updateByPrimaryKeySelective(FbsPayCompanyUser record);

    int updateByPrimaryKey(FbsPayCompanyUser record);
}
