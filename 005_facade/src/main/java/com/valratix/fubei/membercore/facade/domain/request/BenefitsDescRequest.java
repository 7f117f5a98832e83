package com.valratix.fubei.membercore.facade.domain.request;

import lombok.Data;

import java.io.Serializable;

/**
 * 未领取权益描述查询请求
 * (named by BenefitsActivityServiceFacade.getUnreceivedDesc; no caller in the project reads a field of it, so it declares none)
 */
@Data
public class BenefitsDescRequest implements Serializable {

    /**
     * Kept fixed, so fields added later stay compatible with serialized instances.
     */
    private static final long serialVersionUID = 2375677299424128129L;
}
