/*
 * Carries a user identifier and a card number as a serializable bean whose accessors, equals and
 * hashCode come from Lombok @Data.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.cardwrap;

import java.io.Serializable;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
public class CardWrapRequest implements Serializable{

    /**
     * 富贝用户唯一标识
     */
    private String fubeiUnionId;


    /**
     * 卡号
     */
    private String cardNo;


    @Override
    public String toString(){
        // Reflection prints every field with the simple class name as prefix, e.g.
        // CardWrapRequest[fubeiUnionId=...,cardNo=...].
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

}
