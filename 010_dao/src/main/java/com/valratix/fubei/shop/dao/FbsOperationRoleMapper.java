/*
 * MyBatis mapper for operation role rows keyed by a String id, providing insert, lookup, update
 * and delete.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsOperationRole;

public interface FbsOperationRoleMapper {
    int deleteByPrimaryKey(String id);

    int insert(FbsOperationRole record);

    int insertSelective(FbsOperationRole record);

    FbsOperationRole selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(FbsOperationRole record);

    int updateByPrimaryKey(FbsOperationRole record);
}
