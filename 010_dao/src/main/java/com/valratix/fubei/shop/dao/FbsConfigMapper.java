/*
 * CRUD by Integer id for fbs_config, mostly through FbsConfigWithBLOBs; updateByPrimaryKey alone
 * accepts the base FbsConfig type, so it cannot carry the WithBLOBs fields.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsConfig;
import com.valratix.fubei.shop.model.FbsConfigWithBLOBs;

public interface FbsConfigMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(FbsConfigWithBLOBs record);

    int insertSelective(FbsConfigWithBLOBs record);

    FbsConfigWithBLOBs selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(FbsConfigWithBLOBs record);

    int updateByPrimaryKeyWithBLOBs(FbsConfigWithBLOBs record);

    int updateByPrimaryKey(FbsConfig record);
}
