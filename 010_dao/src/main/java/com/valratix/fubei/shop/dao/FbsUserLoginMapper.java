/*
 * Declares single-row operations on user login records keyed by a Long id, including an update
 * variant for large columns.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsUserLogin;

public interface FbsUserLoginMapper {
    int deleteByPrimaryKey(Long id);

    int insert(FbsUserLogin record);

    int insertSelective(FbsUserLogin record);

    FbsUserLogin selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(FbsUserLogin record);

    int updateByPrimaryKeyWithBLOBs(FbsUserLogin record);

    int updateByPrimaryKey(FbsUserLogin record);
}
