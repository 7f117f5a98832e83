/*
 * Describes one sale option of a stored-value card as a face value and a selling price, both
 * BigDecimal so amounts keep exact decimal digits.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.cardspu;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
@NoArgsConstructor
public class PrepayCardSpuAddSkuRequest implements Serializable {

	/**
	 * Fixed so existing serialized instances still deserialize; changing it breaks that.
	 */
	private static final long serialVersionUID = 7639828574423419893L;
	/* 面值 */
	private BigDecimal cardAmount;
	/* 售价 */
	private BigDecimal cardPrice;
	
	@Override
	public String toString() {
		return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}
	
}
