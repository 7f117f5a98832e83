package com.valratix.fubei.merchant.core;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Scan-pay statistics with the same four-argument layout as IQrcodeGatheringService.
 */
public interface IScanpayOrderService {

	/**
	 * tokenRedis is passed in as a String, not the login token type used elsewhere.
	 */
	public HashMap<String, Object> getIncomeByDay(int day, String storeId, String uid, String token);
	
	public BigDecimal getIncome(int day, String storeId, String uid, String token);
	
	/**
	 * Same inputs as getIncomeByDay.
	 */
	public HashMap<String, Object> getTransactionByDay(int day, String storeId, String uid, String token);
	
	/**
	 * Returns a Long count.
	 */
	public Long getTransaction(int day, String storeId, String uid, String token);

}
