/*
 * Serializable holder for a single card SKU within a sales order: its id, amount and price as
 * BigDecimal, and the ordered quantity next to the quantity in stock. It has Lombok accessors and
 * a reflective toString.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.salesorder;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
public class PrepayCardSalesOrderSkuResponse implements Serializable {
    private static final long serialVersionUID = 2498831213691745869L;

    /** 售卖卡SKUId */
    private String cardSkuId;

    /** 售卖卡金额 */
    private BigDecimal cardAmount;

    /** 售卖卡价格 */
    private BigDecimal cardPrice;

    /** 售卖卡数量 */
    private Integer cardNumber;

    /** 售卖卡库存数量 */
    private Integer stockCardNumber;

    @Override
    public String toString() {
        // Output looks like PrepayCardSalesOrderSkuResponse[cardSkuId=...,cardAmount=...,...].
        // Fields added later appear automatically without editing this method.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
