/*
 * Identifies the user by internal userId, not by token, and names the integral order whose
 * join-lottery benefit is received.
 */
package com.valratix.fubei.membercore.facade.domain.request;

import lombok.Data;

import java.io.Serializable;

@Data
public class ReceiveJoinLotteryBenefitsRequest implements Serializable {

    private static final long serialVersionUID = 765027857878950646L;
    /**
     * 用户内码
     */
    private String userId;

    /**
     * 需要领取的积分ID
     */
    private String integralOrderId;

}
