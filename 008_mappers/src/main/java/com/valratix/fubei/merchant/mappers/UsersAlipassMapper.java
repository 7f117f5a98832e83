/*
 * Declares MyBatis statements for UsersAlipass rows by Integer id or UsersAlipassExample criteria.
 * Two lookups chain together: a token gives an agent alipass id, and that id gives a count of
 * users tied to it.
 */
package com.valratix.fubei.merchant.mappers;

import com.valratix.fubei.merchant.model.UsersAlipass;
import com.valratix.fubei.merchant.model.UsersAlipassExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface UsersAlipassMapper {
    int countByExample(UsersAlipassExample example);

    int deleteByExample(UsersAlipassExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(UsersAlipass record);

    int insertSelective(UsersAlipass record);

    List<UsersAlipass> selectByExample(UsersAlipassExample example);

    UsersAlipass selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") UsersAlipass record, @Param("example") UsersAlipassExample example);

    int updateByExample(@Param("record") UsersAlipass record, @Param("example") UsersAlipassExample example);

    int updateByPrimaryKeySelective(UsersAlipass record);

    int updateByPrimaryKey(UsersAlipass record);

    /**
     * 根据token获取代理用户坐席ID
     * @param token
     * @return
     */
    Integer getAgentAlipassIdByToken(String token);


    /**
     * 根据坐席ID获取被代理用户数
     * @param agentAlipassId
     * @return
     */
    Long getUserIdCountByAgentAlipassId(Integer agentAlipassId);
}
