/*
 * Declares integral payment. useIntegralPay maps a payment request to a response object, and
 * chargeback takes its own request type and reports its outcome as a Boolean.
 */
package com.valratix.fubei.membercore.facade;

import com.valratix.fubei.membercore.facade.domain.request.IntegralChargebackRequest;
import com.valratix.fubei.membercore.facade.domain.request.UseIntegralPayRequest;
import com.valratix.fubei.membercore.facade.domain.response.UseIntegralPayResponse;

public interface IntegralPayServiceFacade {

    UseIntegralPayResponse useIntegralPay(UseIntegralPayRequest request);

    Boolean chargeback(IntegralChargebackRequest request);
}
