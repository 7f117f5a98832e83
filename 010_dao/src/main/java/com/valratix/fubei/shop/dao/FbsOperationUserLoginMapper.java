/*
 * MyBatis mapper for operation user login rows keyed by a Long id, with plain, selective and
 * WithBLOBs update variants.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsOperationUserLogin;

public interface FbsOperationUserLoginMapper {
    int deleteByPrimaryKey(Long id);

    int insert(FbsOperationUserLogin record);

    int insertSelective(FbsOperationUserLogin record);

    FbsOperationUserLogin selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(FbsOperationUserLogin record);

    int updateByPrimaryKeyWithBLOBs(FbsOperationUserLogin record);

    int updateByPrimaryKey(FbsOperationUserLogin record);
}
