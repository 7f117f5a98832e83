/*
 * Wraps the single Boolean outcome of a manual sort request. It can be built empty or with the
 * result supplied, and it prints reflectively.
 */
package com.valratix.fubei.lotterycore.facade.domain.response;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * POS活动手动排序返回值
 *
 */
public class ActivityUpdateSortResponse implements Serializable {

	/**
	 * true：成功
	 * false:失败
	 */
	private Boolean result;

	public Boolean getResult() {
		return result;
	}

	public void setResult(Boolean result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}

	public ActivityUpdateSortResponse(Boolean result) {
		this.result = result;
	}

	/**
	 * Keeps a no-argument constructor available alongside the Boolean one. With it, result stays
	 * null, which is neither success nor failure.
	 */
	public ActivityUpdateSortResponse() {
	}

}
