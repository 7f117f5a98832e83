/*
 * A serializable Lombok bean pairing a merchantId with a method name; FbsMerchantOpenapi extends
 * it.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsMerchantOpenapiKey implements Serializable {
    private String merchantId;
    private String method;

    private static final long serialVersionUID = 1L;
}
