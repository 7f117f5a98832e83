/*
 * Carries a token, an integralBenefitsId and a numeric activity type together as one serializable
 * request.
 */
package com.valratix.fubei.logdata.facade.domain.request;

import lombok.Data;

import java.io.Serializable;

@Data
public class ReceiveBenefitsRequest implements Serializable {
    private static final long serialVersionUID = -6911432651425025794L;
    private String token;
    private String integralBenefitsId;
    private Integer activityType;
}
