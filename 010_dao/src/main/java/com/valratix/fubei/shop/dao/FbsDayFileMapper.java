/*
 * Primary-key CRUD for FbsDayFile records keyed by Integer id; each write returns the number of
 * rows affected.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsDayFile;

public interface FbsDayFileMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(FbsDayFile record);

    int insertSelective(FbsDayFile record);

    FbsDayFile selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(FbsDayFile record);

    int updateByPrimaryKey(FbsDayFile record);
}
