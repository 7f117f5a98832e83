/*
 * Response body with snake_case JSON names, such as withdraw_id and failure_reason.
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
public class DfCreateResult {
    private String merchantId;
    private String withdrawId;
    private BigDecimal totalAmount;
    private BigDecimal fee;
    private BigDecimal amount;
    private String dfStatus;
    private String failureReason;
    private String receiveTime;
    private String receiveDate;

    /**
     * Fills only the five identity and amount fields. dfStatus, failureReason, receiveTime and
     * receiveDate stay null until their setters are called.
     */
    public DfCreateResult(String merchantId, String withdrawId, BigDecimal totalAmount, BigDecimal fee, BigDecimal amount) {
        this.merchantId = merchantId;
        this.withdrawId = withdrawId;
        this.totalAmount = totalAmount;
        this.fee = fee;
        this.amount = amount;
    }
}
