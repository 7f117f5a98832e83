/*
 * Order list filter on merchantId, orderSn and orderStatus, bounded by a Long startTime and
 * endTime.
 */
package com.valratix.fubei.shop.model.from;

import lombok.Data;

@Data
public class EasypayOrderListFrom {
    private String merchantId;
    private String orderSn;
    private Integer orderStatus;
    private Long startTime;
    private Long endTime;
}
