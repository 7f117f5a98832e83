/*
 * Declares single-row operations on app login records keyed by a Long id, including a separate
 * update variant for large columns.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsUserAppLogin;

public interface FbsUserAppLoginMapper {
    int deleteByPrimaryKey(Long id);

    int insert(FbsUserAppLogin record);

    int insertSelective(FbsUserAppLogin record);

    FbsUserAppLogin selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(FbsUserAppLogin record);

    int updateByPrimaryKeyWithBLOBs(FbsUserAppLogin record);

    int updateByPrimaryKey(FbsUserAppLogin record);
}
