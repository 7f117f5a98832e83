/*
 * Serializable holder for one invite-reward setting, a per-person cap in cents, with accessors
 * generated by Lombok.
 */
package com.valratix.fubei.membercore.facade.domain.request.benefitsActivity;

import lombok.Data;

import java.io.Serializable;

/**
 * 邀请有礼活动
 *
 */
@Data
public class InviteNewUserRequest implements Serializable {

    private static final long serialVersionUID = -4882638473381680968L;

    /**
     *人均领取上限(金额单位分)
     */
    private Integer inviteReward;
}
