package com.valratix.fubei.merchant.vo;

/** Reply of the PHP refund endpoint; status 1 is success */
public class JsonVo {
	/**
	 * This is boxed, so a reply without status leaves null, which is not 1.
	 */
	private Integer status;

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
}
