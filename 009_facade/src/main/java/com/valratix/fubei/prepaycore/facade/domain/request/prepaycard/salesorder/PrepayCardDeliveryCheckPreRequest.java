/*
 * A serializable request that holds one sales order number for a pre-delivery check.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.salesorder;

import java.io.Serializable;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
public class PrepayCardDeliveryCheckPreRequest implements Serializable {

    /**
     * A fixed value keeps serialized instances readable after the class changes. As a static
     * field, it is left out of the reflective toString.
     */
    private static final long serialVersionUID = -6817525139612284199L;

    /**
     * 销售订单号
     */
    private String salesOrderNo;
    
    @Override
    public String toString(){
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
    
    
    
}
