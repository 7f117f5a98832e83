/*
 * Serializable withdrawal record with the same fields as the per-day history type. Lombok
 * generates the accessors, equals, hashCode and toString.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class FbsMerchantWithdrawHistory implements Serializable {
    private String id;
    private String merchantId;
    private String bankCardNo;
    private String withdrawThirdLogNo;
    private String classificationFrontLogNo;
    private String withdrawFrontLogNo;
    private String failureReason;
    private Integer withdrawType;
    private Integer checkCount;
    private Integer classificationStatus;
    private Integer withdrawStatus;
    private BigDecimal withdrawCash;
    private BigDecimal platformWithdrawFee;
    private BigDecimal payCompanyWithdrawFee;
    private BigDecimal agencyWithdrawFee;
    private BigDecimal totalWithdrawCash;
    private Long createTime;
    private Long updateTime;
    private Long settleTime;
    private Integer createDay;

    /**
     * A fixed serialVersionUID keeps serialized instances readable after recompiling, as long as
     * field changes stay compatible.
     */
    private static final long serialVersionUID = 1L;
}
