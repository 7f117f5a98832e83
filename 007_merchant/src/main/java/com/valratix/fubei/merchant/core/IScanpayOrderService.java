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
	public HashMap<String, Object> getIncomeByDay(int totalInt, String tokenRedis, String dateNow, String currentDate);
	
	public BigDecimal getIncome(int totalInt, String tokenRedis, String dateNow, String currentDate);
	
	/**
	 * Same inputs as getIncomeByDay.
	 */
	public HashMap<String, Object> getTransactionByDay(int totalInt, String tokenRedis, String dateNow, String currentDate);
	
	/**
	 * Returns a Long count.
	 */
	public Long getTransaction(int totalInt, String tokenRedis, String dateNow, String currentDate);

}
