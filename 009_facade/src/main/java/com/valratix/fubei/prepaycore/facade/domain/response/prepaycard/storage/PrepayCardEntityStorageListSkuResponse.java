/*
 * Serializable holder for one SKU in a current-stock query. It carries the SKU id, amount, price,
 * a reference number and an in-stock number as Integer, so each may be null. Instances sit in
 * PrepayCardEntityStorageListSpuResponse.cardSkuList.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.storage;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * @Descroption 当前在库查询_储值卡skuList参数
 */
@Data
public class PrepayCardEntityStorageListSkuResponse implements Serializable{

    private static final long serialVersionUID = 5259909970902024899L;

    /**
     * 储值卡skuId
     */
    private String cardSkuId;

    /**
     * 储值卡的售卖余额
     */
    private BigDecimal cardAmount;

    /**
     * 储值卡的售卖价格
     */
    private BigDecimal cardPrice;

    /**
     * 参考数量
     */
    private Integer number;

    /**
     * 在库数量
     */
    private Integer storageNumber;

    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
