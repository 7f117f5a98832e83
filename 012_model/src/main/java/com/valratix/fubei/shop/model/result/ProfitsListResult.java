/*
 * One profit list row: order, merchant, superior merchant profit fee as a String, and creation
 * time as a Long and a String.
 */
package com.valratix.fubei.shop.model.result;

import lombok.Data;

@Data
public class ProfitsListResult {
    private String orderSn;
    private String merchantId;
    private String merchantName;
    private String superiorMerchantProfitsFee;
    private Long createTime;
    private String newCreateTime;
}
