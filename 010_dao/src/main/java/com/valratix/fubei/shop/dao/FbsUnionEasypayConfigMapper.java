/*
 * Declares single-row operations on union easypay config records keyed by an Integer id; writes
 * return affected row counts.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsUnionEasypayConfig;

public interface FbsUnionEasypayConfigMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(FbsUnionEasypayConfig record);

    int insertSelective(FbsUnionEasypayConfig record);

    FbsUnionEasypayConfig selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(FbsUnionEasypayConfig record);

    int updateByPrimaryKey(FbsUnionEasypayConfig record);
}
