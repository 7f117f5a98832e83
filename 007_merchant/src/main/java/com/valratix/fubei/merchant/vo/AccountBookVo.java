/*
 * Carries one bill row for display. The constructor turns an epoch-millisecond timestamp into a
 * full date-time string and a year-month key, and passes the amounts and three status codes
 * straight through. orderNo is set only afterwards, through its setter.
 */
package com.valratix.fubei.merchant.vo;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/** One bill row; time ("yyyy-MM-dd HH:mm:ss") and yearMonth ("yyyy-MM") come from the row's time */
public class AccountBookVo {
	private String time;
	private String yearMonth;
	private BigDecimal refund;
	private BigDecimal money;
	private Integer cancelStatus;
	private Integer payStatus;
	private Integer refundStatus;
	/**
	 * The constructor does not set this, so it stays null until setOrderNo is called.
	 */
	private String orderNo;

	/**
	 * timeMillis is in milliseconds. Both strings are formatted in the JVM's default time zone, so
	 * 0 gives 1970-01-01 00:00:00 only under UTC.
	 */
	public AccountBookVo(long timeMillis, BigDecimal refund, BigDecimal money, Integer cancelStatus, Integer payStatus, Integer refundStatus) {
		Date date = new Date(timeMillis);
		this.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
		// yearMonth comes from the same Date as time, so the two always agree and rows can be
		// grouped by the month key.
		this.yearMonth = new SimpleDateFormat("yyyy-MM").format(date);
		this.refund = refund;
		this.money = money;
		this.cancelStatus = cancelStatus;
		this.payStatus = payStatus;
		this.refundStatus = refundStatus;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getYearMonth() {
		return yearMonth;
	}

	public void setYearMonth(String yearMonth) {
		this.yearMonth = yearMonth;
	}

	public BigDecimal getRefund() {
		return refund;
	}

	public void setRefund(BigDecimal refund) {
		this.refund = refund;
	}

	public BigDecimal getMoney() {
		return money;
	}

	public void setMoney(BigDecimal money) {
		this.money = money;
	}

	public Integer getCancelStatus() {
		return cancelStatus;
	}

	public void setCancelStatus(Integer cancelStatus) {
		this.cancelStatus = cancelStatus;
	}

	public Integer getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(Integer payStatus) {
		this.payStatus = payStatus;
	}

	public Integer getRefundStatus() {
		return refundStatus;
	}

	public void setRefundStatus(Integer refundStatus) {
		this.refundStatus = refundStatus;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
}
