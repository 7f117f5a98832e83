/*
 * Declares no fields of its own, yet Lombok's canEqual check still keeps it unequal to sibling
 * PayPlugBaseRequest subtypes.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.payplug;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 聚合支付请求
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayPlugAggregatePayRequest extends PayPlugBaseRequest {

    private static final long serialVersionUID = -7724876595707431622L;
}
