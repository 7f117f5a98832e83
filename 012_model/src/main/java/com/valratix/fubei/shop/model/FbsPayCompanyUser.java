/*
 * Serializable account record tying a username, password and Integer status to a payCompanyId,
 * with create and update times. Lombok generates the accessors and equality.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsPayCompanyUser implements Serializable {
    private Long userId;
    private String payCompanyId;
    private String username;
    private String password;
    private Integer status;
    private Long createTime;
    private Long updateTime;

    private static final long serialVersionUID = 1L;
}
