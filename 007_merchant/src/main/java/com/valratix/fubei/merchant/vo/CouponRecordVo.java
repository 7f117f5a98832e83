/*
 * Holds one coupon redemption record for display; two setters convert their raw input as it is
 * stored, so the getters return formatted values.
 */
package com.valratix.fubei.merchant.vo;

import com.valratix.fubei.merchant.commons.FubeiUtils;

public class CouponRecordVo {
	private String useTime; // 核销时间
	private String snCode; // 流水号
	private String couponType; // 券码类型

	public String getUseTime() {
		return useTime;
	}

	public void setUseTime(String useTime) {
		this.useTime = FubeiUtils.getDateStrByLong(useTime);
	}

	public String getSnCode() {
		return snCode;
	}

	public void setSnCode(String snCode) {
		this.snCode = snCode;
	}

	public String getCouponType() {
		return couponType;
	}

	public void setCouponType(String couponType) {
		// The type must parse as a byte (-128 to 127); any other text, including null, makes new
		// Byte throw NumberFormatException.
		this.couponType = FubeiUtils.getNameByCouponType(new Byte(couponType));
	}

	@Override
	public String toString() {
		return "CouponRecordVo [useTime=" + useTime + ", snCode=" + snCode + ", couponType=" + couponType + "]";
	}

}
