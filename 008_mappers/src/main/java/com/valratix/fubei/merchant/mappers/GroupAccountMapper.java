/*
 * Declares the standard MyBatis CRUD operations for group account rows, either by Integer primary
 * key or by a GroupAccountExample criteria object. Each method binds to the mapped statement of
 * the same name, and writes return affected row counts.
 */
package com.valratix.fubei.merchant.mappers;

import com.valratix.fubei.merchant.model.GroupAccount;
import com.valratix.fubei.merchant.model.GroupAccountExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface GroupAccountMapper {
    int countByExample(GroupAccountExample example);

    int deleteByExample(GroupAccountExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(GroupAccount record);

    int insertSelective(GroupAccount record);

    List<GroupAccount> selectByExample(GroupAccountExample example);

    /**
     * Returns null when no row has this id.
     */
    GroupAccount selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") GroupAccount record, @Param("example") GroupAccountExample example);

    int updateByExample(@Param("record") GroupAccount record, @Param("example") GroupAccountExample example);

    int updateByPrimaryKeySelective(GroupAccount record);

    int updateByPrimaryKey(GroupAccount record);
}
