/*
 * Adds no fields to PayPlugBaseRequest. Instances of this type are all equal, while sibling
 * subtypes never match it.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.payplug;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 创建订单号请求
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayPlugOrderSnCreateRequest extends PayPlugBaseRequest {

    private static final long serialVersionUID = 1654038687628868096L;
}
