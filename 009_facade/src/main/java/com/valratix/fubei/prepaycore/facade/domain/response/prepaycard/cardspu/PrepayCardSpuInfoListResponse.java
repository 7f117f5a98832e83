/*
 * Minimal serializable pair of card SPU id and name, with Lombok accessors, equals and hashCode
 * and a hand-written toString.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.cardspu;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 小程序spu对象
 */
@Data
@NoArgsConstructor
public class PrepayCardSpuInfoListResponse implements Serializable {

    /**
     * An explicit id keeps Java serialization stable, and a new value makes older serialized forms
     * fail to load.
     */
    private static final long serialVersionUID = -345747830845048134L;

    /**
     * 会员卡id
     */
    private String cardSpuId;

    /**
     * 卡名称
     */
    private String cardSpuName;

    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

}
