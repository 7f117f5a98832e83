/*
 * Serializable user record with username, password, a String roleId, an Integer status and
 * createTime. Lombok generates the accessors.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsOperationUser implements Serializable {
    private Long id;
    private String username;
    private String password;
    private String roleId;
    private Integer status;
    private Long createTime;

    private static final long serialVersionUID = 1L;
}
