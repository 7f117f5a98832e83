/*
 * Carries a status change for one stored-value card, naming the card by ID with its new status and
 * mini-program sale flag, on top of the fields from the account request base class.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.cardspu;

import com.valratix.fubei.prepaycore.facade.domain.request.PrepayCardAccountRequest;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
@NoArgsConstructor
public class PrepayCardUpdateSpuStatusRequest extends PrepayCardAccountRequest {

	private static final long serialVersionUID = -2108303077266736006L;

	/* 储值卡ID */
	private String cardSpuId;
	/* 状态：0-草稿 1-已发布 2-已停用 */
	private Integer spuStatus;
	/* 是否用于小程序售卡（0-否 1-是） */
	private Integer isMinaSales;
	
	@Override
	public String toString() {
		// Inherited fields are printed as well.
		return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}
	
}
