/*
 * Declares MyBatis operations for group cancel rows. It has the standard CRUD set by key and by
 * GroupCancelExample criteria, plus a paged list and a count, both taking a HashMap of named
 * filters.
 */
package com.valratix.fubei.merchant.mappers;

import com.valratix.fubei.merchant.model.GroupCancel;
import com.valratix.fubei.merchant.model.GroupCancelExample;

import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface GroupCancelMapper {
    int countByExample(GroupCancelExample example);

    int deleteByExample(GroupCancelExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(GroupCancel record);

    int insertSelective(GroupCancel record);

    List<GroupCancel> selectByExample(GroupCancelExample example);

    GroupCancel selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") GroupCancel record, @Param("example") GroupCancelExample example);

    int updateByExample(@Param("record") GroupCancel record, @Param("example") GroupCancelExample example);

    int updateByPrimaryKeySelective(GroupCancel record);

    int updateByPrimaryKey(GroupCancel record);
    
    /**
     * Map keys must match the names the bound statement reads, and a name the statement reads but
     * the map lacks binds as null.
     */
    List<GroupCancel> getGroupCancelListByTokenUidsPage(HashMap<String,Object> map);
    
    /**
     * Returns Long rather than long, so a null statement result is passed back instead of making
     * MyBatis throw.
     */
    Long getGroupCancelCountByTokenUidsPage(HashMap<String,Object> map);
}
