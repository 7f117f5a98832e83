package com.valratix.fubei.prepaycore.facade;

import com.valratix.fubei.prepaycore.facade.domain.request.payplug.PayPlugPrepayCardListRequest;
import com.valratix.fubei.prepaycore.facade.domain.request.payplug.PayPlugPrepayCardPasswordCheckRequest;
import com.valratix.fubei.prepaycore.facade.domain.response.CommonPageResponse;
import com.valratix.fubei.prepaycore.facade.domain.response.payplug.PayPlugPrepayCardPasswordCheckResponse;
import com.valratix.fubei.prepaycore.facade.domain.response.payplug.PayPlugPrepayCardResponse;

/**
 * 充值卡相关
 *
 */
public interface AppletPayPlugPrepayCardFacade {

    //获取充值卡列表
    CommonPageResponse<PayPlugPrepayCardResponse> findCustomerPrepayCardList(PayPlugPrepayCardListRequest req);

    //验证充值卡密码
    PayPlugPrepayCardPasswordCheckResponse checkPrepayCardPassword(PayPlugPrepayCardPasswordCheckRequest req);


}
