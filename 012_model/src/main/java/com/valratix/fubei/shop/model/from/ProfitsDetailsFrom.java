/*
 * Filter for one merchantId within a range from a Long startTime to a Long endTime.
 */
package com.valratix.fubei.shop.model.from;

import lombok.Data;

@Data
public class ProfitsDetailsFrom {
    private String merchantId;
    private Long startTime;
    private Long endTime;
}
