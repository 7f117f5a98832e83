/*
 * Declares operations to insert FbsYqConfig records and to select, update or delete one by its
 * Integer primary key.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsYqConfig;

public interface FbsYqConfigMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(FbsYqConfig record);

    int insertSelective(FbsYqConfig record);

    FbsYqConfig selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(FbsYqConfig record);

    int updateByPrimaryKey(FbsYqConfig record);
}
