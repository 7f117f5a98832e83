/*
 * Serializable Lombok @Data type without instance fields, so equals and hashCode depend on no
 * state.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.payplug;

import java.io.Serializable;

import lombok.Data;

/**
 * 支付扩展字段
 */
@Data
public class PayPlugExtInfoRequest implements Serializable {

    private static final long serialVersionUID = 974068209151993298L;
}
