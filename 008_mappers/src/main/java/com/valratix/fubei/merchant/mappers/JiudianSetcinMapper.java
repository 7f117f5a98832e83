/*
 * Declares MyBatis CRUD operations for JiudianSetcin rows, split between the plain type and the
 * JiudianSetcinWithBLOBs subtype. Inserts, key lookup, selective updates and WithBLOBs updates
 * take or return the subtype. selectByExample, updateByExample and updateByPrimaryKey use the
 * plain type.
 */
package com.valratix.fubei.merchant.mappers;

import com.valratix.fubei.merchant.model.JiudianSetcin;
import com.valratix.fubei.merchant.model.JiudianSetcinExample;
import com.valratix.fubei.merchant.model.JiudianSetcinWithBLOBs;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface JiudianSetcinMapper {
    int countByExample(JiudianSetcinExample example);

    int deleteByExample(JiudianSetcinExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(JiudianSetcinWithBLOBs record);

    int insertSelective(JiudianSetcinWithBLOBs record);

    /**
     * Only this list returns the subtype, while selectByExample returns plain JiudianSetcin
     * objects.
     */
    List<JiudianSetcinWithBLOBs> selectByExampleWithBLOBs(JiudianSetcinExample example);

    List<JiudianSetcin> selectByExample(JiudianSetcinExample example);

    /**
     * Returns the subtype, or null when no row has this id.
     */
    JiudianSetcinWithBLOBs selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") JiudianSetcinWithBLOBs record, @Param("example") JiudianSetcinExample example);

    int updateByExampleWithBLOBs(@Param("record") JiudianSetcinWithBLOBs record, @Param("example") JiudianSetcinExample example);

    int updateByExample(@Param("record") JiudianSetcin record, @Param("example") JiudianSetcinExample example);

    int updateByPrimaryKeySelective(JiudianSetcinWithBLOBs record);

    int updateByPrimaryKeyWithBLOBs(JiudianSetcinWithBLOBs record);

    int updateByPrimaryKey(JiudianSetcin record);
}
