/*
 * Holds the two order numbers returned when an order number is created, orderSn and
 * payplugOrderSn, with Lombok accessors and equality over both.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.payplug;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 处理prepaycard，转发给payplug的返回
 * 
 */
@Getter
@Setter
@EqualsAndHashCode
public class PayPlugOrderSnCreateResponse implements Serializable {

    private static final long serialVersionUID = 5125993566291025027L;

    private String orderSn;
    
    private String payplugOrderSn;

    @Override
    public String toString() {
        // Before any setter runs this prints
        // PayPlugOrderSnCreateResponse[orderSn=<null>,payplugOrderSn=<null>].
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

}
