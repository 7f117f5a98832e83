/*
 * One SPU entry of a sales order, holding the publishing org and SPU-level face-value and price
 * totals. It groups the SKU lines sold under that card SPU and sits in
 * PrepayCardSalesOrderSaveRequest.cardSkuList's parent list, cardSpuList. The totals are plain
 * inputs and are not computed from cardSkuList here.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.salesorder;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * @Description：预付卡销售订单 - 商品spu信息 Request
 */
@Data
public class PrepayCardSalesOrderSpuRequest implements Serializable {

    private static final long serialVersionUID = 744159340824019461L;

    /**
     * 卡spu配置id
     */
    private String cardSpuId;

    /**
     * spu名称
     */
    private String cardSpuName;

    /**
     * 发布机构id
     */
    private String publishOrgId;

    /**
     * 卡spu总标的
     */
    private BigDecimal totalCardSpuCardAmount;

    /**
     * 卡spu总价格
     */
    private BigDecimal totalCardSpuCardPrice;

    /**
     * 销售订单商品sku list
     */
    private List<PrepayCardSalesOrderSkuRequest> cardSkuList;

    @Override
    public String toString() {
        // A null cardSkuList or total prints as <null> rather than throwing.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
