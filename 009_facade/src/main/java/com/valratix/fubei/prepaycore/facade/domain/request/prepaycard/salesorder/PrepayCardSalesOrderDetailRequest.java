/*
 * A serializable request that holds one sales order number for a detail lookup. Because toString
 * is written out here, @Data generates none, and reflection prints salesOrderNo while skipping the
 * static serialVersionUID.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.salesorder;

import java.io.Serializable;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
public class PrepayCardSalesOrderDetailRequest implements Serializable {

    private static final long serialVersionUID = 6642240965955817965L;
    
    /**
     * 销售单号
     */
    private String salesOrderNo;

    
    @Override
    public String toString(){
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
