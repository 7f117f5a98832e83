package com.valratix.fubei.membercore.facade.domain.response;

import lombok.Data;

import java.io.Serializable;

/**
 * 权益活动列表项
 * (named by BenefitsActivityAdminServiceFacade.getList; no caller in the project reads a field of it, so it declares none)
 */
@Data
public class ActivityListResponse implements Serializable {

    /**
     * Kept fixed, so fields added later stay compatible with serialized instances.
     */
    private static final long serialVersionUID = 4833814968391024776L;
}
