/*
 * Primary-key CRUD for FbsGaodeCode records keyed by Integer id; writes return how many rows
 * changed.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsGaodeCode;

public interface FbsGaodeCodeMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(FbsGaodeCode record);

    int insertSelective(FbsGaodeCode record);

    FbsGaodeCode selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(FbsGaodeCode record);

    int updateByPrimaryKey(FbsGaodeCode record);
}
