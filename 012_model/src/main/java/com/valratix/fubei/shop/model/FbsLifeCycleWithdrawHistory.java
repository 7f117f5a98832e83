/*
 * A serializable Lombok bean of one merchant withdrawal: out trade number, card and holder name,
 * three serial numbers, failure reason, type, statuses, cash and times.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class FbsLifeCycleWithdrawHistory implements Serializable {
    private Integer id;
    private String merchantId;
    private String outTradeNo;
    private String bankCardNo;
    private String bankUserName;
    private String withdrawThirdLogNo;
    private String classificationFrontLogNo;
    private String withdrawFrontLogNo;
    private String failureReason;
    /**
     * This type is a String, while withdrawType is an Integer code.
     */
    private String type;
    private Integer createDay;
    private Integer withdrawType;
    private Integer classificationStatus;
    private Integer withdrawStatus;
    /**
     * Only one amount is held; unlike the agency withdrawal beans, there are no fee fields.
     */
    private BigDecimal withdrawCash;
    private Long settleTime;
    private Long createTime;
    private Long updateTime;

    private static final long serialVersionUID = 1L;
}
