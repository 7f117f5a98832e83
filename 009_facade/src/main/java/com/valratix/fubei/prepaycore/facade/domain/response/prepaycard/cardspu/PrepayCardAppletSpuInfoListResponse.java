/*
 * Serializable value object carrying a card SPU's id, name and cover address; Lombok adds
 * accessors, equals and hashCode, while toString is written by hand.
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
public class PrepayCardAppletSpuInfoListResponse implements Serializable {

    private static final long serialVersionUID = 213626171332837253L;

    /**
     * 会员卡id
     */
    private String cardSpuId;

    /**
     * 卡名称
     */
    private String cardSpuName;

    /**
     * 卡封面
     */
    private String coverUrl;

    @Override
    public String toString() {
        // Prints the simple class name and then each instance field as name=value; the static
        // serialVersionUID is left out.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

}
