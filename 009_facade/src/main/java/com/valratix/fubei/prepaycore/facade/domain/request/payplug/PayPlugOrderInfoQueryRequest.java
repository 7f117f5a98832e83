/*
 * Declares no state beyond PayPlugBaseRequest, so Lombok equality matches any instance of this
 * exact type.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.payplug;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 查询订单信息请求
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayPlugOrderInfoQueryRequest extends PayPlugBaseRequest {

    private static final long serialVersionUID = 388739094229065722L;
}
