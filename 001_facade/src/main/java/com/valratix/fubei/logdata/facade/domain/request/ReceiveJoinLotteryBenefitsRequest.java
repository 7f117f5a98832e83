/*
 * Pairs a userId with an integralOrderId in one serializable request, with accessors and equality
 * supplied by Lombok's @Data.
 */
package com.valratix.fubei.logdata.facade.domain.request;

import lombok.Data;

import java.io.Serializable;

@Data
public class ReceiveJoinLotteryBenefitsRequest implements Serializable {
    private static final long serialVersionUID = 765027857878950646L;
    private String userId;
    private String integralOrderId;
}
