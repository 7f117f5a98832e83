/*
 * Holds one joined user's avatar URL as a single page entry. Its reflective toString prints, for
 * example, ActivityJoinedUserPageResponse[wxAvatarUrl=<null>] before the setter has been called.
 */
package com.valratix.fubei.lotterycore.facade.domain.response;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 活动已参与用户分页结果
 *
 */
public class ActivityJoinedUserPageResponse implements Serializable {

	private static final long serialVersionUID = -3346195939960381573L;

	/**
	 * 参与用户头像url
	 */
	private String wxAvatarUrl;

	public String getWxAvatarUrl() {
		return wxAvatarUrl;
	}

	public void setWxAvatarUrl(String wxAvatarUrl) {
		this.wxAvatarUrl = wxAvatarUrl;
	}

	@Override
	public String toString() {
		return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}
}
