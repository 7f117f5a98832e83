package com.valratix.fubei.membercore.facade.domain.request;

import lombok.Data;

import java.io.Serializable;

/**
 * 权益活动列表查询请求
 * (named by BenefitsActivityAdminServiceFacade.getList; no caller in the project reads a field of it, so it declares none)
 */
@Data
public class ActivityListRequest implements Serializable {

    /**
     * Kept fixed, so fields added later stay compatible with serialized instances.
     */
    private static final long serialVersionUID = 5650419477272969315L;
}
