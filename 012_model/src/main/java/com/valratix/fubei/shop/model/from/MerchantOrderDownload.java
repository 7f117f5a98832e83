/*
 * Request carrying a merchantId, appId, merchantSecret and an Integer day.
 */
package com.valratix.fubei.shop.model.from;

import lombok.Data;

@Data
public class MerchantOrderDownload {
    private String merchantId;
    private String appId;
    private String merchantSecret;
    private Integer day;
}
