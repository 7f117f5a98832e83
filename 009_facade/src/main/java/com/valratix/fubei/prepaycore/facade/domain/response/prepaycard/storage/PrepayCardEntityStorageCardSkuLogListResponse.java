/*
 * Serializable holder for one SKU row of a past stock-in record, with amount, price, made count
 * and stored count. Instances sit in the cardSkuList of
 * PrepayCardEntityStorageCardSpuLogListResponse, and Lombok @Data supplies toString.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.storage;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class PrepayCardEntityStorageCardSkuLogListResponse implements Serializable{

    private static final long serialVersionUID = -5374897676285086056L;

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
     * 制卡数量
     */
    private Integer makeNumber;

    /**
     * 入库数量
     */
    private Integer putStorageNumber;
}
