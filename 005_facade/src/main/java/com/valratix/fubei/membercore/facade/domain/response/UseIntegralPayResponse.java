/*
 * Serializable Lombok bean returning the order id for a points payment; the id stays null until
 * set.
 */
package com.valratix.fubei.membercore.facade.domain.response;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description: 积分支付返回类
 */
@Data
public class UseIntegralPayResponse implements Serializable {
    private static final long serialVersionUID = 8681109131656912267L;

    /**
     * 积分支付订单号
     */
    private String integralOrderId;
}
