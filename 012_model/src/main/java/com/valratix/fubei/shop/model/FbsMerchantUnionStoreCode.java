/*
 * A serializable Lombok bean of a QR code order: orderSn and outOrderSn, pay company, agency and
 * merchant ids, the qrcodeUrl, a status, an expiry, and create and update times.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsMerchantUnionStoreCode implements Serializable {
    private String orderSn;
    private String outOrderSn;
    private String payCompanyId;
    private String agencyId;
    private String merchantId;
    private String qrcodeUrl;
    private Integer status;
    private Long expireTime;
    private Long createTime;
    private Long updateTime;

    private static final long serialVersionUID = 1L;
}
