/*
 * Declares a single-method contract that maps an InvitedJoinLotteryRequest to an
 * InvitedJoinLotteryResponse, with no shared state or required call order.
 */
package com.valratix.fubei.lotterycore.facade;

import com.valratix.fubei.lotterycore.facade.domain.request.InvitedJoinLotteryRequest;
import com.valratix.fubei.lotterycore.facade.domain.response.InvitedJoinLotteryResponse;

public interface InvitedJoinLotteryService {



    InvitedJoinLotteryResponse invitedJoinLottery(InvitedJoinLotteryRequest request);

}
