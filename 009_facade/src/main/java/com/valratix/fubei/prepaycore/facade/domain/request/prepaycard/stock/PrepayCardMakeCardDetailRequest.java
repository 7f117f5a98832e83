/*
 * One line of a make-card batch: the card SPU and SKU to produce and how many, with Lombok
 * deriving accessors and equality from these four fields.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.stock;

import java.io.Serializable;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
public class PrepayCardMakeCardDetailRequest implements Serializable {

    private static final long serialVersionUID = -8890445669337585451L;

    private String cardSpuId;

    private String cardSpuName;

    private String cardSkuId;

    /**
     * Boxed Integer, so an unset count stays null instead of becoming zero.
     */
    private Integer makeNumber;


    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
