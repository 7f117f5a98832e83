/*
 * One easy-pay order list row; money amounts are Strings, and creation time appears both as a Long
 * and as a String.
 */
package com.valratix.fubei.shop.model.result;

import lombok.Data;

@Data
public class EasypayOrderListResult {
    private String orderSn;
    private String outOrderSn;
    private Integer orderStatus;
    private String bankCardNo;
    private String realMoney;
    private String incomeMoney;
    private Long createTime;
    private String newCreateTime;
}
