/*
 * A serializable Lombok bean of one merchant's totals for a statisticsDate, linked to its pay
 * company and agency. FbsMerchantDayDataExt adds merchantName.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class FbsMerchantDayData implements Serializable {
    private String dataId;
    private String payCompanyId;
    private String agencyId;
    private String merchantId;
    private Integer statisticsDate;
    /**
     * Each total is stored on its own, and net or merchant money is not computed from the others
     * here.
     */
    private BigDecimal realTotalMoney;
    private BigDecimal lpCostTotalMoney;
    private BigDecimal payCompanyCommissionTotalMoney;
    private BigDecimal agencyCommissionTotalMoney;
    private BigDecimal merchantCommissionTotalMoney;
    private BigDecimal netTotalMoney;
    private BigDecimal mchTotalMoney;
    private Long createTime;

    private static final long serialVersionUID = 1L;
}
