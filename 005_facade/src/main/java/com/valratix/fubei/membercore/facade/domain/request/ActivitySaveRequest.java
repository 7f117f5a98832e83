/*
 * Carries every field needed to create a benefit activity. Lombok @Data generates accessors,
 * equals, hashCode and toString, and ActivityUpdateRequest extends this class, so an update
 * resends all of these fields.
 */
package com.valratix.fubei.membercore.facade.domain.request;

import com.valratix.fubei.membercore.facade.domain.request.benefitsActivity.InviteNewUserRequest;
import com.valratix.fubei.membercore.facade.domain.request.benefitsActivity.JoinLotteryRequest;
import com.valratix.fubei.membercore.facade.domain.request.benefitsActivity.NewUserRequest;
import com.valratix.fubei.membercore.facade.domain.request.benefitsActivity.PayBenefitsRequest;
import lombok.Data;

import java.io.Serializable;

/**
 * Holds one nested object per activity kind next to activityType, but nothing here ties the type
 * value to which object must be filled. endDate is kept as an unparsed String.
 */
@Data
public class ActivitySaveRequest implements Serializable {

    /**
     * Fixed serialization version. Changing it stops older serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 2401585982422517748L;
    /**
     * 活动类型
     */
    private Integer activityType;

    /**
     * 活动名称
     */
    private String activityName;

    /**
     * 支付权益对象
     */
    private PayBenefitsRequest payBenefits;

    /**
     * 参与抽奖对象
     */
    private JoinLotteryRequest joinLottery;

    /**
     * 邀请新用户对象
     */
    private InviteNewUserRequest inviteNewUser;

    /**
     * 新用户对象
     */
    private NewUserRequest newUser;

    /**
     * 用户最大兑换
     */
    private Integer userMaxDaily;

    /**
     * 用户最大兑换积分
     */
    private Integer userMaxDailyIntegral;

    /**
     * 活动关联
     */
    private String activityRele;

    /**
     * 活动结束时间
     */
    private String endDate;
}
