/*
 * Declares two independent request-response operations on integral data, each taking its own
 * request type and returning its own response type; neither needs the other to be called first.
 */
package com.valratix.fubei.lotterycore.facade;

import com.valratix.fubei.lotterycore.facade.domain.request.BatchAfterPayIntegralRequest;
import com.valratix.fubei.lotterycore.facade.domain.request.MyIntegralRequest;
import com.valratix.fubei.lotterycore.facade.domain.response.BatchAfterPayIntegralResponse;
import com.valratix.fubei.lotterycore.facade.domain.response.MyIntegralResponse;

public interface IntegralService {



    MyIntegralResponse getMyIntegral(MyIntegralRequest request);

    BatchAfterPayIntegralResponse getBatchAfterPayIntegraInfo(BatchAfterPayIntegralRequest request);

}
