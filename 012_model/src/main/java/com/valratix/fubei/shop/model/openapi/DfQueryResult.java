/*
 * Query response written in snake_case JSON, so receiveDate becomes receive_date and settleTime
 * becomes settle_time. All four time values are strings, not numbers.
 */
package com.valratix.fubei.shop.model.openapi;

import java.math.BigDecimal;
import lombok.Data;
import lombok.NoArgsConstructor;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

@Data
@NoArgsConstructor
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class DfQueryResult {
    private String merchantId;
    private String withdrawId;
    private BigDecimal totalAmount;
    private BigDecimal fee;
    private BigDecimal amount;
    private String dfStatus;
    private String failureReason;
    private String receiveDate;
    private String receiveTime;
    private String updateTime;
    private String settleTime;

    /**
     * Sets all eleven fields in declared order. Every argument after amount is a String, so
     * swapped arguments still compile, and callers must keep the order dfStatus, failureReason,
     * receiveDate, receiveTime, updateTime, settleTime.
     */
    public DfQueryResult(String merchantId, String withdrawId, BigDecimal totalAmount, BigDecimal fee, BigDecimal amount, String dfStatus, String failureReason, String receiveDate, String receiveTime, String updateTime, String settleTime) {
        this.merchantId = merchantId;
        this.withdrawId = withdrawId;
        this.totalAmount = totalAmount;
        this.fee = fee;
        this.amount = amount;
        this.dfStatus = dfStatus;
        this.failureReason = failureReason;
        this.receiveDate = receiveDate;
        this.receiveTime = receiveTime;
        this.updateTime = updateTime;
        this.settleTime = settleTime;
    }
}
