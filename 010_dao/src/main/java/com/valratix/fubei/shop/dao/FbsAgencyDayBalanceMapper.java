/*
 * Declares basic MyBatis row operations for FbsAgencyDayBalance. Delete and select take a
 * FbsAgencyDayBalanceKey composite key, while inserts and updates take the full record.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsAgencyDayBalance;
import com.valratix.fubei.shop.model.FbsAgencyDayBalanceKey;

public interface FbsAgencyDayBalanceMapper {
    int deleteByPrimaryKey(FbsAgencyDayBalanceKey key);

    int insert(FbsAgencyDayBalance record);

    int insertSelective(FbsAgencyDayBalance record);

    FbsAgencyDayBalance selectByPrimaryKey(FbsAgencyDayBalanceKey key);

    int updateByPrimaryKeySelective(FbsAgencyDayBalance record);

    int updateByPrimaryKey(FbsAgencyDayBalance record);
}
