/*
 * MyBatis mapper for role-to-module links; delete and lookup take the composite key object, while
 * insert and update take the full record.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsOperationRoleModule;
import com.valratix.fubei.shop.model.FbsOperationRoleModuleKey;

public interface FbsOperationRoleModuleMapper {
    int deleteByPrimaryKey(FbsOperationRoleModuleKey key);

    int insert(FbsOperationRoleModule record);

    int insertSelective(FbsOperationRoleModule record);

    FbsOperationRoleModule selectByPrimaryKey(FbsOperationRoleModuleKey key);

    int updateByPrimaryKeySelective(FbsOperationRoleModule record);

    int updateByPrimaryKey(FbsOperationRoleModule record);
}
