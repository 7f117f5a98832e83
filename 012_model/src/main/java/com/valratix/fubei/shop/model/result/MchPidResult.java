/*
 * One merchant list row with name, status and creation time, as a Long and as a String.
 */
package com.valratix.fubei.shop.model.result;

import lombok.Data;

@Data
public class MchPidResult {
    private String merchantId;
    private String merchantName;
    private Integer status;
    private Long createTime;
    private String newCreateTime;
}
