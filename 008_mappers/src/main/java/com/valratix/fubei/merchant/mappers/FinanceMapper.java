/*
 * Declares MyBatis operations for finance rows. It has the standard CRUD set by key and by
 * FinanceExample criteria, plus reporting queries that each take a HashMap of named filters. Most
 * reports come as a single total paired with a list of grouped row maps, covering order counts and
 * income, plus a timestamp-based set. One further query returns rows grouped by type.
 */
package com.valratix.fubei.merchant.mappers;

import com.valratix.fubei.merchant.model.Finance;
import com.valratix.fubei.merchant.model.FinanceExample;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FinanceMapper {
    int countByExample(FinanceExample example);

    int deleteByExample(FinanceExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(Finance record);

    int insertSelective(Finance record);

    List<Finance> selectByExample(FinanceExample example);

    Finance selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") Finance record, @Param("example") FinanceExample example);

    int updateByExample(@Param("record") Finance record, @Param("example") FinanceExample example);

    int updateByPrimaryKeySelective(Finance record);

    int updateByPrimaryKey(Finance record);
    
    /**
     * Primitive int means a null result from the statement makes MyBatis throw.
     */
    int getOrderCount(HashMap<String, Object> map);
    
    List<HashMap<String,Object>> getOrderCountByDay(HashMap<String, Object> map);
    
    BigDecimal getTotalIncome(HashMap<String, Object> map);
    
    List<HashMap<String,Object>> getTotalIncomeByDay(HashMap<String, Object> map);

    List<HashMap<String, Object>> getSuccessIncomeByTimestamp(HashMap<String, Object> map);

	/**
	 * Wrapper return types here (BigDecimal, and Long below) let a null statement result through,
	 * whereas the int of getOrderCount would make MyBatis throw.
	 */
	BigDecimal getSuccessIncomeTotalByTimestamp(HashMap<String, Object> map);

	List<HashMap<String,Object>> getSuccessOrderCountByTimestamp(HashMap<String, Object> map);

	Long getSuccessOrderTotalCountByTimestamp(HashMap<String, Object> map);

	/**
	 * Each returned map is one grouped result row keyed by column label, and an empty list comes
	 * back when nothing matches.
	 */
	List<HashMap<String, Object>> getTranscationByTimestampGroupType(HashMap<String, Object> map);
}
