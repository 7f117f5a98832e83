/*
 * One SKU line of a sales order: the card SKU, its face value, its cost price and the quantity
 * sold. It sits inside PrepayCardSalesOrderSpuRequest.cardSkuList.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.salesorder;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * @Description：预付卡销售订单 - 商品sku信息 Request
 */
@Data
public class PrepayCardSalesOrderSkuRequest implements Serializable {

    private static final long serialVersionUID = 449805407281403164L;

    /**
     * 卡sku id
     */
    private String cardSkuId;

    /**
     * 面额
     */
    private BigDecimal cardAmount;

    /**
     * 成本价
     */
    private BigDecimal cardPrice;

    /**
     * 售卡数量
     */
    private Integer cardNumber;

    @Override
    public String toString() {
        // The reflective output skips the static serialVersionUID, so only the four instance
        // fields print.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
