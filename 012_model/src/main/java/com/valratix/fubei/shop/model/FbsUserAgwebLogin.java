/*
 * Serializable login record storing a token and loginTime for a uid, username, payCompanyId and
 * agencyId. Lombok generates the accessors.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsUserAgwebLogin implements Serializable {
    private Long id;
    private Long uid;
    private String payCompanyId;
    private String agencyId;
    private String username;
    private Long loginTime;
    private String token;

    private static final long serialVersionUID = 1L;
}
