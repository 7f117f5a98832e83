/*
 * A serializable Lombok bean tracking a merchantId with an Integer status and a creation time.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsMerchantAlipayCreate implements Serializable {
    private Integer id;
    private String merchantId;
    private Integer status;
    private Long createTime;

    private static final long serialVersionUID = 1L;
}
