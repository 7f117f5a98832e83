/*
 * MyBatis mapper for operation record rows keyed by a String id, with plain, selective and
 * WithBLOBs update variants.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsOperationRecords;

public interface FbsOperationRecordsMapper {
    int deleteByPrimaryKey(String id);

    int insert(FbsOperationRecords record);

    int insertSelective(FbsOperationRecords record);

    FbsOperationRecords selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(FbsOperationRecords record);

    int updateByPrimaryKeyWithBLOBs(FbsOperationRecords record);

    int updateByPrimaryKey(FbsOperationRecords record);
}
