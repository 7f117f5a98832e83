/*
 * Declares the MyBatis data-access operations for agent Alipass rows. It can count, delete,
 * insert, select and update rows by Integer key or by an AgentAlipassExample criteria object, and
 * it has one lookup that returns a loose column map. MyBatis binds each method to the mapped
 * statement whose id matches the method name in this interface's namespace, so renaming a method
 * breaks that link.
 */
package com.valratix.fubei.merchant.mappers;

import com.valratix.fubei.merchant.model.AgentAlipass;
import com.valratix.fubei.merchant.model.AgentAlipassExample;
import com.valratix.fubei.merchant.model.AgentAlipassWithBLOBs;

import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AgentAlipassMapper {
    int countByExample(AgentAlipassExample example);

    int deleteByExample(AgentAlipassExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(AgentAlipassWithBLOBs record);

    int insertSelective(AgentAlipassWithBLOBs record);

    /**
     * Returns the AgentAlipassWithBLOBs subtype, whereas selectByExample returns plain
     * AgentAlipass, so callers that need the subtype's fields must use this method.
     */
    List<AgentAlipassWithBLOBs> selectByExampleWithBLOBs(AgentAlipassExample example);

    List<AgentAlipass> selectByExample(AgentAlipassExample example);

    AgentAlipassWithBLOBs selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") AgentAlipassWithBLOBs record, @Param("example") AgentAlipassExample example);

    int updateByExampleWithBLOBs(@Param("record") AgentAlipassWithBLOBs record, @Param("example") AgentAlipassExample example);

    int updateByExample(@Param("record") AgentAlipass record, @Param("example") AgentAlipassExample example);

    int updateByPrimaryKeySelective(AgentAlipassWithBLOBs record);

    int updateByPrimaryKeyWithBLOBs(AgentAlipassWithBLOBs record);

    int updateByPrimaryKey(AgentAlipass record);

	/**
	 * Returns one result row as a map from column label to value, or null when no row matches.
	 */
	HashMap<String, Object> getBusinessCircleINfoById(Integer businessCircleId);
}
