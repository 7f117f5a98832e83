package com.valratix.fubei.merchant.commons;

import java.util.Calendar;
import java.util.HashMap;

public class TimeUtils {

	/**
	 * First and last second of the month ym ("yyyy-MM") as unix seconds (Long) under startTime and
	 * endTime.
	 */
	public static HashMap<String, Object> getMonthFristAndLast(String ym) {
		String[] parts = ym.trim().split("-");
		Calendar c = Calendar.getInstance();
		// clear() zeroes the time fields, so start is midnight of the 1st in the default zone.
		c.clear();
		// Calendar months are 0-based, so "2016-03" sets month 2.
		c.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, 1);
		long start = c.getTimeInMillis() / 1000;
		c.add(Calendar.MONTH, 1);
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("startTime", start);
		// The end is next month's first second minus 1: for "2016-02" that is 2016-02-29 23:59:59.
		map.put("endTime", c.getTimeInMillis() / 1000 - 1);
		return map;
	}

	/** Orders "yyyy-MM" month keys newest first */
	public static int timesCompareToYM(String ym1, String ym2) {
		// The arguments are swapped so later months sort first: 2017-01 counts 2017*12+1 = 24205,
		// against 2016*12+12 = 24204 for 2016-12.
		return Integer.compare(months(ym2), months(ym1));
	}

	private static int months(String ym) {
		String[] parts = ym.trim().split("-");
		return Integer.parseInt(parts[0]) * 12 + Integer.parseInt(parts[1]);
	}

	/** "yyyy-MM-dd HH:mm:ss" of unix seconds */
	public static String getDateStrByLong(String seconds) {
		return FubeiUtils.getDateStrByLong(seconds);
	}
}
