/*
 * Declares MyBatis statements for member card charge records keyed by an Integer id. It adds a
 * list query and a money-or-count query, and both read their filters from a HashMap.
 */
package com.valratix.fubei.merchant.mappers;

import com.valratix.fubei.merchant.model.MembercardChargeRecords;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public interface MembercardChargeRecordsMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(MembercardChargeRecords record);

    int insertSelective(MembercardChargeRecords record);

    MembercardChargeRecords selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(MembercardChargeRecords record);

    int updateByPrimaryKey(MembercardChargeRecords record);

    List<MembercardChargeRecords> getMemberChargeRecordsList(HashMap<String, Object> map);

    /**
     * The result is a BigDecimal wrapper, so a caller gets null, not zero, when the statement
     * yields no row or a null value.
     */
    BigDecimal getMemberChargeMoneyOrCount(HashMap<String, Object> map);

}
