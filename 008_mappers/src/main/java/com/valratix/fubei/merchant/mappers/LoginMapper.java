/*
 * Declares the MyBatis statements for Login rows: counting, deleting, inserting, selecting and
 * updating, either by a Long id or by the criteria in a LoginExample. One further lookup reads its
 * filters from a parameter map.
 */
package com.valratix.fubei.merchant.mappers;

import com.valratix.fubei.merchant.model.Login;
import com.valratix.fubei.merchant.model.LoginExample;

import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface LoginMapper {
    int countByExample(LoginExample example);

    int deleteByExample(LoginExample example);

    int deleteByPrimaryKey(Long id);

    int insert(Login record);

    int insertSelective(Login record);

    List<Login> selectByExample(LoginExample example);

    Login selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") Login record, @Param("example") LoginExample example);

    int updateByExample(@Param("record") Login record, @Param("example") LoginExample example);

    int updateByPrimaryKeySelective(Login record);

    int updateByPrimaryKey(Login record);

    /**
     * This returns a single Login, so the statement must match at most one row. MyBatis throws if
     * it yields several and returns null if it yields none.
     */
    Login getRegistrationidByUid(HashMap<String,Object> map);
}
