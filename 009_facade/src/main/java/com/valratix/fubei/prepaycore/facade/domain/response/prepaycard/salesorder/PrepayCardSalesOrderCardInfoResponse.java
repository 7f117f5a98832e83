/*
 * Describes one card in a prepaid-card sales order: its number, product and specification ids,
 * product name, issuing channel name, upstream organization ids, face value and selling price.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.salesorder;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Amounts are BigDecimal, and Lombok's generated equals compares them with equals, so 10.0 and
 * 10.00 count as different.
 */
@Data
public class PrepayCardSalesOrderCardInfoResponse implements Serializable {

    private static final long serialVersionUID = -1403958239321600509L;

    /**
     * 卡的唯一标识
     */
    private String cardNo;

    /**
     * 卡Spu 产品ID
     */
    private String cardSpuId;

    /**
     * 卡spu name
     */
    private String cardSpuName;

    /**
     * 卡Sku 规格ID
     */
    private String cardSkuId;

    /**
     * 发卡通道名(机构号或渠道)
     */
    private String publishOrgName;

    /**
     * 上游机构id列表
     */
    private List<String> orgList;

    /**
     * 卡面额
     */
    private BigDecimal cardAmount;

    /**
     * 内部对外售价
     */
    private BigDecimal cardPrice;

    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
