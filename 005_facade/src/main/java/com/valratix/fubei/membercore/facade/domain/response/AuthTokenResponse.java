package com.valratix.fubei.membercore.facade.domain.response;

import lombok.Data;

import java.io.Serializable;

/**
 * 用户token
 * (named by AuthServiceFacade.getToken; no caller in the project reads a field of it, so it declares none)
 */
@Data
public class AuthTokenResponse implements Serializable {

    /**
     * Kept fixed, so later fields stay compatible with serialized instances.
     */
    private static final long serialVersionUID = -8158692777001021503L;
}
