/*
 * Holds one order-list row as six plain strings, money and time included. Any number or date
 * formatting is done by whoever fills the row; the class only stores and returns values.
 */
package com.valratix.fubei.merchant.vo;

/** One row of an order list */
public class OrderListVo {
	/**
	 * Stored as given; nothing here builds or checks the link.
	 */
	private String detailurl;
	private String mobile;
	private String username;
	private String money;
	private String orderSn;
	private String time;

	public String getDetailurl() {
		return detailurl;
	}

	public void setDetailurl(String detailurl) {
		this.detailurl = detailurl;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getOrderSn() {
		return orderSn;
	}

	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
