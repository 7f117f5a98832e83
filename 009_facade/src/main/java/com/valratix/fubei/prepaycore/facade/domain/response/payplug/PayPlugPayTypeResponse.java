/*
 * Serializable response bean carrying one payment channel's code, name and icon. Lombok @Data
 * generates the accessors, equals and hashCode.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.payplug;

import java.io.Serializable;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
public class PayPlugPayTypeResponse implements Serializable {

    private static final long serialVersionUID = 8578148133098112628L;

    /**
     * 支付通道
     */
    private Integer payType;

    /**
     * 支付通道名称
     */
    private String payTypeName;

    /**
     * 支付通道图标
     */
    private String payTypeIcon;

    @Override
    public String toString() {
        // Reflection lists each non-static field with its value, so new fields show up without
        // editing this method; SHORT_PREFIX_STYLE starts the output with the simple class name.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
