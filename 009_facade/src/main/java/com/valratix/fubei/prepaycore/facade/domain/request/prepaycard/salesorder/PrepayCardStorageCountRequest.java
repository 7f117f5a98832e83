/*
 * Request object holding one sales order number, with Lombok generating its accessors, equals and
 * hashCode.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.salesorder;

import java.io.Serializable;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
public class PrepayCardStorageCountRequest implements Serializable {

    private static final long serialVersionUID = -6778457017030294132L;

    private String salesOrderNo;


    @Override
    public String toString() {
        // Reflection reads every field, so a field added later shows up here without editing this
        // method.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
