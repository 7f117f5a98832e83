/*
 * Serializable result of cancelling a payment, holding only the resulting payment status code.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.payplug;

import java.io.Serializable;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 取消支付返回对象
 */
@Data
public class PayPlugCancelPayResponse implements Serializable {

	private static final long serialVersionUID = 7858291066516898272L;
	
    /**
     * 支付状态
     */
    private Integer payStatus;

    /**
     * Overrides Lombok's toString with a reflective one, giving e.g.
     * PayPlugCancelPayResponse[payStatus=1].
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
