/*
 * A serializable request that carries only a refund number. Its hand-written toString prints it as
 * PrepayCardRefundDetailRequest[refundNo=...], and a null value prints as <null>.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.refund;

import java.io.Serializable;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
public class PrepayCardRefundDetailRequest implements Serializable {

	/**
	 * 退款单号
	 */
	private String refundNo;

	@Override
	public String toString() {
		return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}
}
