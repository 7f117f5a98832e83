/*
 * Identifies one stored-value card for a detail query by its card ID and the ID of the
 * organization that published it.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.cardspu;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
@NoArgsConstructor
public class PrepayCardSpuDetailRequest implements Serializable {

	private static final long serialVersionUID = -4979937887262514437L;

	private String cardSpuId;

	private String publishOrgId;

	@Override
	public String toString() {
		// Output looks like PrepayCardSpuDetailRequest[cardSpuId=...,publishOrgId=...].
		return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}
	
}
