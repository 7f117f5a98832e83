/*
 * Adds a sales order number to the account fields inherited from PrepayCardAccountRequest, forming
 * a request for refund information about one sales order.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.refund;

import com.valratix.fubei.prepaycore.facade.domain.request.PrepayCardAccountRequest;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
public class PrepayCardOrderRefundInfoRequest extends PrepayCardAccountRequest {
    
    /**
     * 销售订单号
     */
    private String salesOrderNo;

    /**
     * Reflection also walks superclass fields, so the inherited account fields are printed
     * alongside salesOrderNo.
     */
    @Override
    public String toString(){
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
