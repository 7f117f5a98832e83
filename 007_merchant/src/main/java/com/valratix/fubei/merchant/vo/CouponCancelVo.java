package com.valratix.fubei.merchant.vo;

/** Reply of the remote coupon-cancel service; time is "yyyy-MM-dd HH:mm[:ss]" */
public class CouponCancelVo {
	/**
	 * This is boxed, so a reply without result leaves it null rather than false.
	 */
	private Boolean result;
	private String msg;
	private String time;

	public Boolean getResult() {
		return result;
	}

	public void setResult(Boolean result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
