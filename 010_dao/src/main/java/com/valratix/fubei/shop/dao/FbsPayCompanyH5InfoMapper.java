/*
 * MyBatis mapper for pay company H5 info rows keyed by a String id, with full and selective insert
 * and update.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsPayCompanyH5Info;

public interface FbsPayCompanyH5InfoMapper {
    int deleteByPrimaryKey(String id);

    int insert(FbsPayCompanyH5Info record);

    int insertSelective(FbsPayCompanyH5Info record);

    FbsPayCompanyH5Info selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(FbsPayCompanyH5Info record);

    int updateByPrimaryKey(FbsPayCompanyH5Info record);
}
