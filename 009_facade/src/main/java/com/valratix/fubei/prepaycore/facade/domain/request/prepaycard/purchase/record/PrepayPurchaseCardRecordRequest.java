/*
 * Carries a user union id and a card purchase business id, and @Data adds accessors, equals and
 * hashCode over these two fields.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.purchase.record;

import java.io.Serializable;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
public class PrepayPurchaseCardRecordRequest implements Serializable {
    
    /**
     * 用户union_id
     */
    private String fubeiUnionId;
    /**
     * 购卡业务ID
     */
    private String bizNo;

    @Override
    public String toString(){
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
