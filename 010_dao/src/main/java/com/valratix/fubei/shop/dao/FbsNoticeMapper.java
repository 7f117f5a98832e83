/*
 * MyBatis mapper for notice rows keyed by a String id, with a separate WithBLOBs update alongside
 * the plain and selective updates.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsNotice;

public interface FbsNoticeMapper {
    int deleteByPrimaryKey(String id);

    int insert(FbsNotice record);

    int insertSelective(FbsNotice record);

    FbsNotice selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(FbsNotice record);

    int updateByPrimaryKeyWithBLOBs(FbsNotice record);

    int updateByPrimaryKey(FbsNotice record);
}
