package com.valratix.fubei.merchant.core;

import com.valratix.fubei.merchant.model.Users;

import java.math.BigDecimal;

/**
 * Cashier account operations, keyed by admin id or cashier id.
 */
public interface ICashiersService {

	/**
	 * token is a String and dateType an int code: 1 today, 2 this week, 3 this month.
	 */
	BigDecimal getIncomeTotalByTimestampInterval(Integer uid, String token, int dateType) ;

	boolean addCashiers(Users cashiers);

	/**
	 * Takes only an id, so the new status is not passed in.
	 */
	boolean updateCashierStatus(Integer id);

	String getStatusById(Integer id);

	boolean isCashiers(Integer id);

}
