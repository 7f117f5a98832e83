/*
 * A serializable Lombok bean of a voucher record that holds consumeTime as a Long and
 * newConsumeTime as a String, with a payStatus and pay company, agency and merchant ids.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsMerchantUnionStoreCodeQuery implements Serializable {
    private Long consumeTime;
    private String id;
    private String payCompanyId;
    private String agencyId;
    private String merchantId;
    private String voucherNum;
    private String newConsumeTime;
    private Integer payStatus;
    private Long createTime;
    private Long updateTime;

    private static final long serialVersionUID = 1L;
}
