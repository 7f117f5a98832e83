/*
 * Holds the payment options sent back to a caller: a countdown value, a permission object, one
 * list mixing prepaid cards with payment channels, and separate prepaid-card and Alipay
 * prepaid-card entries.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.payplug;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * @Description 支付手段返回结果
 **/
@Data
public class PayPlugPayMethodListResponse implements Serializable {

	/**
	 * Fixed serialization version, so instances serialized before a field change still
	 * deserialize.
	 */
	private static final long serialVersionUID = -154404497302279676L;

	/**
	 * 倒计时时间
	 */
	private Integer countdownTime;

	/**
	 * 权限
	 */
	private PayPermissionResponse permission;

	/**
	 * 预付卡 and 支付通道
	 */
	private List<PayMethodResponse> payMethodList;

	/**
	 * 预付卡
	 */
	private PayMethodResponse prepayCard;

	/**
	 * 支付宝预付卡
	 */
	private PayMethodResponse alipayPrepayCard;

	/**
	 * 支付宝预付卡列表
	 */
	private List<PayMethodResponse> alipayPrepayCardList;

	@Override
	public String toString() {
		return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}

}
