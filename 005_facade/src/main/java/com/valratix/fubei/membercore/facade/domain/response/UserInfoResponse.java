package com.valratix.fubei.membercore.facade.domain.response;

import lombok.Data;

import java.io.Serializable;

/**
 * 用户信息
 * (named by AuthServiceFacade.getUserInfo; no caller in the project reads a field of it, so it declares none)
 */
@Data
public class UserInfoResponse implements Serializable {

    /**
     * Kept fixed, so later fields stay compatible with serialized instances.
     */
    private static final long serialVersionUID = -6032771577206218258L;
}
