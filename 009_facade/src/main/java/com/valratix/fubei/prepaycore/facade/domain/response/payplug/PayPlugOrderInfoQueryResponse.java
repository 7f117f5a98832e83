/*
 * Returns an order query result to the caller as three order numbers and a pay status. It is a
 * serializable Lombok bean whose toString is built by reflection.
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
public class PayPlugOrderInfoQueryResponse implements Serializable {

    /**
     * A fixed value keeps serialized instances readable across compatible builds.
     */
    private static final long serialVersionUID = -253614512341554822L;

    private String orderSn;
    
    private String payplugOrderSn;


    private String merchantOrderSn;

    /**
     * 状态
     */
    private Integer payStatus;
    
    @Override
    public String toString() {
        // All four fields appear in declaration order, e.g.
        // PayPlugOrderInfoQueryResponse[orderSn=...,payplugOrderSn=...,merchantOrderSn=...,payStatus=1].
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

}
