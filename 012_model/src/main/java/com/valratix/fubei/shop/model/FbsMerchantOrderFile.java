/*
 * A serializable Lombok bean of one merchant's order file for an Integer orderDay: its URL, an
 * Integer status, and create and update times.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsMerchantOrderFile implements Serializable {
    private Integer id;
    private String merchantId;
    private String payCompanyId;
    private Integer orderDay;
    private String orderFileUrl;
    private Integer status;
    private Long createTime;
    private Long updateTime;

    private static final long serialVersionUID = 1L;
}
