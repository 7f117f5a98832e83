/*
 * Serializable login record that adds a deviceId and an Integer deviceType to the uid, username,
 * payCompanyId, token and loginTime. Lombok generates the accessors.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsUserAppLogin implements Serializable {
    private Long id;
    private Long uid;
    private String payCompanyId;
    private String username;
    private String deviceId;
    private Integer deviceType;
    private Long loginTime;
    private String token;

    private static final long serialVersionUID = 1L;
}
