/*
 * MyBatis mapper for operation user rows keyed by a Long id, providing insert, lookup, update and
 * delete.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsOperationUser;

public interface FbsOperationUserMapper {
    int deleteByPrimaryKey(Long id);

    int insert(FbsOperationUser record);

    int insertSelective(FbsOperationUser record);

    FbsOperationUser selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(FbsOperationUser record);

    int updateByPrimaryKey(FbsOperationUser record);
}
