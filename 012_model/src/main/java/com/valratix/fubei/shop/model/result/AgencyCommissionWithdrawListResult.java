/*
 * One row of an agency commission withdraw list: log numbers, creation time and day, type, status,
 * and the total, fee and net cash.
 */
package com.valratix.fubei.shop.model.result;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class AgencyCommissionWithdrawListResult {
    private String id;
    private String agencyId;
    private String classificationFrontLogNo;
    private String withdrawThirdLogNo;
    private String createTime;
    private Integer createDay;
    private Integer withdrawType;
    private Integer withdrawStatus;
    private BigDecimal totalWithdrawCash;
    private BigDecimal withdrawFee;
    private BigDecimal withdrawCash;
}
