/*
 * One withdraw list row: merchant or agency, log number, type, status, creation time and day, and
 * the total, net and fee amounts, including an agency withdraw fee.
 */
package com.valratix.fubei.shop.model.result;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class WithdrawListResult {
    private String id;
    private String merchantId;
    private String agencyId;
    private String classificationFrontLogNo;
    private Integer withdrawType;
    private Integer withdrawStatus;
    private String createTime;
    private Integer createDay;
    private BigDecimal totalWithdrawCash;
    private BigDecimal withdrawCash;
    private BigDecimal withdrawFee;
    private BigDecimal agencyWithdrawFee;
}
