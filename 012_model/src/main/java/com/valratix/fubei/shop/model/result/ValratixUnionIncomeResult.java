/*
 * Carries union income totals: merchant money, real money and union cost fee, all BigDecimal.
 */
package com.valratix.fubei.shop.model.result;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class ValratixUnionIncomeResult {
    private BigDecimal totalMchMoney;
    private BigDecimal totalRealMoney;
    private BigDecimal totalUnionCostFee;
}
