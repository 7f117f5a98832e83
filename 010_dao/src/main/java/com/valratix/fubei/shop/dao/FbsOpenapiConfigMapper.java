/*
 * MyBatis mapper for open API configuration rows keyed by an Integer id, providing full and
 * selective insert and update.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsOpenapiConfig;

public interface FbsOpenapiConfigMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(FbsOpenapiConfig record);

    int insertSelective(FbsOpenapiConfig record);

    FbsOpenapiConfig selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(FbsOpenapiConfig record);

    int updateByPrimaryKey(FbsOpenapiConfig record);
}
