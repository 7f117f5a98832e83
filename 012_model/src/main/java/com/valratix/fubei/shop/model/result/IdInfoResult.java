/*
 * Carries a merchant id with a customer openid and a device id and type.
 */
package com.valratix.fubei.shop.model.result;

import lombok.Data;

@Data
public class IdInfoResult {
    private String merchantId;
    private String customOpenid;
    private String deviceId;
    private Integer deviceType;
}
