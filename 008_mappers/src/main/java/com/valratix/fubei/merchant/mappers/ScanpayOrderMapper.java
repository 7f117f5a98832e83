/*
 * Declares MyBatis statements for scan-pay orders. It covers the id and example operations plus
 * map-driven queries for income and transaction totals, per-day breakdowns, a timestamp-interval
 * income total, web order lists with their money total, a refund-status update and a lookup by
 * token and order number.
 */
package com.valratix.fubei.merchant.mappers;

import com.valratix.fubei.merchant.model.ScanpayOrder;
import com.valratix.fubei.merchant.model.ScanpayOrderExample;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ScanpayOrderMapper {
    int countByExample(ScanpayOrderExample example);

    int deleteByExample(ScanpayOrderExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(ScanpayOrder record);

    int insertSelective(ScanpayOrder record);

    List<ScanpayOrder> selectByExample(ScanpayOrderExample example);

    ScanpayOrder selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") ScanpayOrder record, @Param("example") ScanpayOrderExample example);

    int updateByExample(@Param("record") ScanpayOrder record, @Param("example") ScanpayOrderExample example);

    int updateByPrimaryKeySelective(ScanpayOrder record);

    int updateByPrimaryKey(ScanpayOrder record);

    BigDecimal getIncome(HashMap<String, Object> map);

    /**
     * Rows come back as HashMaps keyed by the statement's column names or aliases, one map per
     * returned row. An empty list means no matching rows.
     */
    List<HashMap<String, Object>> getIncomeByDay(HashMap<String, Object> map);

    Long getTransaction(HashMap<String, Object> map);

    List<HashMap<String, Object>> getTransactionByDay(HashMap<String, Object> map);

    /**
     * 获取指定时间戳区间内用户收款码收到的收入
     * @param map
     * @return
     */
    BigDecimal getScanpayTotalIncomeByTimestampInterval(HashMap<String,Object> map);

    /**
     * web平台获取扫付款订单列表
     * @param map
     * @return
     */
    List<ScanpayOrder> getScanpayOrderList(HashMap<String, Object> map);

    /**
     * web平台获取扫付款总金额
     * @param map
     * @return
     */
    BigDecimal getScanpayOrderCount(HashMap<String, Object> map);

    /**
     * Returns an Integer wrapper with the result MyBatis reports for this update. Its filters and
     * new status come from the map keys the statement reads.
     */
    Integer updateRefundStatus(HashMap<String, Object> map);

    /**
     * A single ScanpayOrder is returned, so the token and order number in the map must narrow the
     * result to at most one row. Otherwise MyBatis throws; no match gives null.
     */
    ScanpayOrder getOrderByTokenAndOrderSn(HashMap<String, Object> map);
}
