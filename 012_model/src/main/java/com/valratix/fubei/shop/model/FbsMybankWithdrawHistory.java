/*
 * Serializable withdrawal record under an Integer id, holding order numbers, cash, fee, status and
 * failReason. Lombok generates the accessors and equality.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class FbsMybankWithdrawHistory implements Serializable {
    private Integer createDay;
    private Integer id;
    private String merchantId;
    private String mybankStoreId;
    private String orderSn;
    private String lpOrderSn;
    /**
     * The generated equals compares these BigDecimal values including scale, so 5.0 and 5.00 count
     * as different.
     */
    private BigDecimal withdrawCash;
    private BigDecimal withdrawFee;
    private Integer status;
    private String failReason;
    private Long createTime;
    private Long updateTime;

    private static final long serialVersionUID = 1L;
}
