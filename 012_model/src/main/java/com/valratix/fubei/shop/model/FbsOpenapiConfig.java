/*
 * Serializable pairing of an appid with its appSecret under an Integer id. Lombok supplies the
 * accessors and equality.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsOpenapiConfig implements Serializable {
    private Integer id;
    private String appid;
    private String appSecret;

    private static final long serialVersionUID = 1L;
}
