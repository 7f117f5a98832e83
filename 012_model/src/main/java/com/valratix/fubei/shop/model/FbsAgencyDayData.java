/*
 * A serializable Lombok bean of one agency's totals for a statisticsDate: real, cost, pay-company
 * commission, agency commission, net and merchant money, plus an isRemitted flag.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class FbsAgencyDayData implements Serializable {
    private String dataId;
    private String payCompanyId;
    private String agencyId;
    private String agencyName;
    private Integer statisticsDate;
    private Integer isRemitted;
    /**
     * Each total is a separate BigDecimal, and none is computed from the others in this class.
     */
    private BigDecimal realTotalMoney;
    private BigDecimal lpCostTotalMoney;
    private BigDecimal payCompanyCommissionTotalMoney;
    private BigDecimal agencyCommissionTotalMoney;
    private BigDecimal netTotalMoney;
    private BigDecimal mchTotalMoney;
    private Long createTime;

    private static final long serialVersionUID = 1L;
}
