/*
 * Adds a sales order number to the inherited account request, naming the sales order to close.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.salesorder;

import com.valratix.fubei.prepaycore.facade.domain.request.PrepayCardAccountRequest;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * With callSuper = true, equals and hashCode also compare the inherited account fields. Two
 * requests for the same order but with different inherited values are therefore unequal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PrepayCardSalesOrderCloseRequest extends PrepayCardAccountRequest implements Serializable {

    private static final long serialVersionUID = -1563998292156549291L;
    /**
     * 销售订单号
     */
    private String salesOrderNo;
    
    @Override
    public String toString(){
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }


}
