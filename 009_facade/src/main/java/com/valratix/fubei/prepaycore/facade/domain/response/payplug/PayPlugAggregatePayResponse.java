/*
 * Serializable Lombok @Data response without instance fields, so equals and hashCode read no
 * state.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.payplug;

import java.io.Serializable;

import lombok.Data;

/**
 * 聚合支付返回
 */
@Data
public class PayPlugAggregatePayResponse implements Serializable {

    private static final long serialVersionUID = -6092937697710698101L;
}
