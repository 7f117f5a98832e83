/*
 * Declares MyBatis CRUD operations for group rows, split between the plain Group type and the
 * GroupWithBLOBs subtype. Inserts, key lookup, selective updates and WithBLOBs updates use
 * GroupWithBLOBs. selectByExample, updateByExample and updateByPrimaryKey use plain Group, so
 * callers must pick the method whose declared record type fits.
 */
package com.valratix.fubei.merchant.mappers;

import com.valratix.fubei.merchant.model.Group;
import com.valratix.fubei.merchant.model.GroupExample;
import com.valratix.fubei.merchant.model.GroupWithBLOBs;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface GroupMapper {
    int countByExample(GroupExample example);

    int deleteByExample(GroupExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(GroupWithBLOBs record);

    int insertSelective(GroupWithBLOBs record);

    /**
     * Only this list returns GroupWithBLOBs, while selectByExample returns plain Group objects.
     */
    List<GroupWithBLOBs> selectByExampleWithBLOBs(GroupExample example);

    List<Group> selectByExample(GroupExample example);

    /**
     * Returns the GroupWithBLOBs subtype, or null when no row has this id.
     */
    GroupWithBLOBs selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") GroupWithBLOBs record, @Param("example") GroupExample example);

    int updateByExampleWithBLOBs(@Param("record") GroupWithBLOBs record, @Param("example") GroupExample example);

    int updateByExample(@Param("record") Group record, @Param("example") GroupExample example);

    int updateByPrimaryKeySelective(GroupWithBLOBs record);

    int updateByPrimaryKeyWithBLOBs(GroupWithBLOBs record);

    int updateByPrimaryKey(Group record);
}
