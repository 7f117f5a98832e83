/*
 * Holds one amount-change entry with a message, data and a display time, as a plain getter/setter
 * bean. Unlike the other fields, the time is reformatted when set, so getTime returns a display
 * string rather than the raw input.
 */
package com.valratix.fubei.merchant.vo;

import com.valratix.fubei.merchant.commons.FubeiUtils;

public class AmountChangeAlipassVo {
	private String msg;
	private String data;
	private String time;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		// Replace the date part of recent timestamps with a relative day label
		String date = FubeiUtils.getDateStrByLong(time);
		String today = FubeiUtils.getDateStrByByOffsetDay(0);
		String yesterday = FubeiUtils.getDateStrByByOffsetDay(-1);
		String dayBeforeYesterday = FubeiUtils.getDateStrByByOffsetDay(-2);
		// Checks run from today backwards and stop at the first match; a date older than two days
		// keeps its formatted date unchanged.
		if (date.startsWith(today)) {
			date = date.replace(today, "今天");
		} else if (date.startsWith(yesterday)) {
			date = date.replace(yesterday, "昨天");
		} else if (date.startsWith(dayBeforeYesterday)) {
			date = date.replace(dayBeforeYesterday, "前天");
		}
		this.time = date;
	}

	@Override
	public String toString() {
		return "AmountChangeAlipassVo [msg=" + msg + ", data=" + data + ", time=" + time + "]";
	}

}
