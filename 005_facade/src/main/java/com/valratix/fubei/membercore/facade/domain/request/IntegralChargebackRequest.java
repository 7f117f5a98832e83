package com.valratix.fubei.membercore.facade.domain.request;

import lombok.Data;

import java.io.Serializable;

/**
 * 积分支付退单请求
 * (named by IntegralPayServiceFacade.chargeback; no caller in the project reads a field of it, so it declares none)
 */
@Data
public class IntegralChargebackRequest implements Serializable {

    /**
     * Kept fixed, so fields added later stay compatible with serialized instances.
     */
    private static final long serialVersionUID = -2928567567835414245L;
}
