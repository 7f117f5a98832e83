/*
 * Serializable login record carrying openid and customOpenid alongside uid, username,
 * payCompanyId, userType, token and loginTime. Lombok generates the accessors and equality.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsUserLogin implements Serializable {
    private Long id;
    private Long uid;
    private String payCompanyId;
    private String username;
    private String openid;
    private String customOpenid;
    private Integer userType;
    private Long loginTime;
    private String token;

    private static final long serialVersionUID = 1L;
}
