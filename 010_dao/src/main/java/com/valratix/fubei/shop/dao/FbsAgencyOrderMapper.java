/*
 * Declares the basic MyBatis row operations for FbsAgencyOrder records keyed by a String id:
 * delete, two inserts, select and two updates.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsAgencyOrder;

public interface FbsAgencyOrderMapper {
    int deleteByPrimaryKey(String id);

    int insert(FbsAgencyOrder record);

    int insertSelective(FbsAgencyOrder record);

    FbsAgencyOrder selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(FbsAgencyOrder record);

    int updateByPrimaryKey(FbsAgencyOrder record);
}
