package com.valratix.fubei.membercore.facade.domain.response;

import lombok.Data;

import java.io.Serializable;

/**
 * 当前登录用户
 * (named by AuthServiceFacade.getCurrentUser; no caller in the project reads a field of it, so it declares none)
 */
@Data
public class CurrentUserResponse implements Serializable {

    /**
     * Kept fixed, so later fields stay compatible with serialized instances.
     */
    private static final long serialVersionUID = -695770607864674092L;
}
