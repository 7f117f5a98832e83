/*
 * One row of an order details export: merchant and order identity, agency and pay company names,
 * and the real money, merchant money and two commission fees.
 */
package com.valratix.fubei.shop.model.result;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class ExcelOrderDetailsResult {
    private BigDecimal agencyCommissionFee;
    private String agencyName;
    private BigDecimal mchMoney;
    private String merchantId;
    private String merchantName;
    private String orderSn;
    private BigDecimal payCompanyCommissionFee;
    private String payCompanyName;
    private BigDecimal realMoney;
}
