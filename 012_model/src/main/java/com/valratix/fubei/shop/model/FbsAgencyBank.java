/*
 * A serializable Lombok bean tying bank-card fields to an agencyId; @Data generates the getters,
 * setters, equals, hashCode and toString.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsAgencyBank implements Serializable {
    private String id;
    private String agencyId;
    private String bank;
    private String bankAliasName;
    private String bankCardNo;
    private String username;
    private String idCard;
    private String phone;
    /**
     * These are nullable wrappers, so unboxing one that was never set throws NullPointerException.
     */
    private Integer status;
    private Integer type;
    private Long createTime;
    private Long updateTime;

    private static final long serialVersionUID = 1L;
}
