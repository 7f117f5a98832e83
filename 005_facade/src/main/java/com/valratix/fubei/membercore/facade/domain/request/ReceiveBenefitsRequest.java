/*
 * Identifies the user by token and names the integral benefit to receive, with the activity type
 * alongside.
 */
package com.valratix.fubei.membercore.facade.domain.request;

import lombok.Data;

import java.io.Serializable;

@Data
public class ReceiveBenefitsRequest implements Serializable {

    private static final long serialVersionUID = -6911432651425025794L;

    /**
     * 用户token
     */
    private String token;

    /**
     * 需要领取的积分ID
     */
    private String integralBenefitsId;

    /**
     * 活动类型
     */
    private Integer activityType;

}
