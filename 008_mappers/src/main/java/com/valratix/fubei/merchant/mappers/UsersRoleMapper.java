/*
 * Declares MyBatis statements for user roles. It covers the id and example operations with
 * WithBLOBs variants, plus three lookups: roles by token and type as maps, one role's id and name
 * as a map, and one role's power string by id.
 */
package com.valratix.fubei.merchant.mappers;

import com.valratix.fubei.merchant.model.UsersRole;
import com.valratix.fubei.merchant.model.UsersRoleExample;

import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface UsersRoleMapper {
    int countByExample(UsersRoleExample example);

    int deleteByExample(UsersRoleExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(UsersRole record);

    int insertSelective(UsersRole record);

    List<UsersRole> selectByExampleWithBLOBs(UsersRoleExample example);

    List<UsersRole> selectByExample(UsersRoleExample example);

    UsersRole selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") UsersRole record, @Param("example") UsersRoleExample example);

    int updateByExampleWithBLOBs(@Param("record") UsersRole record, @Param("example") UsersRoleExample example);

    int updateByExample(@Param("record") UsersRole record, @Param("example") UsersRoleExample example);

    int updateByPrimaryKeySelective(UsersRole record);

    int updateByPrimaryKeyWithBLOBs(UsersRole record);

    int updateByPrimaryKey(UsersRole record);

    /**
     * Each role comes back as a HashMap keyed by the statement's column names or aliases. An empty
     * list means nothing matched.
     */
    List<HashMap<String,Object>> getRoleIdAndRoleNameByTokenAndType(HashMap<String, Object> map);

    /**
     * This returns one map for one role, so a missing roleId gives null rather than an empty map.
     */
    HashMap<String, Object> getRoleIdAndRoleNameById(Integer roleId);

    /**
     * Returns the power column as a plain String. Null is possible for a missing row or a null
     * column.
     */
    String getPowerById(Integer id);
}
