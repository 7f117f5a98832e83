/*
 * Carries a summary view of one prepaid card: identity, product, issuer, face value and sale
 * price, stock and card status with descriptions, holder phone, and out-of-storage and activation
 * dates, but no usage records. Lombok's @Data supplies accessors, equals and hashCode.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.card;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 卡片信息响应
 */
@Data
public class PrepayCardInfoResponse implements Serializable {

    /**
     * Fixed version id keeps serialized copies compatible across recompiles; changing it breaks
     * reading older ones.
     */
    private static final long serialVersionUID = -2087450352988307466L;

    /**
     * 卡号
     */
    private String cardNo;

    /**
     * 商品ID
     */
    private String cardSpuId;

    /**
     * 商品名称
     */
    private String cardSpuName;

    /**
     * 可用机构
     */
    private List<String> orgList;

    /**
     * 发行方 id
     */
    private String publishOrgId;

    /**
     * 发行方名称
     */
    private String publishOrgName;

    /**
     * 面值(标准价格)
     */
    private BigDecimal cardAmount;

    /**
     * 售价
     */
    private BigDecimal cardPrice;

    /**
     * 入库状态
     */
    private Integer stockStatus;

    /**
     * 入库状态描述
     */
    private String stockStatusDesc;

    /**
     * 卡状态
     */
    private Integer cardStatus;

    /**
     * 卡状态描述
     */
    private String cardStatusDesc;

    /**
     * 持有手机号
     */
    private String cardHoldPhone;

    /**
     * 出库时间
     */
    private Date outStorageTime;

    /**
     * 激活时间
     */
    private Date activationTime;

    @Override
    public String toString() {
        // Prints all instance fields by reflection in short-prefix style, so the holder phone
        // appears in the output.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
