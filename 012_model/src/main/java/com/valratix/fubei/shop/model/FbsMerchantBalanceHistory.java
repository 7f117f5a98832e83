/*
 * A serializable Lombok bean that mirrors FbsMerchantBalanceDayHistory field for field, with
 * before, net and after amounts.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class FbsMerchantBalanceHistory implements Serializable {
    private String id;
    private String merchantId;
    private Integer sourceType;
    private BigDecimal formerBalance;
    /**
     * BigDecimal.equals counts scale, so amounts of 2.5 and 2.50 make the generated equals return
     * false.
     */
    private BigDecimal netMoney;
    private BigDecimal finalBalance;
    private Integer status;
    private String remark;
    private Long createTime;
    private Integer createDay;

    private static final long serialVersionUID = 1L;
}
