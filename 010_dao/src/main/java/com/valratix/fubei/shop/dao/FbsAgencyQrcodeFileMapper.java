/*
 * Declares the basic MyBatis row operations for FbsAgencyQrcodeFile records keyed by a String id:
 * delete, two inserts, select and two updates.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsAgencyQrcodeFile;

public interface FbsAgencyQrcodeFileMapper {
    int deleteByPrimaryKey(String id);

    int insert(FbsAgencyQrcodeFile record);

    int insertSelective(FbsAgencyQrcodeFile record);

    FbsAgencyQrcodeFile selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(FbsAgencyQrcodeFile record);

    int updateByPrimaryKey(FbsAgencyQrcodeFile record);
}
