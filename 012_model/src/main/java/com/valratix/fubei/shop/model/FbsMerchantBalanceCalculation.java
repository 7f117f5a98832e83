/*
 * A serializable Lombok bean of one calculationMoney amount against a merchant, with its source
 * id, type, time and day. FbsMerchantUnionBalanceCalculation has the same fields.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class FbsMerchantBalanceCalculation implements Serializable {
    private String id;
    private String merchantId;
    private String sourceId;
    private Integer sourceType;
    private Long sourceTime;
    private Integer sourceDay;
    private BigDecimal calculationMoney;
    private Integer status;
    private Long createTime;
    private Integer createDay;

    private static final long serialVersionUID = 1L;
}
