/*
 * Declares single-row operations on pay company records, each keyed by a String pay company id;
 * the write methods return the number of affected rows.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsPayCompany;

public interface FbsPayCompanyMapper {
    int deleteByPrimaryKey(String payCompanyId);

    int insert(FbsPayCompany record);

    int insertSelective(FbsPayCompany record);

    FbsPayCompany selectByPrimaryKey(String payCompanyId);

    int updateByPrimaryKeySelective(FbsPayCompany record);

    int updateByPrimaryKeyWithBLOBs(FbsPayCompany record);

    int updateByPrimaryKey(FbsPayCompany record);
}
