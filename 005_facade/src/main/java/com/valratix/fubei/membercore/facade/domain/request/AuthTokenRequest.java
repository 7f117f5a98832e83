/*
 * Serializable two-string request body whose getters, setters, equals and hashCode come from
 * Lombok's @Data annotation.
 */
package com.valratix.fubei.membercore.facade.domain.request;

import lombok.Data;

import java.io.Serializable;

@Data
public class AuthTokenRequest implements Serializable {

    private static final long serialVersionUID = 7899956614991522719L;

    /**
     * 微信code
     */
    private String code;

    /**
     * 邀请人userId
     */
    private String inviteUserId;
}
