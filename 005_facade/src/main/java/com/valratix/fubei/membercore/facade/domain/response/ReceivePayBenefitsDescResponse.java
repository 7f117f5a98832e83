package com.valratix.fubei.membercore.facade.domain.response;

import lombok.Data;

import java.io.Serializable;

/**
 * 未领取支付权益描述
 * (named by BenefitsActivityServiceFacade.getUnreceivedDesc; no caller in the project reads a field of it, so it declares none)
 */
@Data
public class ReceivePayBenefitsDescResponse implements Serializable {

    /**
     * Kept fixed, so fields added later stay compatible with serialized instances.
     */
    private static final long serialVersionUID = 5982253629901851726L;
}
