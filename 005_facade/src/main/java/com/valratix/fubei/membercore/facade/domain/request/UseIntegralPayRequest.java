package com.valratix.fubei.membercore.facade.domain.request;

import lombok.Data;

import java.io.Serializable;

/**
 * 积分支付请求
 * (named by IntegralPayServiceFacade.useIntegralPay; no caller in the project reads a field of it, so it declares none)
 */
@Data
public class UseIntegralPayRequest implements Serializable {

    /**
     * Kept fixed, so fields added later stay compatible with serialized instances.
     */
    private static final long serialVersionUID = -8944622758114175531L;
}
