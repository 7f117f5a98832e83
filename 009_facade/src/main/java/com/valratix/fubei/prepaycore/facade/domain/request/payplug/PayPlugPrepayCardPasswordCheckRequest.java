/*
 * Declares no fields of its own, so equality depends only on being this same PayPlugBaseRequest
 * subtype.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.payplug;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 验证充值卡密码请求
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayPlugPrepayCardPasswordCheckRequest extends PayPlugBaseRequest {

    private static final long serialVersionUID = 1834014271054815716L;
}
