/*
 * Declares MyBatis operations for amount-change Alipass rows. It has the standard CRUD set by key
 * and by AmountChangeAlipassExample criteria, plus two queries that take a HashMap of named
 * parameters. Update and delete methods return the affected row count.
 */
package com.valratix.fubei.merchant.mappers;

import com.valratix.fubei.merchant.model.AmountChangeAlipass;
import com.valratix.fubei.merchant.model.AmountChangeAlipassExample;

import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AmountChangeAlipassMapper {
    int countByExample(AmountChangeAlipassExample example);

    int deleteByExample(AmountChangeAlipassExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(AmountChangeAlipass record);

    int insertSelective(AmountChangeAlipass record);

    List<AmountChangeAlipass> selectByExample(AmountChangeAlipassExample example);

    AmountChangeAlipass selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") AmountChangeAlipass record, @Param("example") AmountChangeAlipassExample example);

    int updateByExample(@Param("record") AmountChangeAlipass record, @Param("example") AmountChangeAlipassExample example);

    int updateByPrimaryKeySelective(AmountChangeAlipass record);

    int updateByPrimaryKey(AmountChangeAlipass record);
    
    /**
     * Returns Integer rather than int, so a null statement result reaches the caller as null, and
     * unboxing it directly throws NullPointerException.
     */
    Integer getMoneyByTypeAndToken(HashMap<String, Object> map);

    /**
     * Returns AmountChangeAlipass objects, and MyBatis gives an empty list, not null, when nothing
     * matches.
     */
    List<AmountChangeAlipass> getTraceByToken(HashMap<String, Object> map);
}
