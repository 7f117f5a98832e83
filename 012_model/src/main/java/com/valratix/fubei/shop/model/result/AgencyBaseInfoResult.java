/*
 * Carries an agency's summary for display: commission rate, commission totals and balance, name,
 * code, pay company name and status, with money as BigDecimal.
 */
package com.valratix.fubei.shop.model.result;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class AgencyBaseInfoResult {
    private BigDecimal agencyCommissionRate;
    private BigDecimal agencyCommissionTotalMoney;
    private String agencyIdenCode;
    private String agencyName;
    private BigDecimal commissionBalance;
    private String payCompanyName;
    private BigDecimal realTotalMoney;
    private Integer status;
}
