/*
 * Extends the paged account request with refund search filters. These are a search type paired
 * with its search content, a submission time window held as two strings, and a card issuer id.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.refund;

import com.valratix.fubei.prepaycore.facade.domain.request.PrepayCardAccountPageRequest;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
public class PrepayCardRefundRequest extends PrepayCardAccountPageRequest {

	/**
	 * 查询条件类型
	 */
	private Integer searchType;
	/**
	 * 查询内容
	 */
	private String searchContent;
	/**
	 * 提交开始时间
	 */
	private String submitStartTime;
	/**
	 * 提交结束时间
	 */
	private String submitEndTime;

	/**
	 * 发卡机构ID
	 */
	private String publishOrgId;

	/**
	 * The output covers the inherited fields as well as the five filters declared below.
	 */
	@Override
	public String toString() {
		return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}
}
