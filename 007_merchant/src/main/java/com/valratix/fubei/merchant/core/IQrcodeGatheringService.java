package com.valratix.fubei.merchant.core;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * QR-code collection statistics; the first argument is an int merchantSign.
 */
public interface IQrcodeGatheringService {

	/**
	 * Per-day income; the three strings are currentTime, dayTime and period, in that order.
	 */
	HashMap<String, Object> getIncomeByDay(int merchantSign, String currentTime, String dayTime, String period);
	
	/**
	 * Income total for the same inputs as getIncomeByDay.
	 */
	BigDecimal getIncome(int merchantSign, String currentTime ,String dayTime, String period);
	
	/**
	 * Per-day transactions with the same arguments as getIncomeByDay.
	 */
	HashMap<String, Object> getTransactionByDay(int merchantSign, String currentTime, String dayTime, String period);
	
	/**
	 * Returns a Long count.
	 */
	Long getTransaction(int merchantSign, String currentTime, String dayTime, String period);

	/**
	 * Takes all its filters in one map, so the keys must match what the implementation reads.
	 */
	BigDecimal getTotalIncomeByTimestampInterval(HashMap<String, Object> map);
	
}
