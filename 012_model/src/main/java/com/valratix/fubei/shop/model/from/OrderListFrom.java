/*
 * Order list filter on merchantId, orderSn, payPlatform and payStatus, within a Long startTime and
 * endTime.
 */
package com.valratix.fubei.shop.model.from;

import lombok.Data;

@Data
public class OrderListFrom {
    private String merchantId;
    private String orderSn;
    private Integer payPlatform;
    private Integer payStatus;
    private Long startTime;
    private Long endTime;
}
