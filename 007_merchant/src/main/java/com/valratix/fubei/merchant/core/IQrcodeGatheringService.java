package com.valratix.fubei.merchant.core;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * QR-code collection statistics; the first argument is an int day count.
 */
public interface IQrcodeGatheringService {

	/**
	 * Per-day income; the three strings are storeId (comma-separated), uid and token, in that order.
	 */
	HashMap<String, Object> getIncomeByDay(int day, String storeId, String uid, String token);
	
	/**
	 * Income total for the same inputs as getIncomeByDay.
	 */
	BigDecimal getIncome(int day, String storeId ,String uid, String token);
	
	/**
	 * Per-day transactions with the same arguments as getIncomeByDay.
	 */
	HashMap<String, Object> getTransactionByDay(int day, String storeId, String uid, String token);
	
	/**
	 * Returns a Long count.
	 */
	Long getTransaction(int day, String storeId, String uid, String token);

	/**
	 * Takes its filters in one map, but the implementation ignores it and returns null.
	 */
	BigDecimal getTotalIncomeByTimestampInterval(HashMap<String, Object> param);
	
}
