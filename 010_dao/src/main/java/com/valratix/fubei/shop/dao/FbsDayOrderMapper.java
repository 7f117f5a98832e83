/*
 * MyBatis mapper for FbsDayOrder rows keyed by a String id, with writes returning affected-row
 * counts.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsDayOrder;

public interface FbsDayOrderMapper {
    int deleteByPrimaryKey(String id);

    int insert(FbsDayOrder record);

    int insertSelective(FbsDayOrder record);

    FbsDayOrder selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(FbsDayOrder record);

    int updateByPrimaryKey(FbsDayOrder record);
}
