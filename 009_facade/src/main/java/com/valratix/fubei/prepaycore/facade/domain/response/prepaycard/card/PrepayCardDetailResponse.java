/*
 * Carries the full view of one prepaid card back to a caller: identity, product, issuer, face
 * value and sale price, stock and card status with their descriptions, dates, sales order, holder
 * phone and its usage records. Lombok's @Data generates accessors, equals and hashCode, while
 * toString is written by hand.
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
 * 卡片详情响应
 */
@Data
public class PrepayCardDetailResponse implements Serializable {

    /**
     * Fixed version id keeps serialized instances readable after recompiling; changing it makes
     * older serialized copies fail to deserialize.
     */
    private static final long serialVersionUID = -7809765688213211692L;

    /**
     * 卡号
     */
    private String cardNo;

    /**
     * 卡状态
     */
    private Integer cardStatus;

    /**
     * 卡状态描述
     */
    private String cardStatusDesc;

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
     * 批次号
     */
    private String batchNo;

    /**
     * 入库状态
     */
    private Integer stockStatus;

    /**
     * 入库状态描述
     */
    private String stockStatusDesc;

    /**
     * 出库时间
     */
    private Date outStorageTime;

    /**
     * 激活时间
     */
    private Date activationTime;

    /**
     * 销售订单号
     */
    private String salesOrderNo;

    /**
     * 持有手机号
     */
    private String cardHoldPhone;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 使用记录
     */
    private List<PrepayCardConsumeInfoResponse> cardConsumeList;

    @Override
    public String toString() {
        // Reflection lists every non-static, non-transient field, holder phone included, as
        // ClassName[field=value,...], and each usage record in the list prints through its own
        // toString.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
