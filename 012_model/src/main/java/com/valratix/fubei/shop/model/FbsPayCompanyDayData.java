/*
 * Adds three BigDecimal totals and createTime to the inherited payCompanyId and statisticsDate
 * key. callSuper=true keeps the key in equality and toString.
 */
package com.valratix.fubei.shop.model;

import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class FbsPayCompanyDayData extends FbsPayCompanyDayDataKey {
    private BigDecimal realTotalMoney;
    private BigDecimal lpCostTotalMoney;
    private BigDecimal payCompanyCommissionTotalMoney;
    private Long createTime;
}
