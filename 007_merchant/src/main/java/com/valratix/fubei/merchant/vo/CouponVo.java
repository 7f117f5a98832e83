/*
 * Carries one coupon record. The constructor derives a full date-time string and a year-month key
 * from an epoch-millisecond time. orderNo, status and type start null and are filled through their
 * setters.
 */
package com.valratix.fubei.merchant.vo;

import java.text.SimpleDateFormat;
import java.util.Date;

/** One coupon record; time ("yyyy-MM-dd HH:mm:ss") and yearMonth ("yyyy-MM") come from the record's time */
public class CouponVo {
	private String time;
	private String yearMonth;
	private String orderNo;
	private Integer status;
	private Byte type;

	/**
	 * timeMillis is in milliseconds. Both strings are formatted in the JVM's default time zone
	 * from the same Date, so time and yearMonth always agree.
	 */
	public CouponVo(long timeMillis) {
		Date date = new Date(timeMillis);
		this.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
		this.yearMonth = new SimpleDateFormat("yyyy-MM").format(date);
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

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Byte getType() {
		return type;
	}

	public void setType(Byte type) {
		this.type = type;
	}
}
