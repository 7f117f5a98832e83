/*
 * One order list row for the API: platform, status, real and net money, and creation and verify
 * times.
 */
package com.valratix.fubei.shop.model.result;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class ApiOrderListResult {
    private String orderSn;
    private Integer payPlatform;
    private Integer payStatus;
    private BigDecimal realMoney;
    private BigDecimal netMoney;
    private Long createTime;
    private Long verifyTime;
}
