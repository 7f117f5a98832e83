/*
 * MyBatis mapper for operation module rows keyed by an Integer id, offering insert, lookup, update
 * and delete.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsOperationModule;

public interface FbsOperationModuleMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(FbsOperationModule record);

    int insertSelective(FbsOperationModule record);

    FbsOperationModule selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(FbsOperationModule record);

    int updateByPrimaryKey(FbsOperationModule record);
}
