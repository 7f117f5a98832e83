/*
 * Describes one entry in a card purchase list, keyed by bizNo, with the card's name, cover image,
 * face value, amount paid, order time and pay time. Unlike the detail variant, it carries no card
 * number.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.purchase.record;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 购卡记录实体
 **/
@Data
public class PrepayPurchaseCardRecordResponse implements Serializable {

    /**
     * 唯一标识，也是流水号
     */
    private String bizNo;

    /**
     * 名称（品牌名称 + 卡标签名称）
     */
    private String cardSpuName;

    /**
     * 卡面值
     */
    private BigDecimal cardAmount;

    /**
     * 支付金额
     */
    private BigDecimal orderPrice;

    /**
     * 购卡时间（下单时间）
     */
    private Date createTime;

    /**
     * 支付时间：10位时间戳
     */
    private Integer payTime;

    /**
     * 卡封面
     */
    private String coverUrl;

    @Override
    public String toString() {
        // createTime is printed through Date.toString, while payTime is printed as the raw number
        // of seconds.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
