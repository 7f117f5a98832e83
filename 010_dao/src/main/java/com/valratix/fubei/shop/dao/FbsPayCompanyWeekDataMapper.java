/*
 * Declares single-row operations on weekly pay company data, keyed by a FbsPayCompanyWeekDataKey
 * for delete and select and by the full record for insert and update.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsPayCompanyWeekData;
import com.valratix.fubei.shop.model.FbsPayCompanyWeekDataKey;

public interface FbsPayCompanyWeekDataMapper {
    int deleteByPrimaryKey(FbsPayCompanyWeekDataKey key);

    int insert(FbsPayCompanyWeekData record);

    int insertSelective(FbsPayCompanyWeekData record);

    FbsPayCompanyWeekData selectByPrimaryKey(FbsPayCompanyWeekDataKey key);

    int updateByPrimaryKeySelective(FbsPayCompanyWeekData record);

    int updateByPrimaryKey(FbsPayCompanyWeekData record);
}
