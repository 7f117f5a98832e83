/*
 * A serializable Lombok bean of app settings: an appid, three URL strings and a prikey string,
 * under an Integer id.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsAlipayConfig implements Serializable {
    private Integer id;
    private String appid;
    private String auth2Url;
    private String callbackUrl;
    private String serverUrl;
    private String prikey;

    private static final long serialVersionUID = 1L;
}
