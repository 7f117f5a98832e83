/*
 * One order list row; money is a String, and creation time appears both as a Long and as a String.
 */
package com.valratix.fubei.shop.model.result;

import lombok.Data;

@Data
public class OrderListResult {
    private String orderSn;
    private Integer payPlatform;
    private Integer payStatus;
    private String realMoney;
    private Long createTime;
    private String newCreateTime;
}
