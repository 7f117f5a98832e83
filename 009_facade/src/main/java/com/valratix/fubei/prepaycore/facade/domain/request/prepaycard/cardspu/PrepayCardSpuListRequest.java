/*
 * Filter criteria for listing stored-value cards page by page, adding search, organization,
 * sale-channel and status fields to the page request base class.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.cardspu;

import com.valratix.fubei.prepaycore.facade.domain.request.PrepayCardAccountPageRequest;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
@NoArgsConstructor
public class PrepayCardSpuListRequest extends PrepayCardAccountPageRequest {

	private static final long serialVersionUID = 431117380347446486L;

	/* 查询类型：0-储值卡名称 1-储值卡ID */
	private Integer searchType;
	/* 查询内容 */
	private String searchContent;
	/* 机构ID */
	private String orgId;
	/* 是否用于小程序售卡 0-否 1-是 */
	private Integer isMinaSales;
	/* 状态：0-草稿 1-已发布 2-已停用 */
	private Integer spuStatus;

	@Override
	public String toString() {
		// Unset filters still appear in the output as field=<null>, which tells a missing
		// criterion apart from an empty string.
		return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}

}
