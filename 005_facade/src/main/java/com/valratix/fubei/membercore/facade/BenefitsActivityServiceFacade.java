/*
 * Declares the user-facing benefit calls: fetching pay benefits, receiving one benefit or a batch,
 * describing benefits not yet received, listing tasks for a token, and looking up join-lottery
 * benefits for many orders at once.
 */
package com.valratix.fubei.membercore.facade;

import com.valratix.fubei.membercore.facade.domain.request.BatchReceiveBenefitsRequest;
import com.valratix.fubei.membercore.facade.domain.request.BenefitsDescRequest;
import com.valratix.fubei.membercore.facade.domain.request.PayBenefitsGetRequest;
import com.valratix.fubei.membercore.facade.domain.request.ReceiveBenefitsRequest;
import com.valratix.fubei.membercore.facade.domain.request.ReceiveJoinLotteryBenefitsRequest;
import com.valratix.fubei.membercore.facade.domain.request.TokenRequest;
import com.valratix.fubei.membercore.facade.domain.response.BenefitsGetResponse;
import com.valratix.fubei.membercore.facade.domain.response.ReceivePayBenefitsDescResponse;
import com.valratix.fubei.membercore.facade.domain.response.TaskInfoResponse;

import java.util.List;
import java.util.Map;

public interface BenefitsActivityServiceFacade {

    BenefitsGetResponse getPayBenefits(PayBenefitsGetRequest request);

    Boolean receiveBenefits(ReceiveBenefitsRequest request);

    /**
     * Its request names the user by internal userId and an integral order ID, whereas
     * receiveBenefits identifies the user by token.
     */
    Boolean receiveJoinLotteryBenefits(ReceiveJoinLotteryBenefitsRequest request);

    ReceivePayBenefitsDescResponse getUnreceivedDesc(BenefitsDescRequest request);

    /**
     * Unlike the other calls, it takes a bare list of order ID strings instead of a request object
     * and returns a map from String keys to BenefitsGetResponse values.
     */
    Map<String, BenefitsGetResponse> batchGetJoinLotteryBenefits(List<String> orderIds);

    List<TaskInfoResponse> getTaskList(TokenRequest request);

    Boolean batchReceiveBenefits(BatchReceiveBenefitsRequest request);
}
