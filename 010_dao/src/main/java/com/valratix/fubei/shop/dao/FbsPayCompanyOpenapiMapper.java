/*
 * Declares single-row operations on pay company openapi records: delete and select take a
 * FbsPayCompanyOpenapiKey, while insert and update take the full record, and writes return
 * affected row counts.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsPayCompanyOpenapi;
import com.valratix.fubei.shop.model.FbsPayCompanyOpenapiKey;

public interface FbsPayCompanyOpenapiMapper {
    int deleteByPrimaryKey(FbsPayCompanyOpenapiKey key);

    int insert(FbsPayCompanyOpenapi record);

    int insertSelective(FbsPayCompanyOpenapi record);

    FbsPayCompanyOpenapi selectByPrimaryKey(FbsPayCompanyOpenapiKey key);

    int updateByPrimaryKeySelective(FbsPayCompanyOpenapi record);

    int updateByPrimaryKey(FbsPayCompanyOpenapi record);
}
