/*
 * Declares MyBatis statements for QR-code gathering records: the id and example operations, with
 * WithBLOBs select and update variants beside the plain ones. Map-driven queries cover income and
 * transaction totals, per-day breakdowns, a timestamp-interval total, an order list with its money
 * figure, a refund-status update and a lookup by order number.
 */
package com.valratix.fubei.merchant.mappers;

import com.valratix.fubei.merchant.model.QrcodeGathering;
import com.valratix.fubei.merchant.model.QrcodeGatheringExample;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface QrcodeGatheringMapper {
    int countByExample(QrcodeGatheringExample example);

    int deleteByExample(QrcodeGatheringExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(QrcodeGathering record);

    int insertSelective(QrcodeGathering record);

    /**
     * This is a separate statement from selectByExample even though both return QrcodeGathering.
     * The caller chooses which one runs, and the same pairing applies to the update methods.
     */
    List<QrcodeGathering> selectByExampleWithBLOBs(QrcodeGatheringExample example);

    List<QrcodeGathering> selectByExample(QrcodeGatheringExample example);

    QrcodeGathering selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") QrcodeGathering record, @Param("example") QrcodeGatheringExample example);

    int updateByExampleWithBLOBs(@Param("record") QrcodeGathering record, @Param("example") QrcodeGatheringExample example);

    int updateByExample(@Param("record") QrcodeGathering record, @Param("example") QrcodeGatheringExample example);

    int updateByPrimaryKeySelective(QrcodeGathering record);

    int updateByPrimaryKeyWithBLOBs(QrcodeGathering record);

    int updateByPrimaryKey(QrcodeGathering record);

    BigDecimal getIncome(HashMap<String, Object> map);

    /**
     * Each element is a HashMap keyed by the column names or aliases the statement produces.
     * Callers must read per-day values by those exact keys.
     */
    List<HashMap<String, Object>> getIncomeByDay(HashMap<String, Object> map);

    /**
     * This is a Long wrapper, so it is null rather than 0 when the statement yields no value.
     */
    Long getTransaction(HashMap<String, Object> map);

    List<HashMap<String, Object>> getTransactionByDay(HashMap<String, Object> map);

    BigDecimal getQrcodeTotalIncomeByTimestampInterval(HashMap<String,Object> map);

    List<QrcodeGathering> getTwoDimensionalOrderList(HashMap<String, Object> map);

    BigDecimal getTwoDimensionalMoney(HashMap<String,Object> map);

    /**
     * Returns an Integer wrapper holding the update result MyBatis reports for the statement,
     * typically the affected row count.
     */
    Integer updateRefundStatus(HashMap<String, Object> map);

    QrcodeGathering getTwoDimensionalOrderByOrderSn(HashMap<String, Object> map);
}
