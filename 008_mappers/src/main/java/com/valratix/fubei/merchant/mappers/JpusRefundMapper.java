/*
 * Declares MyBatis operations for Jpus refund rows: inserts, plus lookups, counts and status or
 * content updates that each take a HashMap of named parameters.
 */
package com.valratix.fubei.merchant.mappers;

import com.valratix.fubei.merchant.model.JpusRefund;

import java.util.HashMap;
import java.util.List;

public interface JpusRefundMapper {
	int insert(JpusRefund record);

    int insertSelective(JpusRefund record);
    
    List<JpusRefund> getJpusRefundByManagerId(HashMap<String, Object> map);

    /**
     * Returns the affected row count as an Integer.
     */
    Integer updateRefundStatus(HashMap<String, Object> map);

    Integer updateRefundContent(HashMap<String, Object> map);

    /**
     * Single result: it returns null when nothing matches, and MyBatis throws if more than one row
     * matches.
     */
    JpusRefund getRefundByOrderNo(HashMap<String, Object> map);

    Integer updateSeeStatus(HashMap<String, Object> map);

    Long getCountByOrderNo(HashMap<String, Object> map);
}
