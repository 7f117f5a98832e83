/*
 * Insert, select, update and delete by Integer primary key for FbsBankWitnessConfig records, each
 * write returning its affected-row count.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsBankWitnessConfig;

public interface FbsBankWitnessConfigMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(FbsBankWitnessConfig record);

    int insertSelective(FbsBankWitnessConfig record);

    FbsBankWitnessConfig selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(FbsBankWitnessConfig record);

    int updateByPrimaryKey(FbsBankWitnessConfig record);
}
