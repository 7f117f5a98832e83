/*
 * Declares single-row operations on agency web login records keyed by a Long id, including a
 * separate update variant for large columns.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsUserAgwebLogin;

public interface FbsUserAgwebLoginMapper {
    int deleteByPrimaryKey(Long id);

    int insert(FbsUserAgwebLogin record);

    int insertSelective(FbsUserAgwebLogin record);

    FbsUserAgwebLogin selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(FbsUserAgwebLogin record);

    int updateByPrimaryKeyWithBLOBs(FbsUserAgwebLogin record);

    int updateByPrimaryKey(FbsUserAgwebLogin record);
}
