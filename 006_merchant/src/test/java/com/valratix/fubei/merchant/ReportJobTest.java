/*
 * Checks the bills, data compass and business circle replies against merchant-seed.sql. Helpers
 * index JSON lists and compare money by value. Expected day labels are computed with FubeiUtils,
 * the same way the services compute their ranges.
 */
package com.valratix.fubei.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.valratix.fubei.merchant.commons.FubeiConstant;
import com.valratix.fubei.merchant.commons.FubeiUtils;

/** Bills, data compass and business circle */
public class ReportJobTest extends JobTestBase {

	/**
	 * Casts the JSON list and returns its i-th row as a map.
	 */
	private static Map<?, ?> at(Object list, int i) {
		return (Map<?, ?>) ((List<?>) list).get(i);
	}

	private static void assertMoney(String expected, Object actual) {
		// compareTo ignores scale, so 70 equals 70.00; going through toString lets both Integer
		// and Double replies parse.
		assertEquals(expected + " <> " + actual, 0, new BigDecimal(expected).compareTo(new BigDecimal(actual.toString())));
	}

	@Test
	public void billsGroupByMonthNewestFirstAndAMonthHasTotalsAndShares() throws Exception {
		List<?> months = (List<?>) call("/accountBook/getMyAccountBook", "AT-MANAGER", "type", "1").get("data");
		// Months come newest first: the current month, then March 2016.
		assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), at(months, 0).get("month"));
		assertEquals("2016-03", at(months, 1).get("month"));
		assertEquals("SP-MARCH", at(at(months, 1).get("data"), 0).get("orderNo"));

		Map<String, Object> march = call("/accountBook/getAccountBookMonth", "AT-MANAGER", "type", "2", "ym", "2016-03");
		// March holds one order of 70.
		assertEquals(1, march.get("totalOrder"));
		assertMoney("70", march.get("totalMoney"));
		Object chart = march.get("chart");
		// The chart rows hold shares of 30 and 70 percent; the third row carries a refund of 17.5.
		assertMoney("30", at(chart, 0).get("percent"));
		assertMoney("70", at(chart, 1).get("percent"));
		assertMoney("17.5", at(chart, 2).get("totalRefund"));
		assertMoney("17.5", at(chart, 2).get("percent"));

		// the owner (admin) sees every member recharge in the totals, as in the list
		Map<String, Object> recharges = call("/accountBook/getAccountBookMonth", "AT-BOSS", "type", "3", "ym", "2016-03");
		assertEquals(1, recharges.get("totalOrder"));
		assertMoney("100", recharges.get("totalMoney"));
	}

	@Test
	public void dataCompassFillsEveryDayOfTheRange() throws Exception {
		// getCalender(3) yields the three days before today, oldest first, so index 2 is yesterday
		// and today is left out.
		String[] days = FubeiUtils.getCalender(3);
		// the owner: successful finance rows of the stores asked for
		Map<String, Object> income = call("/dataCompass/getIncome", "AT-BOSS", "day", "3", "storeId", "1");
		assertMoney("40", income.get("total"));
		assertEquals(days[2], at(income.get("data"), 2).get("time"));
		assertMoney("40", at(income.get("data"), 2).get("total"));
		// A day with no rows still appears, with total 0.
		assertMoney("0", at(income.get("data"), 0).get("total"));
		assertEquals(2, at(call("/dataCompass/getTransaction", "AT-BOSS", "day", "3", "storeId", "1").get("data"), 2).get("total"));
		// a cashier: his own scan-pay and QR-code orders; today's order is outside the range
		Map<String, Object> own = call("/dataCompass/getIncome", "AT-CASHIER", "day", "3", "storeId", "1");
		assertMoney("5", own.get("total"));
		assertMoney("5", at(own.get("data"), 2).get("total"));

		Map<String, Object> coupon = call("/dataCompass/getCoupon", "AT-BOSS", "day", "3", "storeId", "1");
		assertEquals(2, coupon.get("total"));
		assertEquals(2, at(coupon.get("data"), 2).get("total"));

		// The income-source breakdown is refused to a manager.
		assertEquals("权限不足！", call("/dataCompass/getIncomeSource", "AT-MANAGER", "day", "3", "storeId", "1").get("msg"));
		Map<?, ?> total = (Map<?, ?>) call("/dataCompass/getIncomeSource", "AT-BOSS", "day", "3", "storeId", "1").get("total");
		// Three sources in all: 2 of 3 rounds to 66.67 and 1 of 3 to 33.33, which sum to 100.
		assertEquals(3, total.get("total"));
		assertMoney("66.67", at(total.get("data"), 0).get("percent"));
		assertMoney("33.33", at(total.get("data"), 1).get("percent"));
	}

	@Test
	public void businessCircleShowsMoneyCouponsAndTheCircle() throws Exception {
		Map<String, Object> money = call("/businessCircle/fubeiMoney", "AT-BOSS");
		// Whole amounts come back as JSON integers.
		assertEquals(500, money.get("balance"));
		assertEquals(300, money.get("totalPay"));
		assertEquals(1000, money.get("totalMoney"));
		// The newest money entry is from today and is labelled with the 今天 prefix.
		assertTrue(at(money.get("data"), 0).get("time").toString().startsWith("今天 "));

		Map<String, Object> coupon = call("/businessCircle/fubeiCoupon", "AT-BOSS", "day", "3");
		// Coupons are counted as sent, paid with and cancelled over the last 3 days.
		assertEquals(3, coupon.get("totalByCoupon"));
		assertEquals(2, coupon.get("totalByPay"));
		assertEquals(1, coupon.get("totalByCancel"));
		assertEquals(3, coupon.get("couponSendTotalByDay"));
		Object chart = coupon.get("couponChartBySend");
		// This chart includes today as its last point, labelled MM-dd; index 2 is today, 1
		// yesterday and 0 the day before.
		assertEquals(FubeiUtils.getDateStrByByOffsetDay(0).substring(5), at(chart, 2).get("time"));
		assertEquals(1, at(chart, 2).get("total"));
		assertEquals(2, at(chart, 1).get("total"));
		assertEquals(0, at(chart, 0).get("total"));

		Map<String, Object> circle = call("/businessCircle/fubeiBusinessCircle", "AT-BOSS");
		assertEquals("西湖商圈", circle.get("name"));
		// The logo gets the LOGO_IMAGE_SERVER prefix from merchant.properties.
		assertEquals(FubeiConstant.LOGO_IMAGE_SERVER + "circle.png", circle.get("logo"));
		assertEquals("2016-01-01", circle.get("startdate"));
		// hasdate may arrive as an Integer or a Double, so it is compared as a double.
		assertEquals(10.0, ((Number) circle.get("hasdate")).doubleValue(), 0);
		assertEquals(2, circle.get("userTotal"));
		assertEquals(3, circle.get("couponTotal"));
	}
}
