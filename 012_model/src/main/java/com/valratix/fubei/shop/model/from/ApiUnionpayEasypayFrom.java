/*
 * Request form naming payCompanyId, agencyId and merchantId, with a BigDecimal realMoney and six
 * payer bank card fields running from the card number to the expiry date. Lombok generates the
 * accessors.
 */
package com.valratix.fubei.shop.model.from;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class ApiUnionpayEasypayFrom {
    private String payCompanyId;
    private String agencyId;
    private String merchantId;
    private BigDecimal realMoney;
    private String payerBankCardNo;
    private String payerBankCardAccountName;
    private String payerBankCardPhone;
    private String payerBankCardIdNo;
    private String payerBankCardCVN2;
    private String payerBankCardExpiredDate;
}
