package com.valratix.fubei.membercore.facade.domain.request;

import lombok.Data;

import java.io.Serializable;

/**
 * 用户token请求
 * (named by BenefitsActivityServiceFacade.getTaskList; no caller in the project reads a field of it, so it declares none)
 */
@Data
public class TokenRequest implements Serializable {

    /**
     * Kept fixed, so fields added later stay compatible with serialized instances.
     */
    private static final long serialVersionUID = -4546588704439239503L;
}
