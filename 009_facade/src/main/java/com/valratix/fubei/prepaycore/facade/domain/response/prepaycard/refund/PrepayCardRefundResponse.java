/*
 * Holds the result of a prepaid card refund as a serializable data object, with order numbers,
 * merchant, amount, item names, quantity, time and issuer name; Lombok supplies accessors,
 * equality and both constructors.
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

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PrepayCardRefundResponse implements Serializable {

	private static final long serialVersionUID = 2592551398642059656L;

	/**
	 * 退订单号
	 */
	private String refundNo;

	/**
	 * 销售订单号
	 */
	private String salesOrderNo;

	/**
	 * 退款商户名称
	 */
	private String customerName;

	/**
	 * 退款金额
	 */
	private BigDecimal refundPrice;

	/**
	 * 退款商品名称
	 */
	private List<String> refundItems;

	/**
	 * 退款数量
	 */
	private Integer refundNumber;

	/**
	 * 创建时间
	 */
	private Date createTime;

	/**
	 * 发行机构名称
	 */
	private String publishOrgName;

	@Override
	public String toString() {
		// Prints the simple class name, then each instance field as name=value.
		return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}

}
