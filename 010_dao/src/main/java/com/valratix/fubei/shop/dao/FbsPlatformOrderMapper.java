/*
 * Declares single-row operations on platform orders keyed by a String order number; the write
 * methods return affected row counts.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsPlatformOrder;

public interface FbsPlatformOrderMapper {
    int deleteByPrimaryKey(String orderSn);

    int insert(FbsPlatformOrder record);

    int insertSelective(FbsPlatformOrder record);

    FbsPlatformOrder selectByPrimaryKey(String orderSn);

    int updateByPrimaryKeySelective(FbsPlatformOrder record);

    int updateByPrimaryKey(FbsPlatformOrder record);
}
