/*
 * MyBatis mapper for per-day pay company data; delete and lookup take the composite key object,
 * while insert and update take the full record.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsPayCompanyDayData;
import com.valratix.fubei.shop.model.FbsPayCompanyDayDataKey;

public interface FbsPayCompanyDayDataMapper {
    int deleteByPrimaryKey(FbsPayCompanyDayDataKey key);

    int insert(FbsPayCompanyDayData record);

    int insertSelective(FbsPayCompanyDayData record);

    FbsPayCompanyDayData selectByPrimaryKey(FbsPayCompanyDayDataKey key);

    int updateByPrimaryKeySelective(FbsPayCompanyDayData record);

    int updateByPrimaryKey(FbsPayCompanyDayData record);
}
