package com.valratix.fubei.membercore.facade.domain.request;

import lombok.Data;

import java.io.Serializable;

/**
 * 批量领取权益请求
 * (named by BenefitsActivityServiceFacade.batchReceiveBenefits; no caller in the project reads a field of it, so it declares none)
 */
@Data
public class BatchReceiveBenefitsRequest implements Serializable {

    /**
     * Kept fixed, so fields added later stay compatible with serialized instances.
     */
    private static final long serialVersionUID = 6441795993960968814L;
}
