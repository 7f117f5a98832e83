/*
 * Carries the detail of one prepaid-card refund back to callers as a serializable three-level
 * structure: refund-level totals with operator and customer data, a list of card product groups,
 * and within each group a list of card products with per-card count, face value and price.
 * Lombok's @Data generates the accessors, equals and hashCode for all three classes, and the two
 * constructor annotations allow an empty instance for frameworks or one filled with every field in
 * declaration order.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.refund;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * @description 预付卡退款详情响应
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PrepayCardRefundDetailResponse implements Serializable {
    /**
     * The two nested classes reuse this same serialVersionUID; each class is versioned on its own,
     * so a field change in one class calls for changing only that class's value.
     */
    private static final long serialVersionUID = 2592551398642059656L;
    /**
     * 退款单号
     */
    private String refundNo;

    /**
     * 销售单号
     */
    private String salesOrderNo;

    /**
     * 退款金额
     */
    private BigDecimal refundPrice;

    /**
     * 操作人id
     */
    private String operateId;

    /**
     * 操作人名称
     */
    private String operateName;

    /**
     * 客户id
     */
    private String customerId;

    /**
     * 客户名称
     */
    private String customerName;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 退卡张数
     */
    private Integer totalCardNumber;

    /**
     * 退卡价值
     */
    private BigDecimal totalCardAmount;

    /**
     * 销售总金额
     */
    private BigDecimal totalCardPrice;

    /**
     * 卡品信息
     */
    private List<PrepayCardRefundDetailSpuResponse> cardSpuList;

    @Override
    public String toString() {
        // Written by hand, so Lombok skips generating toString for this class; reflection prints
        // every field, and the nested card lists print through their Lombok-generated toString.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    /**
     * 卡品信息
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class PrepayCardRefundDetailSpuResponse implements Serializable {
        private static final long serialVersionUID = 2592551398642059656L;
        /**
         * 机构列表
         */
        private List<String> orgList;
        /**
         * 卡品id
         */
        private String cardSpuId;

        /**
         * 卡品名称
         */
        private String cardSpuName;

        /**
         * 退卡价值
         */
        private BigDecimal totalCardSpuCardAmount;

        /**
         * 退卡金额
         */
        private BigDecimal totalCardSpuCardPrice;

        /**
         * 卡产品
         */
        private List<PrepayCardRefundDetailSkuResponse> cardSkuList;

        /**
         * 发行主体
         */
        private String publishOrgName;
    }

    /**
     * One card product line within a product group; the all-arguments constructor takes id, count,
     * face value and price in that order.
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class PrepayCardRefundDetailSkuResponse implements Serializable {
        private static final long serialVersionUID = 2592551398642059656L;
        /**
         * 卡产品id
         */
        private String cardSkuId;

        /**
         * 退卡张数
         */
        private Integer cardNumber;

        /**
         * 卡面额
         */
        private BigDecimal cardAmount;

        /**
         * 卡售价
         */
        private BigDecimal cardPrice;
    }
}
