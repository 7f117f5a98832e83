package com.valratix.fubei.lotterycore.facade;

import com.valratix.fubei.lotterycore.facade.domain.request.InvitedJoinLotteryRequest;
import com.valratix.fubei.lotterycore.facade.domain.request.JoinLotteryRequest;
import com.valratix.fubei.lotterycore.facade.domain.response.InvitedJoinLotteryResponse;
import com.valratix.fubei.lotterycore.facade.domain.response.JoinLotteryResponse;

/**
 * @Description 参加抽奖相关接口
 */
public interface LotteryService {
    /**
    * @Description: 参加抽奖
    * @param param
    * @return JoinLotteryResponse
    */
    JoinLotteryResponse joinLottery(JoinLotteryRequest param);

    /**
    * @Description: 被分享参与者参加抽奖
    * @param param
    * @return InvitedJoinLotteryResponse
    */
    InvitedJoinLotteryResponse invitedJoinLottery(InvitedJoinLotteryRequest param);
}
