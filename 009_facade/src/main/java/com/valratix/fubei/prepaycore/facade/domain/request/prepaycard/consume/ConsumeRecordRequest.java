/*
 * Carries a user identifier and an order number for a consume-record request, with Lombok @Data
 * accessors.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.consume;

import java.io.Serializable;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
public class ConsumeRecordRequest implements Serializable{

    /**
     * 富贝用户唯一标识
     */
    private String fubeiUnionId;


    /**
     * 富贝订单号
     */
    private String orderSn;

    @Override
    public String toString(){
        // Reflection picks up any field added later, so no field of this class is left out of the
        // output.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

}
