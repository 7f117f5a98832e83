/*
 * Declares the basic MyBatis row operations for FbsAgencyDayData records keyed by a String id:
 * delete, two inserts, select and two updates.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsAgencyDayData;

public interface FbsAgencyDayDataMapper {
    int deleteByPrimaryKey(String id);

    int insert(FbsAgencyDayData record);

    int insertSelective(FbsAgencyDayData record);

    FbsAgencyDayData selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(FbsAgencyDayData record);

    int updateByPrimaryKey(FbsAgencyDayData record);
}
