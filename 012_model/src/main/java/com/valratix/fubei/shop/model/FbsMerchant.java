/*
 * A serializable Lombok bean of a merchant: identity, links to a pay company, an agency and a
 * superior merchant, store ids, remittance card, Integer switches, two balances, and a commission
 * rate for each channel.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class FbsMerchant implements Serializable {
    private String merchantId;
    private String payCompanyId;
    private String agencyId;
    private String superiorMerchantId;
    private String merchantName;
    private String merchantMobile;
    private String merchantIdenCode;
    private String categoryId;
    private String lpStoreId;
    private String pclStoreId;
    private String mybankStoreId;
    private String orderNo;
    private String custAcctId;
    private String apiSecret;
    private String remittanceBank;
    private String remittanceBankCardNo;
    private String remittanceBankCardUsername;
    private Integer status;
    private Integer isAgree;
    /**
     * The switches are nullable Integers, so unboxing one that was never set throws
     * NullPointerException.
     */
    private Integer isProhibitedTransaction;
    private Integer isAllowOpenapi;
    private Integer isAllowUnionpay;
    private Integer isAllowUnionStoreCode;
    private Integer isAllowUnionpayEasypay;
    private Integer isWhiteScanCode;
    private Integer isBank;
    /**
     * balance and totalBalance are set independently, and nothing here keeps one within the other.
     */
    private BigDecimal balance;
    private BigDecimal totalBalance;
    /**
     * Each channel has its own rate field, and none falls back to merchantCommissionRate in this
     * class.
     */
    private BigDecimal merchantCommissionRate;
    private BigDecimal bestpayMerchantCommissionRate;
    private BigDecimal wxQrcodeMerchantCommissionRate;
    private BigDecimal unionpayMerchantCommissionRate;
    private BigDecimal unionpayLargeMerchantCommissionRate;
    private BigDecimal unionpayEasyMerchantCommissionRate;
    private Long createTime;
    private Long updateTime;

    private static final long serialVersionUID = 1L;
}
