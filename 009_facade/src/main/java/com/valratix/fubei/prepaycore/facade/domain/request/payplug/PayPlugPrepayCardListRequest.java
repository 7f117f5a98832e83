/*
 * Field-less PayPlugBaseRequest subtype. With callSuper = true, its equals checks the subtype
 * first and then the base.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.payplug;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 充值卡列表请求
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayPlugPrepayCardListRequest extends PayPlugBaseRequest {

    private static final long serialVersionUID = 7074851891774255309L;
}
