/*
 * Declares MyBatis statements for Stores rows by Integer id or StoresExample criteria. It adds a
 * lookup that returns only a store name.
 */
package com.valratix.fubei.merchant.mappers;

import com.valratix.fubei.merchant.model.Stores;
import com.valratix.fubei.merchant.model.StoresExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface StoresMapper {
    int countByExample(StoresExample example);

    int deleteByExample(StoresExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(Stores record);

    int insertSelective(Stores record);

    List<Stores> selectByExample(StoresExample example);

    Stores selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") Stores record, @Param("example") StoresExample example);

    int updateByExample(@Param("record") Stores record, @Param("example") StoresExample example);

    int updateByPrimaryKeySelective(Stores record);

    int updateByPrimaryKey(Stores record);

    /**
     * This returns a String, so a missing store or a null name comes back as null. More than one
     * matching row makes MyBatis throw.
     */
    String getStoreNameById(Integer storeId);
}
