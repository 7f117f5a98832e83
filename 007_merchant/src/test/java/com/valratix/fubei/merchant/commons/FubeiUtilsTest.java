/*
 * Checks the date and percentage helpers of FubeiUtils against both the current clock and fixed
 * inputs. The tests cover day calendars ending yesterday or today, the second ranges that cover
 * them, the current week and month ranges, two-place percentages with the last-entry correction,
 * and zero-filling of per-day lists. Most expected values are computed through FubeiUtils itself,
 * so the tests pin how its helpers agree with each other rather than fixed dates.
 */
package com.valratix.fubei.merchant.commons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class FubeiUtilsTest {

	/**
	 * Formats unix seconds as a local calendar day. The value is multiplied by 1000 because
	 * SimpleDateFormat.format treats a number as epoch milliseconds.
	 */
	private static String day(long seconds) {
		return new SimpleDateFormat("yyyy-MM-dd").format(seconds * 1000L);
	}

	/**
	 * Builds a map shaped like a per-day result row, with time and total keys, so equals can
	 * compare whole rows.
	 */
	private static HashMap<String, Object> row(String time, Object total) {
		HashMap<String, Object> row = new HashMap<String, Object>();
		row.put("time", time);
		row.put("total", total);
		return row;
	}

	@Test
	public void calendarsEndYesterdayOrTodayAndRangesCoverThemExactly() {
		String today = FubeiUtils.getDateStrByByOffsetDay(0);
		// getCalender(3) must hold the three days before today, oldest first, and must not include
		// today.
		assertArrayEquals(new String[] { FubeiUtils.getDateStrByByOffsetDay(-3), FubeiUtils.getDateStrByByOffsetDay(-2),
				FubeiUtils.getDateStrByByOffsetDay(-1) }, FubeiUtils.getCalender(3));
		// getCalenderWithToday(3) shifts the same window forward one day, so today sits at index
		// 2.
		String[] withToday = FubeiUtils.getCalenderWithToday(3);
		assertEquals(today, withToday[2]);
		assertEquals(FubeiUtils.getDateStrByByOffsetDay(-2), withToday[0]);

		HashMap<String, Object> range = FubeiUtils.getTimeByFirstLast(3);
		// firstDay and lastDay are unix seconds. The range must start at midnight of the earliest
		// calendar day and end at 23:59:59 of the last one.
		long first = (Long) range.get("firstDay"), last = (Long) range.get("lastDay");
		assertEquals(FubeiUtils.getDateStrByByOffsetDay(-3) + " 00:00:00", FubeiUtils.getDateStrByLong(first + ""));
		assertEquals(FubeiUtils.getDateStrByByOffsetDay(-1) + " 23:59:59", FubeiUtils.getDateStrByLong(last + ""));

		range = FubeiUtils.getTimeByFirstLastWithToday(3);
		assertEquals(withToday[0] + " 00:00:00", FubeiUtils.getDateStrByLong(range.get("firstDay") + ""));
		assertEquals(today + " 23:59:59", FubeiUtils.getDateStrByLong(range.get("lastDay") + ""));
		// A one-day window ending today must equal the map from getTodayTimestamp, which ties the
		// two helpers together.
		assertEquals(FubeiUtils.getTimeByFirstLastWithToday(1), FubeiUtils.getTodayTimestamp());
	}

	@Test
	public void weekStartsOnMondayAndMonthOnTheFirstBothHoldingNow() {
		long now = FubeiUtils.getNowTime();
		HashMap<String, Object> week = FubeiUtils.getWeekTimestamp();
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis((Long) week.get("firstDay") * 1000L);
		assertEquals(Calendar.MONDAY, c.get(Calendar.DAY_OF_WEEK));
		// A week spans 7*24*3600-1 = 604799 seconds from its first second to its last. The
		// 3600-second tolerance absorbs a daylight-saving shift inside the week.
		assertEquals(7 * 24 * 3600 - 1, (Long) week.get("lastDay") - (Long) week.get("firstDay"), 3600);
		assertTrue((Long) week.get("firstDay") <= now && now <= (Long) week.get("lastDay"));

		HashMap<String, Object> month = FubeiUtils.getMonthTimestamp();
		assertTrue(day((Long) month.get("firstDay")).endsWith("-01"));
		// One second past lastDay must fall on the first of a month, which proves lastDay is the
		// final second of its month.
		assertTrue(day((Long) month.get("lastDay") + 1).endsWith("-01"));
		assertTrue((Long) month.get("firstDay") <= now && now <= (Long) month.get("lastDay"));
	}

	@Test
	public void percentsRoundToTwoPlacesSumTo100AndAreZeroForAZeroTotal() {
		assertEquals(new BigDecimal("30.00"), FubeiUtils.getPercent(new BigDecimal("30.00"), new BigDecimal("100.00")));
		// 2 of 3 is 66.666..., which must come back rounded to two places as 66.67.
		assertEquals(new BigDecimal("66.67"), FubeiUtils.getPercent(new BigDecimal(2), new BigDecimal(3)));
		// A zero total must give zero instead of failing on division by zero.
		assertEquals(0, FubeiUtils.getPercent(new BigDecimal(5), BigDecimal.ZERO).signum());

		List<HashMap<String, Object>> rows = Arrays.asList(new HashMap<String, Object>(), new HashMap<String, Object>(), new HashMap<String, Object>());
		// These add up to 100.01. The assertions below require the correction to bring the sum
		// back to 100.00 by lowering the second entry to 33.33 while the third stays 33.34.
		BigDecimal[] percents = { new BigDecimal("33.33"), new BigDecimal("33.34"), new BigDecimal("33.34") };
		for (int i = 0; i < 3; i++) {
			rows.get(i).put("percent", percents[i]);
		}
		FubeiUtils.checkAndUpdatePercent(rows, "percent");
		assertEquals(new BigDecimal("33.33"), rows.get(0).get("percent"));
		assertEquals(new BigDecimal("33.33"), rows.get(1).get("percent"));
		assertEquals(new BigDecimal("33.34"), rows.get(2).get("percent"));

		List<HashMap<String, Object>> none = Arrays.asList(new HashMap<String, Object>());
		// A lone zero percent must stay zero rather than being pushed up to 100.
		none.get(0).put("percent", FubeiUtils.getPercent(BigDecimal.ZERO, BigDecimal.ZERO));
		assertEquals(0, ((BigDecimal) FubeiUtils.checkAndUpdatePercent(none, "percent").get(0).get("percent")).signum());
	}

	@Test
	public void dayListsAreFilledWithZeroInCalendarOrder() {
		String[] days = { "2016-03-04", "2016-03-05", "2016-03-06" };
		HashMap<String, Object> found = row("2016-03-05", new BigDecimal("12.50"));
		// The 2016-03-01 row lies outside days and must be dropped. The two days with no row must
		// each get a new row with total 0.
		List<HashMap<String, Object>> full = FubeiUtils.mapListFullZero(Arrays.asList(row("2016-03-01", 9), found), days, "time", "total");
		assertEquals(3, full.size());
		assertEquals(row("2016-03-04", 0), full.get(0));
		// assertSame shows that a matching input row is reused as it is, not copied.
		assertSame(found, full.get(1));
		assertEquals(row("2016-03-06", 0), full.get(2));
	}
}
