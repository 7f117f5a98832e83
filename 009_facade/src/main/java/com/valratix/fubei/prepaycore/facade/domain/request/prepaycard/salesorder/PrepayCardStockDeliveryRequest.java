/*
 * Requests delivery of store stock for one sales order, identified by salesOrderNo alongside the
 * account fields inherited from PrepayCardAccountRequest.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.salesorder;

import com.valratix.fubei.prepaycore.facade.domain.request.PrepayCardAccountRequest;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * @Description：预付卡门店库存下发 Request
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PrepayCardStockDeliveryRequest extends PrepayCardAccountRequest implements Serializable {

    private static final long serialVersionUID = 6440176582582978373L;

    /**
     * 售卡订单号
     */
    private String salesOrderNo;

    @Override
    public String toString() {
        // The printout includes inherited fields, so the parent's account data appears beside
        // salesOrderNo.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
