/*
 * Insert, select, update and delete by Integer id for FbsKoubeiCategory records, with affected-row
 * counts returned.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsKoubeiCategory;

public interface FbsKoubeiCategoryMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(FbsKoubeiCategory record);

    int insertSelective(FbsKoubeiCategory record);

    FbsKoubeiCategory selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(FbsKoubeiCategory record);

    int updateByPrimaryKey(FbsKoubeiCategory record);
}
