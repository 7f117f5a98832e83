/*
 * Mutable, serializable record of one withdrawal. Lombok generates accessors, equals, hashCode and
 * toString from every field listed below.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class FbsMerchantUnionWithdrawHistory implements Serializable {
    private String id;
    private String merchantId;
    private String bankCardNo;
    private String platformWithdrawTradeNo;
    private Integer withdrawType;
    private Integer checkCount;
    private Integer withdrawStatus;
    /**
     * These three amounts are BigDecimal, so the generated equals also compares scale: a value of
     * 10.0 in one record and 10.00 in another makes them unequal.
     */
    private BigDecimal totalWithdrawCash;
    private BigDecimal withdrawServiceFee;
    private BigDecimal withdrawCash;
    private Long createTime;
    private Long updateTime;
    private Long settleTime;
    private Integer createDay;

    private static final long serialVersionUID = 1L;
}
