/*
 * One row of a paged card SPU listing: id, name, sales flag, status, creation time, store names
 * and SKU entries. Lombok supplies accessors and equals and hashCode over every field, so two rows
 * compare equal only when their lists and dates also match.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.cardspu;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 卡种分页对象
 */
@Data
@NoArgsConstructor
public class PrepayCardSpuListResponse implements Serializable {

    private static final long serialVersionUID = -6713757885472390792L;

    /**
     * 会员卡id
     */
    private String cardSpuId;

    /**
     * 卡名称
     */
    private String cardSpuName;

    /**
     * 是否为小程序
     */
    private Integer isMinaSales;

    /**
     * 卡状态
     */
    private Integer spuStatus;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 门店集合
     */
    private List<String> orgList;

    /**
     * sku列表
     */
    private List<PrepayCardSpuSkuResponse> cardSkuList;

    @Override
    public String toString() {
        // Prints name=value pairs after the simple class name.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

}
