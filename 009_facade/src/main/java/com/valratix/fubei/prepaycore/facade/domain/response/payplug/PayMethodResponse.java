/*
 * Serializable Lombok @Data response with no instance fields, so all instances compare equal.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.payplug;

import java.io.Serializable;

import lombok.Data;

/**
 * 支付手段
 */
@Data
public class PayMethodResponse implements Serializable {

    private static final long serialVersionUID = 8048332951130587327L;
}
