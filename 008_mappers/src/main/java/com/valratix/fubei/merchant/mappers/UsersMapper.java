/*
 * Declares MyBatis statements for Users rows. Besides the id and example operations, it has
 * single-column reads and updates by uid and three store-based queries. The reads take a bare
 * Integer uid; the updates and store queries read named values from a HashMap.
 */
package com.valratix.fubei.merchant.mappers;

import com.valratix.fubei.merchant.model.Users;
import com.valratix.fubei.merchant.model.UsersExample;

import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface UsersMapper {
    int countByExample(UsersExample example);

    int deleteByExample(UsersExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(Users record);

    int insertSelective(Users record);

    List<Users> selectByExample(UsersExample example);

    Users selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") Users record, @Param("example") UsersExample example);

    int updateByExample(@Param("record") Users record, @Param("example") UsersExample example);

    int updateByPrimaryKeySelective(Users record);

    int updateByPrimaryKey(Users record);

    /**
     * The Integer uid is the sole parameter, so the statement refers to it directly. A missing
     * user gives null, and more than one row makes MyBatis throw.
     */
    String getStatusById(Integer uid);

    String getPasswordById(Integer uid);

    /**
     * The uid and the new value both travel in the map under the names the statement uses. The int
     * result is the row count MyBatis reports, so 0 means no user matched.
     */
    int updateStatusById(HashMap<String, Object> map);

    int updateRoleIdById(HashMap<String, Object> map);

    int updateRealNameById(HashMap<String, Object> map);

    int updatePasswordById(HashMap<String, Object> map);

    String getRoleTypeByUid(Integer uid);

    /**
     * This returns whole Users objects, while the two queries below return only Integer ids.
     * Callers needing more than ids use this one.
     */
    List<Users> getCashierByStoreId(HashMap<String, Object> map);

    List<Integer> getUsersByStoreId(HashMap<String, Object> map);

    List<Integer> getManagerByStoreId(HashMap<String, Object> map);


}
