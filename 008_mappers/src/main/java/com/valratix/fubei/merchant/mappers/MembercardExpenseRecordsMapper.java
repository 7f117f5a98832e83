/*
 * Declares MyBatis statements for member card expense records. They work either by Integer id or
 * by the criteria built into a MembercardExpenseRecordsExample. Two extra queries take a HashMap
 * whose keys must match the parameter names the statements use: one returns matching records and
 * one returns a single money-or-count figure.
 */
package com.valratix.fubei.merchant.mappers;

import com.valratix.fubei.merchant.model.MembercardExpenseRecords;
import com.valratix.fubei.merchant.model.MembercardExpenseRecordsExample;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface MembercardExpenseRecordsMapper {
    int countByExample(MembercardExpenseRecordsExample example);

    int deleteByExample(MembercardExpenseRecordsExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(MembercardExpenseRecords record);

    int insertSelective(MembercardExpenseRecords record);

    List<MembercardExpenseRecords> selectByExample(MembercardExpenseRecordsExample example);

    MembercardExpenseRecords selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") MembercardExpenseRecords record, @Param("example") MembercardExpenseRecordsExample example);

    int updateByExample(@Param("record") MembercardExpenseRecords record, @Param("example") MembercardExpenseRecordsExample example);

    int updateByPrimaryKeySelective(MembercardExpenseRecords record);

    int updateByPrimaryKey(MembercardExpenseRecords record);

    List<MembercardExpenseRecords> getMembercardExpenseRecordsList(HashMap<String, Object> map);

    /**
     * This returns a BigDecimal wrapper, so null is possible when the statement yields nothing.
     * Callers must check for it before doing arithmetic.
     */
    BigDecimal getMembercardExpenseRecordsMoneyOrCount(HashMap<String, Object> map);

}
