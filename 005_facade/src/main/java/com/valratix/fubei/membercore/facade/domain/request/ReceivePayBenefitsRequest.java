/*
 * Carries the token and payment-benefit id sent to claim a payment benefit; Lombok generates its
 * accessors, equals and hashCode.
 */
package com.valratix.fubei.membercore.facade.domain.request;

import lombok.Data;

import java.io.Serializable;

/**
 * 领取支付权益请求
 *
 */
@Data
public class ReceivePayBenefitsRequest implements Serializable {

    /**
     * Fixed so serialized requests still deserialize after recompiling, provided fields stay
     * compatible.
     */
    private static final long serialVersionUID = -6911432651425025794L;
    /**
     * token
     */
    private String token;
    /**
     * 支付权益id
     */
    private String payBenefitsId;
}
