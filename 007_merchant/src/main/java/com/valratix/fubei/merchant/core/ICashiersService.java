package com.valratix.fubei.merchant.core;

import com.valratix.fubei.merchant.model.Users;

import java.math.BigDecimal;

/**
 * Cashier account operations, keyed by admin id or cashier id.
 */
public interface ICashiersService {

	/**
	 * period is a String and type an int code, as in the data compass methods.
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
