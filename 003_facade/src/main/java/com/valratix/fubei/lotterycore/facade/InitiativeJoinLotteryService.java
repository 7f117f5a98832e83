/*
 * Declares a single-method contract that turns an InitiativeJoinLotteryRequest into an
 * InitiativeJoinLotteryResponse, with no shared state or required call order.
 */
package com.valratix.fubei.lotterycore.facade;

import com.valratix.fubei.lotterycore.facade.domain.request.InitiativeJoinLotteryRequest;
import com.valratix.fubei.lotterycore.facade.domain.response.InitiativeJoinLotteryResponse;

public interface InitiativeJoinLotteryService {



    InitiativeJoinLotteryResponse initiativeJoinLottery(InitiativeJoinLotteryRequest request);

}
