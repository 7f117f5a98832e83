/*
 * Wraps the single Boolean outcome of an activity edit. It can be built empty or with the result
 * passed in, and it is printed reflectively.
 */
package com.valratix.fubei.lotterycore.facade.domain.response;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * POS编辑活动返回值
 *
 */
public class ActivityUpdateResponse implements Serializable {

	private static final long serialVersionUID = 232688526391790196L;

	/**
	 * true 成功
	 * false 失败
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

	public ActivityUpdateResponse(Boolean result) {
		this.result = result;
	}

	/**
	 * Declaring the one-argument constructor removes Java's implicit no-argument one, so this
	 * empty constructor restores it for reflective creation. The result then stays null until
	 * setResult is called.
	 */
	public ActivityUpdateResponse() {
	}

}
