/*
 * Price and stock of one card SKU, tied to its SPU by cardSpuId and nested in the SPU list and
 * detail responses. Lombok's equals compares the amounts with BigDecimal.equals, so 10.0 and 10.00
 * count as different.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.cardspu;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;
import lombok.NoArgsConstructor;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 会员卡sku对象
 */
@Data
@NoArgsConstructor
public class PrepayCardSpuSkuResponse implements Serializable {

    private static final long serialVersionUID = -2464362536139622904L;

    /**
     * 会员卡skuId
     */
    private String cardSkuId;

    /**
     * 售卖金额
     */
    private BigDecimal cardAmount;

    /**
     * 支付金额
     */
    private BigDecimal cardPrice;

    /**
     * 会员卡spuId
     */
    private String cardSpuId;

    /**
     * 库存
     */
    private Integer stock;

    @Override
    public String toString() {
        // The static serialVersionUID is skipped, and each instance field prints as name=value.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
