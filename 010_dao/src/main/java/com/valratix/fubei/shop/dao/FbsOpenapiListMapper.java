/*
 * MyBatis mapper for open API list rows keyed by an Integer id, with full and selective insert and
 * update.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsOpenapiList;

public interface FbsOpenapiListMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(FbsOpenapiList record);

    int insertSelective(FbsOpenapiList record);

    FbsOpenapiList selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(FbsOpenapiList record);

    int updateByPrimaryKey(FbsOpenapiList record);
}
