/*
 * A serializable Lombok bean recording a merchantId with a reason text and a creation time, under
 * a String id.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsBlackMerchant implements Serializable {
    private String id;
    private String merchantId;
    private String reason;
    private Long createTime;

    private static final long serialVersionUID = 1L;
}
