package com.valratix.fubei.merchant.core;

import com.valratix.fubei.merchant.vo.AmountChangeAlipassVo;

import java.util.HashMap;
import java.util.List;

/**
 * Business circle balance, income and coupon queries; time bounds here are Integer, not the Long
 * used by the account book.
 */
public interface IBusinessCircleService {

	/**
	 * 根据uid查询优惠券余额
	 * @param uid
	 * @return
	 */
	public Integer getBalance(Integer uid);
	
	/**
	 * The type is a Byte code passed through as given.
	 */
	public Integer getMoneyByType(String token, Byte type);
	
	/**
	 * Pages the token's account changes; firstResult is the row offset and maxResults the page size.
	 */
	public List<AmountChangeAlipassVo> getTraceList(String token, int firstResult, int maxResults);
	
	/**
	 * 根据时间戳获取商圈收益
	 * @param token
	 * @param status
	 * @param type
	 * @param usersId
	 * @param agentAlipassId
	 * @return
	 */
	public Integer getTotalByStatusType(String token, Byte status, Byte type, Integer usersId, Integer agentAlipassId);
	
	/**
	 * Takes primitive int paging values, so a caller cannot pass null for them.
	 */
	public HashMap<String, Object> getMyMoney(String token, Integer uid, int firstResult, int maxResults);
	
	/**
	 * Same role as getTotalByStatusType but type is an int here, not a Byte.
	 */
	public Integer getTotalByStatusAndTimestamp(String token, Byte status, int type, Integer usersId, Integer agentAlipassId);
	
	/**
	 * day is the number of days, up to and including today, that the chart covers.
	 */
	List<HashMap<String, Object>> getCouponChart(String token, Byte status, Integer usersId, Integer day, Integer agentAlipassId);

	/**
	 * Only day is a primitive int; the rest are boxed.
	 */
	public Integer getCouponTotalByDay(String token, Byte status, Integer usersId, int day, Integer agentAlipassId);
	
	/**
	 * Takes the number of days for the daily totals and charts from the caller.
	 */
	public HashMap<String, Object> getMyCoupon(String token, Integer userId, Integer day);
	
	/**
	 * Takes a token and a uid with no time range.
	 */
	public HashMap<String, Object> getMyBusinessCircle (String token, Integer uid);
}
