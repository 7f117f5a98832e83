package com.valratix.fubei.membercore.facade.domain.request;

import lombok.Data;

import java.io.Serializable;

/**
 * 获取支付权益请求
 * (named by BenefitsActivityServiceFacade.getPayBenefits; no caller in the project reads a field of it, so it declares none)
 */
@Data
public class PayBenefitsGetRequest implements Serializable {

    /**
     * Kept fixed, so fields added later stay compatible with serialized instances.
     */
    private static final long serialVersionUID = 4216805240700038405L;
}
