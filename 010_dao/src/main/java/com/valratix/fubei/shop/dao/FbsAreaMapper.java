/*
 * MyBatis mapper for FbsArea rows keyed by an Integer id; each insert, update and delete returns
 * the affected-row count.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsArea;

public interface FbsAreaMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(FbsArea record);

    int insertSelective(FbsArea record);

    FbsArea selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(FbsArea record);

    int updateByPrimaryKey(FbsArea record);
}
