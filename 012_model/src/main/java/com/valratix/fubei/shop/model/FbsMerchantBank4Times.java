/*
 * A serializable Lombok bean holding a times count for a merchantId on an Integer date.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsMerchantBank4Times implements Serializable {
    private String id;
    private String merchantId;
    private Integer date;
    private Integer times;

    private static final long serialVersionUID = 1L;
}
