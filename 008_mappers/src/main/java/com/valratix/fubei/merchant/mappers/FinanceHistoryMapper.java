/*
 * Declares MyBatis operations for finance history rows. It has the standard CRUD set by key and by
 * FinanceHistoryExample criteria. It also has income and order-count reports that take a HashMap
 * of named filters, each offered as a single value and as a list of per-row maps.
 */
package com.valratix.fubei.merchant.mappers;

import com.valratix.fubei.merchant.model.FinanceHistory;
import com.valratix.fubei.merchant.model.FinanceHistoryExample;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FinanceHistoryMapper {
    int countByExample(FinanceHistoryExample example);

    int deleteByExample(FinanceHistoryExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(FinanceHistory record);

    int insertSelective(FinanceHistory record);

    List<FinanceHistory> selectByExample(FinanceHistoryExample example);

    FinanceHistory selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") FinanceHistory record, @Param("example") FinanceHistoryExample example);

    int updateByExample(@Param("record") FinanceHistory record, @Param("example") FinanceHistoryExample example);

    int updateByPrimaryKeySelective(FinanceHistory record);

    int updateByPrimaryKey(FinanceHistory record);
    
    /**
     * Each map is one result row keyed by column label, and the list is empty rather than null
     * when nothing matches.
     */
    List<HashMap<String,Object>> getTotalIncomeByDay(HashMap<String, Object> map);
    
    /**
     * BigDecimal keeps monetary sums exact, and a null statement result is returned as null.
     */
    BigDecimal getTotalIncome(HashMap<String, Object> map);
    
    /**
     * Primitive int means a null result from the statement makes MyBatis throw rather than return
     * zero.
     */
    int getOrderCount(HashMap<String, Object> map);
    
    List<HashMap<String,Object>> getOrderCountByDay(HashMap<String, Object> map);
}
