/*
 * Holds the new-user reward amount in cents as a serializable bean whose accessors Lombok @Data
 * generates.
 */
package com.valratix.fubei.membercore.facade.domain.request.benefitsActivity;

import lombok.Data;

import java.io.Serializable;

/**
 * 新人有礼
 *
 */
@Data
public class NewUserRequest implements Serializable {

    private static final long serialVersionUID = -57701608252721458L;

    /**
     *奖励金额(金额单位分)
     */
    private Integer newUserReward;
}
