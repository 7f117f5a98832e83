/*
 * Declares basic MyBatis row operations for FbsAlipayConfig keyed by an Integer id, including an
 * updateByPrimaryKeyWithBLOBs variant next to the plain update.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsAlipayConfig;

public interface FbsAlipayConfigMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(FbsAlipayConfig record);

    int insertSelective(FbsAlipayConfig record);

    FbsAlipayConfig selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(FbsAlipayConfig record);

    int updateByPrimaryKeyWithBLOBs(FbsAlipayConfig record);

    int updateByPrimaryKey(FbsAlipayConfig record);
}
