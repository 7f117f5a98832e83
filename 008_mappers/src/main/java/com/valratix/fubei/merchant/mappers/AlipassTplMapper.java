/*
 * Declares the MyBatis CRUD operations for Alipass template rows keyed by a String id, with
 * criteria-based variants through AlipassTplExample. It also has one single-value lookup by
 * template id. Each method resolves to the mapped statement sharing its name.
 */
package com.valratix.fubei.merchant.mappers;

import com.valratix.fubei.merchant.model.AlipassTpl;
import com.valratix.fubei.merchant.model.AlipassTplExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AlipassTplMapper {
    int countByExample(AlipassTplExample example);

    int deleteByExample(AlipassTplExample example);

    int deleteByPrimaryKey(String id);

    int insert(AlipassTpl record);

    int insertSelective(AlipassTpl record);

    /**
     * This method and selectByExample both return AlipassTpl, so the type alone does not show
     * which columns are filled, and the statement behind each one decides.
     */
    List<AlipassTpl> selectByExampleWithBLOBs(AlipassTplExample example);

    List<AlipassTpl> selectByExample(AlipassTplExample example);

    /**
     * Returns null when no row has this id, and MyBatis throws if more than one row matches.
     */
    AlipassTpl selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") AlipassTpl record, @Param("example") AlipassTplExample example);

    int updateByExampleWithBLOBs(@Param("record") AlipassTpl record, @Param("example") AlipassTplExample example);

    int updateByExample(@Param("record") AlipassTpl record, @Param("example") AlipassTplExample example);

    int updateByPrimaryKeySelective(AlipassTpl record);

    int updateByPrimaryKeyWithBLOBs(AlipassTpl record);

    int updateByPrimaryKey(AlipassTpl record);
    
    /**
     * Returns a single String, or null when the statement finds no row.
     */
    String getProductByTempId(String tempId);
}
