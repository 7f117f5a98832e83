/*
 * Serializable user row linking a username, password and phone to payCompanyId, agencyId and
 * merchantId, with userType and status codes. Lombok supplies the accessors and equality.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsUser implements Serializable {
    private Long uid;
    private String payCompanyId;
    private String agencyId;
    private String merchantId;
    private String username;
    private String password;
    private String phone;
    private Integer userType;
    private Integer status;
    private Long createTime;
    private Long updateTime;

    private static final long serialVersionUID = 1L;
}
