/*
 * One row of agency commission statistics: the statistics date, the real and commission totals,
 * and a remittance flag.
 */
package com.valratix.fubei.shop.model.result;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class AgencyCommissionResult {
    private Integer statisticsDate;
    private BigDecimal realTotalMoney;
    private BigDecimal agencyCommissionTotalMoney;
    private Integer isRemitted;
}
