/*
 * Declares one operation that takes a customer info request and returns the customer's information
 * as a single response object.
 */
package com.valratix.fubei.prepaycore.facade;

import com.valratix.fubei.prepaycore.facade.domain.request.payplug.PayPlugCustomerInfoRequest;
import com.valratix.fubei.prepaycore.facade.domain.response.payplug.PayPlugCustomerInfoResponse;

public interface AppletPayPlugCustomerFacade {

    /**
     * 获取客户信息
     */
    PayPlugCustomerInfoResponse getPayPlugCustomerInfo(PayPlugCustomerInfoRequest req);

}
