/*
 * Carries an agency commission withdrawal: its agency and pay company, net cash, the platform and
 * pay company fees, and total cash.
 */
package com.valratix.fubei.shop.model.result;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class agencyCommissionWithdrawExt {
    private String id;
    private String agencyId;
    private String payCompanyId;
    private BigDecimal withdrawCash;
    private BigDecimal platformWithdrawFee;
    private BigDecimal payCompanyWithdrawFee;
    private BigDecimal totalWithdrawCash;
}
