/*
 * Field-less PayPlugBaseRequest subtype. Its generated equals requires the same subtype and then
 * defers to the base class.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.payplug;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 获取客户信息请求
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayPlugCustomerInfoRequest extends PayPlugBaseRequest {

    private static final long serialVersionUID = -626345030879780449L;
}
