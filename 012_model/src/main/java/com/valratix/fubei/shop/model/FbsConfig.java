/*
 * A serializable Lombok bean of platform settings: Integer switches, a mchAuthDay count, and
 * BigDecimal fees and rates. FbsConfigWithBLOBs adds the key texts.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class FbsConfig implements Serializable {
    private Integer id;
    private Integer type;
    private Integer mchAuthDay;
    /**
     * The switches are nullable Integers, and which values mean on is not fixed by this class.
     */
    private Integer isProhibitedTransaction;
    private Integer unionProhibitedTransaction;
    private Integer isAllowBank3;
    private Integer isAllowUnionpayEasypay;
    private BigDecimal unionWithdrawEachFee;
    private BigDecimal unionEasypayCostRate;
    private BigDecimal unionEasypayDfCostFee;
    private BigDecimal unionEasypayDfEachFee;
    private Long createTime;
    private Long updateTime;

    private static final long serialVersionUID = 1L;
}
