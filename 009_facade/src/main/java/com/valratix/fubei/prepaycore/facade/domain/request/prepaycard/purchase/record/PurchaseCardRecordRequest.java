/*
 * Carries a user identifier and an order number for a card purchase record request, with Lombok
 * @Data accessors.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.purchase.record;

import java.io.Serializable;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
public class PurchaseCardRecordRequest implements Serializable{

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
        // Both fields are printed by reflection, e.g.
        // PurchaseCardRecordRequest[fubeiUnionId=...,orderSn=...].
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

}
