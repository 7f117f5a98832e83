/*
 * Serializable Lombok @Data type with no instance fields, so any two instances compare equal.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.payplug;

import java.io.Serializable;

import lombok.Data;

/**
 * 支付时使用的券信息
 */
@Data
public class PayPlugCouponRequest implements Serializable {

    private static final long serialVersionUID = -1885699441138895651L;
}
