/*
 * Declares MyBatis statements for Publicity rows by Integer id or PublicityExample criteria. It
 * also has one argument-free lookup that returns a single Publicity.
 */
package com.valratix.fubei.merchant.mappers;

import com.valratix.fubei.merchant.model.Publicity;
import com.valratix.fubei.merchant.model.PublicityExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PublicityMapper {
    int countByExample(PublicityExample example);

    int deleteByExample(PublicityExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(Publicity record);

    int insertSelective(Publicity record);

    List<Publicity> selectByExample(PublicityExample example);

    Publicity selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") Publicity record, @Param("example") PublicityExample example);

    int updateByExample(@Param("record") Publicity record, @Param("example") PublicityExample example);

    int updateByPrimaryKeySelective(Publicity record);

    int updateByPrimaryKey(Publicity record);

    /**
     * There are no parameters, so the statement alone decides which row is returned. More than one
     * row makes MyBatis throw, and no row gives null.
     */
    Publicity getLastPublicity();
}
