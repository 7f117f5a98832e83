/*
 * PayPlugBaseRequest subtype adding no fields. Two instances are equal, but never equal to a
 * sibling such as PayPlugAggregatePayRequest.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.payplug;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 查询商户支付方式请求
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayPlugMerchantPayTypeListRequest extends PayPlugBaseRequest {

    private static final long serialVersionUID = 7976740012046835334L;
}
