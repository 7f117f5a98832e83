package com.valratix.fubei.membercore.facade.domain.request;

import lombok.Data;

import java.io.Serializable;

/**
 * 用户信息查询请求
 * (named by AuthServiceFacade.getUserInfo and getCurrentUser; no caller in the project reads a field of it, so it declares none)
 */
@Data
public class UserInfoRequest implements Serializable {

    /**
     * Kept fixed, so fields added later stay compatible with serialized instances.
     */
    private static final long serialVersionUID = -3740547709834023232L;
}
