/*
 * A serializable Lombok bean of a payment order with the same twenty-seven fields as
 * FbsAgencyOrder; FbsDayOrder adds createDay to them.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class FbsMerchantOrder implements Serializable {
    private String orderSn;
    private String lpOrderSn;
    private String subMerchantId;
    private String unionStoreCodeOrderSn;
    private String payCompanyId;
    private String agencyId;
    private String merchantId;
    private String superiorMerchantId;
    private Integer payPlatform;
    private Integer payStatus;
    /**
     * realMoney, netMoney and mchMoney are stored, not derived, and nothing here checks how they
     * relate to the fees.
     */
    private BigDecimal realMoney;
    private BigDecimal netMoney;
    private BigDecimal mchMoney;
    /**
     * BigDecimal.equals counts scale, so a rate of 0.006 against 0.0060 makes the generated equals
     * return false.
     */
    private BigDecimal lpCostRate;
    private BigDecimal lpCostFee;
    private BigDecimal payCompanyCommissionRate;
    private BigDecimal payCompanyCommissionFee;
    private BigDecimal agencyCommissionRate;
    private BigDecimal agencyCommissionFee;
    private BigDecimal merchantCommissionRate;
    private BigDecimal merchantCommissionFee;
    private BigDecimal superiorMerchantProfitsRate;
    private BigDecimal superiorMerchantProfitsFee;
    private String remarks;
    /**
     * A plain String; no URL format is checked here.
     */
    private String apiNotifyUrl;
    private Long createTime;
    private Long verifyTime;

    private static final long serialVersionUID = 1L;
}
