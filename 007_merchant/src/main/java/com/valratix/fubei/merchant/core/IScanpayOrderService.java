package com.valratix.fubei.merchant.core;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Scan-pay statistics with the same four-argument layout as IQrcodeGatheringService.
 */
public interface IScanpayOrderService {

	/**
	 * Per-day income over day days, filtered by the comma-separated storeId, uid and token.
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
