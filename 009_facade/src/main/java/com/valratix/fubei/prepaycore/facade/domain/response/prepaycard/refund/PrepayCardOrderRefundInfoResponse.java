/*
 * Holds one refund record of a prepaid-card sales order, with the order and refundable amounts,
 * customer and creation time, and Lombok-built accessors and constructors.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.refund;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PrepayCardOrderRefundInfoResponse implements Serializable {

    private static final long serialVersionUID = 2592551398642059656L;
    /**
     * 售卖订单退款单号
     */
    private String             refundNo;

    /**
     * 售卖订单号
     */
    private String             salesOrderNo;

    /**
     * 客户名称
     */
    private String             customerName;

    /**
     * 售卖订单金额
     */
    private BigDecimal         orderPrice;

    /**
     * 售卖订单可退款金额
     */
    private BigDecimal         refundablePrice;

    /**
     * 创建时间
     */
    private Date               createTime;

    /**
     * 格式化toString
     */
    @Override
    public String toString() {
        // Reflection picks up every instance field, new ones included, printing e.g.
        // PrepayCardOrderRefundInfoResponse[refundNo=…,salesOrderNo=…] without an identity hash.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
