/*
 * One row of profit details for an order: merchant, real money and superior merchant profit fee as
 * Strings, and verify time.
 */
package com.valratix.fubei.shop.model.result;

import lombok.Data;

@Data
public class ProfitsDetailsResult {
    private String orderSn;
    private String merchantId;
    private String merchantName;
    private String realMoney;
    private String superiorMerchantProfitsFee;
    private Long verifyTime;
    private String newTime;
}
