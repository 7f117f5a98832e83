/*
 * Checks TimeUtils month ranges and newest-first month ordering on fixed dates, reading the range
 * ends back through getDateStrByLong.
 */
package com.valratix.fubei.merchant.commons;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class TimeUtilsTest {

	@Test
	public void monthRangeRunsFromItsFirstToItsLastSecond() {
		// 2016 is a leap year, so the February range must end on the 29th.
		HashMap<String, Object> feb = TimeUtils.getMonthFristAndLast("2016-02");
		assertEquals("2016-02-01 00:00:00", TimeUtils.getDateStrByLong(feb.get("startTime") + ""));
		assertEquals("2016-02-29 23:59:59", TimeUtils.getDateStrByLong(feb.get("endTime") + ""));
		// December checks that advancing the month rolls correctly into the next year.
		HashMap<String, Object> dec = TimeUtils.getMonthFristAndLast("2015-12");
		assertEquals("2015-12-31 23:59:59", TimeUtils.getDateStrByLong(dec.get("endTime") + ""));
	}

	@Test
	public void monthsSortNewestFirst() {
		// The duplicate 2016-03 checks that equal months compare as 0 and that both copies remain
		// after sorting.
		List<String> months = new ArrayList<String>(Arrays.asList("2016-03", "2015-12", "2016-10", "2016-03"));
		Collections.sort(months, TimeUtils::timesCompareToYM);
		assertEquals(Arrays.asList("2016-10", "2016-03", "2016-03", "2015-12"), months);
	}
}
