/*
 * Serializable holder grouping card SKUs under one batch: the batch id and name, the issuing
 * organisation, the organisations it applies to, the batch face-value and price totals, and a
 * nested list of PrepayCardSalesOrderSkuResponse entries.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.salesorder;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
public class PrepayCardSalesOrderSpuResponse implements Serializable {

    private static final long serialVersionUID = -1203002051648914494L;

    /** 批次id */
    private String cardSpuId;

    /** 批次名称 */
    private String cardSpuName;

    /** 发行机构 */
    private String publishOrgName;

    /** 适用机构 */
    private List<String> orgList;

    /** 总售卖卡面值 */
    private BigDecimal totalCardSpuCardAmount;

    /** 总售卖卡价格 */
    private BigDecimal totalCardSpuCardPrice;

    /** 售卖卡信息 */
    private List<PrepayCardSalesOrderSkuResponse> cardSkuList;

    @Override
    public String toString() {
        // The nested cardSkuList is printed through each element's own toString, so every SKU
        // appears in its short-prefix form inside this one.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
