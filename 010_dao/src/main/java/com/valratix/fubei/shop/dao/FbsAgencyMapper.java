/*
 * Declares the basic MyBatis row operations for FbsAgency records keyed by a String id: delete,
 * two inserts, select and two updates.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsAgency;

public interface FbsAgencyMapper {
    int deleteByPrimaryKey(String id);

    int insert(FbsAgency record);

    int insertSelective(FbsAgency record);

    FbsAgency selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(FbsAgency record);

    int updateByPrimaryKey(FbsAgency record);
}
