package com.valratix.fubei.membercore.facade.domain.response;

import com.valratix.fubei.membercore.facade.domain.request.benefitsActivity.InviteNewUserRequest;
import com.valratix.fubei.membercore.facade.domain.request.benefitsActivity.JoinLotteryRequest;
import com.valratix.fubei.membercore.facade.domain.request.benefitsActivity.NewUserRequest;
import com.valratix.fubei.membercore.facade.domain.request.benefitsActivity.PayBenefitsRequest;
import lombok.Data;

import java.io.Serializable;

/**
 * 活动信息
 */
@Data
public class ActivityInfoResponse implements Serializable{

    /**
     * 权益id
     */
    private String benefitsId;

    /**
     * 活动类型
     */
    private Integer activityType;

    /**
     * 活动名称
     */
    private String activityName;

    /**
     * 支付权益
     */
    private PayBenefitsRequest payBenefits;

    /**
     * 参与收银台抽奖
     */
    private JoinLotteryRequest joinLottery;

    /**
     * 新用户邀请
     */
    private InviteNewUserRequest inviteNewUser;

    /**
     * 新用户-积分推荐
     */
    private NewUserRequest newUser;

    /**
     * 每人每天最多获取次数
     */
    private Integer userMaxDaily;

    /**
     * 每人每天最多获取积分
     */
    private Integer userMaxDailyIntegral;

    /**
     * 活动截止时间
     */
    private String endDate;
}
