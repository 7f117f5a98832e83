/*
 * Filters a paged list of stored-value card info by free search text and publishing organization,
 * adding these two fields to what the page request base class carries.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.cardspu;

import com.valratix.fubei.prepaycore.facade.domain.request.PrepayCardAccountPageRequest;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
@NoArgsConstructor
public class PrepayCardSpuInfoListRequest extends PrepayCardAccountPageRequest {

	private static final long serialVersionUID = -2466128718353044428L;

	/* 搜索内容 */
	private String searchContent;
	/* 搜索时的发布机构ID */
	private String publishOrgId;
	
	@Override
	public String toString() {
		// Reflection also prints fields declared in the base classes, so a logged request shows
		// everything sent.
		return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}
	
}
