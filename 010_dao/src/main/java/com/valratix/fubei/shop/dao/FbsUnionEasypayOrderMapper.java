/*
 * Declares single-row operations on union easypay orders keyed by a String order number; writes
 * return affected row counts.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsUnionEasypayOrder;

public interface FbsUnionEasypayOrderMapper {
    int deleteByPrimaryKey(String orderSn);

    int insert(FbsUnionEasypayOrder record);

    int insertSelective(FbsUnionEasypayOrder record);

    FbsUnionEasypayOrder selectByPrimaryKey(String orderSn);

    int updateByPrimaryKeySelective(FbsUnionEasypayOrder record);

    int updateByPrimaryKey(FbsUnionEasypayOrder record);
}
