/*
 * Primary-key CRUD for FbsBank4 records; the int results are MyBatis affected-row counts, where 0
 * means no row matched the id.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsBank4;

public interface FbsBank4Mapper {
    int deleteByPrimaryKey(Integer id);

    int insert(FbsBank4 record);

    int insertSelective(FbsBank4 record);

    FbsBank4 selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(FbsBank4 record);

    int updateByPrimaryKey(FbsBank4 record);
}
