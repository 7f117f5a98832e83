package com.valratix.fubei.merchant.commons;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Date ranges, calendars and percents the services build their queries and charts from. Times are
 * unix seconds; days are "yyyy-MM-dd", the form the mappers give their "time" column. A range map
 * holds firstDay (its first second) and lastDay (its last second).
 */
public class FubeiUtils {

	/** "yyyy-MM-dd HH:mm:ss" of unix seconds; "" for none */
	public static String getDateStrByLong(String seconds) {
		if (CommonUtils.isEmpty(seconds)) {
			return "";
		}
		// Seconds are multiplied by 1000 for Date and formatted in the JVM default zone.
		// Non-numeric input throws NumberFormatException.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(seconds.trim()) * 1000L));
	}

	/** "yyyy-MM-dd" of today plus offsetDays */
	public static String getDateStrByByOffsetDay(int offsetDays) {
		return day(dayStart(offsetDays));
	}

	/** Now in unix seconds */
	public static long getNowTime() {
		return System.currentTimeMillis() / 1000;
	}

	/** The date in unix seconds */
	public static long getTimeByDate(Date date) {
		return date.getTime() / 1000;
	}

	public static String encodeSwitch(String s, String from, String to) throws UnsupportedEncodingException {
		// The bytes of s in charset from are decoded as charset to.
		return new String(s.getBytes(from), to);
	}

	/** Display name of a group-buy platform (group account type) */
	public static String getNameByCouponType(Byte groupType) {
		// A null type reads as 0 and gets the default name.
		int type = groupType == null ? 0 : groupType.intValue();
		switch (type) {
		case 1:
			return "美团";
		case 2:
			return "大众点评";
		case 3:
			return "糯米";
		default:
			return "其它";
		}
	}

	/** Display name of an alipass template's product */
	public static String getCouponTypeByName(String product) {
		if (product == null) {
			return "其它";
		}
		switch (product) {
		case "free":
			return "优惠券";
		case "price":
			return "兑换券";
		case "groupon":
			return "团购券";
		case "tourist":
			return "门票";
		case "movie":
			return "电影票";
		case "hotel":
			return "酒店";
		case "boarding":
			return "登机牌";
		case "air":
			return "机票";
		case "train":
			return "火车票";
		case "bus":
			return "汽车票";
		default:
			return "其它";
		}
	}

	/** The day days before today, oldest first */
	public static String[] getCalender(int day) {
		// On 2016-03-07, getCalender(3) gives 2016-03-04, 2016-03-05 and 2016-03-06.
		return days(-day, day);
	}

	/** The day days up to and including today, oldest first */
	public static String[] getCalenderWithToday(int day) {
		// On 2016-03-07, getCalenderWithToday(3) gives 2016-03-05, 2016-03-06 and 2016-03-07.
		return days(1 - day, day);
	}

	/** The range of getCalender(day) */
	public static HashMap<String, Object> getTimeByFirstLast(int day) {
		// The end is today's first second, so lastDay is yesterday at 23:59:59.
		return range(dayStart(-day), dayStart(0));
	}

	/** The range of getCalenderWithToday(day) */
	public static HashMap<String, Object> getTimeByFirstLastWithToday(int day) {
		return range(dayStart(1 - day), dayStart(1));
	}

	public static HashMap<String, Object> getTodayTimestamp() {
		return getTimeByFirstLastWithToday(1);
	}

	/** This week, Monday to Sunday */
	public static HashMap<String, Object> getWeekTimestamp() {
		Calendar c = today();
		// DAY_OF_WEEK runs from Sunday=1 to Saturday=7. Adding 5 mod 7 turns Monday into 0 and
		// Sunday into 6, so a Sunday belongs to the week that began six days earlier.
		int sinceMonday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
		c.add(Calendar.DATE, -sinceMonday);
		long monday = c.getTimeInMillis() / 1000;
		// Adding 7 days through Calendar, rather than 7*86400 seconds, keeps the end at midnight
		// across a daylight-saving change.
		c.add(Calendar.DATE, 7);
		return range(monday, c.getTimeInMillis() / 1000);
	}

	/** This month */
	public static HashMap<String, Object> getMonthTimestamp() {
		Calendar c = today();
		// The day is set to the 1st before adding a month, so the end is always the next 1st; in
		// December the year rolls over.
		c.set(Calendar.DAY_OF_MONTH, 1);
		long first = c.getTimeInMillis() / 1000;
		c.add(Calendar.MONTH, 1);
		return range(first, c.getTimeInMillis() / 1000);
	}

	/** part as a percent of total, 2 decimals; 0 when total is 0 */
	public static BigDecimal getPercent(BigDecimal part, BigDecimal total) {
		if (part == null || total == null || total.signum() == 0) {
			// Scale 2 makes the zero print as 0.00, like the other results.
			return BigDecimal.ZERO.setScale(2);
		}
		// Multiplying before dividing keeps precision: 2 of 3 gives 200/3, which rounds to 66.67.
		return part.multiply(new BigDecimal(100)).divide(total, 2, RoundingMode.HALF_UP);
	}

	/**
	 * One row per day of days, in that order: the row of rows whose timeKey is that day, or a new
	 * row with valueKey 0.
	 */
	public static List<HashMap<String, Object>> mapListFullZero(List<HashMap<String, Object>> rows, String[] days, String timeKey, String valueKey) {
		// Rows whose day is not in days are dropped. When two rows share a day, the later one wins
		// because the loop never breaks.
		List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		for (String d : days) {
			HashMap<String, Object> found = null;
			for (HashMap<String, Object> row : rows) {
				// The match uses toString, so a non-String value still matches if it prints as
				// "yyyy-MM-dd".
				if (row.get(timeKey) != null && d.equals(row.get(timeKey).toString())) {
					found = row;
				}
			}
			if (found == null) {
				found = new HashMap<String, Object>();
				found.put(timeKey, d);
				// The filler is Integer 0, not BigDecimal, so callers reading valueKey must accept
				// both types.
				found.put(valueKey, 0);
			}
			list.add(found);
		}
		return list;
	}

	/**
	 * Makes the rounded percents of the rows add up to 100 by giving the difference to the largest
	 * one; rows that are all 0 stay as they are.
	 */
	public static List<HashMap<String, Object>> checkAndUpdatePercent(List<HashMap<String, Object>> rows, String percentKey) {
		// Every row must hold a BigDecimal under percentKey. Example: 33.33 + 33.34 + 33.34 =
		// 100.01, so -0.01 goes to the first 33.34 and gives 33.33, 33.33, 33.34.
		BigDecimal sum = BigDecimal.ZERO;
		HashMap<String, Object> largest = null;
		for (HashMap<String, Object> row : rows) {
			BigDecimal p = (BigDecimal) row.get(percentKey);
			sum = sum.add(p);
			// The comparison is strict, so on a tie the earlier row stays the largest.
			if (largest == null || p.compareTo((BigDecimal) largest.get(percentKey)) > 0) {
				largest = row;
			}
		}
		// A zero sum means there is no data, and skipping it keeps the rows at 0 instead of giving
		// 100 to one of them. An empty list also ends here.
		if (sum.signum() != 0) {
			BigDecimal diff = new BigDecimal(100).subtract(sum);
			largest.put(percentKey, ((BigDecimal) largest.get(percentKey)).add(diff));
		}
		return rows;
	}

	/** The rows as one map of keyKey to valueKey */
	public static HashMap<String, Object> listToMap(List<HashMap<String, Object>> rows, String keyKey, String valueKey) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		for (HashMap<String, Object> row : rows) {
			// Keys go through String.valueOf, so a null key becomes "null". A repeated key keeps
			// the last row's value.
			map.put(String.valueOf(row.get(keyKey)), row.get(valueKey));
		}
		return map;
	}

	private static Calendar today() {
		// This is midnight in the JVM default zone, and every day and range in this class is local
		// to that zone.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c;
	}

	/** The first second of today plus offset days */
	private static long dayStart(int offset) {
		Calendar c = today();
		c.add(Calendar.DATE, offset);
		return c.getTimeInMillis() / 1000;
	}

	/** firstDay from the first second, lastDay the second before end */
	private static HashMap<String, Object> range(long first, long end) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("firstDay", first);
		// lastDay is the last second inside the range, so the next range starts at lastDay + 1.
		map.put("lastDay", end - 1);
		return map;
	}

	private static String[] days(int firstOffset, int day) {
		// day must not be negative, or the array allocation throws NegativeArraySizeException.
		String[] days = new String[day];
		for (int i = 0; i < day; i++) {
			days[i] = day(dayStart(firstOffset + i));
		}
		return days;
	}

	private static String day(long seconds) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000L));
	}
}
