/*
 * Serializable order record identified by orderSn and outOrderSn. It holds payer bank card
 * details, status and check flags, money amounts, a rate and fee pair for each party, and
 * timestamps. Lombok generates the accessors, equals, hashCode and toString over every field.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class FbsUnionEasypayOrder implements Serializable {
    private String orderSn;
    private String outOrderSn;
    private String payCompanyId;
    private String agencyId;
    private String merchantId;
    private String superiorMerchantId;
    private String merchantNo;
    private String bankCardNo;
    private String bankCardUsername;
    private String bankCardPhone;
    private String bankCardIdCard;
    private String bankCardCvn2;
    private String bankCardExpiredDate;
    private Integer orderStatus;
    private Integer checkFlag;
    /**
     * All amounts are BigDecimal, and each Rate field sits next to a matching Fee field. The class
     * computes none of them, so keeping rate, fee and realMoney consistent depends on the code
     * that fills the order.
     */
    private BigDecimal realMoney;
    private BigDecimal netMoney;
    private BigDecimal mchMoney;
    private BigDecimal kfTotalRate;
    private BigDecimal kfCostRate;
    private BigDecimal kfCostFee;
    private BigDecimal unionEasypayCostRate;
    private BigDecimal unionEasypayCostFee;
    private BigDecimal unionEasypayDfCostFee;
    private BigDecimal unionEasypayDfEachFee;
    private BigDecimal payCompanyCommissionRate;
    private BigDecimal payCompanyCommissionFee;
    private BigDecimal agencyCommissionRate;
    private BigDecimal agencyCommissionFee;
    private BigDecimal merchantCommissionRate;
    private BigDecimal merchantCommissionFee;
    private BigDecimal superiorMerchantProfitsRate;
    private BigDecimal superiorMerchantProfitsFee;
    private Long createTime;
    private Long updateTime;
    private Long payedTime;
    private Integer createDay;

    private static final long serialVersionUID = 1L;
}
