/*
 * One row of a union withdraw check: merchant, company and service ids, platform trade number,
 * creation day and time, and total withdraw cash.
 */
package com.valratix.fubei.shop.model.result;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class UnionWithdrawCheckResult {
    private Integer createDay;
    private Long createTime;
    private String id;
    private String merchantId;
    private String pclCompanyId;
    private String pclServiceId;
    private String platformWithdrawTradeNo;
    private BigDecimal totalWithdrawCash;
}
