/*
 * Serializable Lombok @Data type with no instance fields, so every instance compares equal.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.payplug;

import java.io.Serializable;

import lombok.Data;

/**
 * 支付时使用的预付卡
 */
@Data
public class PayPlugPrepayCardRequest implements Serializable {

    private static final long serialVersionUID = 8646197962206426665L;
}
