/*
 * Declares one operation that takes a merchant pay-type list request and returns that merchant's
 * payment methods wrapped in a list response.
 */
package com.valratix.fubei.prepaycore.facade;

import com.valratix.fubei.prepaycore.facade.domain.request.payplug.PayPlugMerchantPayTypeListRequest;
import com.valratix.fubei.prepaycore.facade.domain.response.payplug.PayPlugMerchantPayTypeListResponse;

public interface AppletPayPlugMerchantFacade {


    /**
     *  查询商户的支付方式
     */
    PayPlugMerchantPayTypeListResponse findMerchantPayTypeList(PayPlugMerchantPayTypeListRequest req);

}
