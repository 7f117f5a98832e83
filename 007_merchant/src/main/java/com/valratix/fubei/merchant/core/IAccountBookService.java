package com.valratix.fubei.merchant.core;

import com.valratix.fubei.merchant.vo.AccountBookVo;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

/**
 * Bill queries per payment channel; each channel has a paged list, a money total and a count that
 * take the same user and store filters and time range.
 */
public interface IAccountBookService {

	/** 账单查询*/
	public HashMap<String, Object> getAccountBook(String token, Integer roleId, Integer uid, String storeId, int type, String time, Integer firstResult, Integer maxResults);
	
	/**
	 * Takes the same parameters as getAccountBook, in the same order, but returns the rows grouped
	 * by month.
	 */
	public List<HashMap<String,Object>> getMyAccountBook(String token, Integer roleId, Integer uid, String storeId, int type, String time, Integer firstResult, Integer maxResults);
	
	/** 二维码 */
	public List<AccountBookVo> getTwoDimensionalOrder(String token, Integer uid, List<Integer> storeId, Long startTime, Long endTime, Integer firstResult, Integer maxResults);
	
	/**
	 * The int selectType comes first here, before the token, unlike the list and count methods for
	 * the same channel.
	 */
	public BigDecimal getTwoDimensionalTotalMoney(int selectType, String token, Integer uid, List<Integer> storeId, Long startTime, Long endTime);
	
	/**
	 * Uses the same filters as the paged list but with no paging, so it counts across all pages.
	 */
	public Long getTwoDimensionalCount(String token, Integer uid, List<Integer> storeId, Long startTime, Long endTime);
	
	/** 扫码付 */
	public List<AccountBookVo> getScanCodeOrder(String token, Integer uid, List<Integer> storeId, Long startTime, Long endTime, Integer firstResult, Integer maxResults);
	
	/**
	 * Same parameter layout as the QR-code total above.
	 */
	public BigDecimal getScanCodeTotalMoney(int selectType, String token, Integer uid, List<Integer> storeId, Long startTime, Long endTime);
	
	/**
	 * Count over the same filters as getScanCodeOrder, without paging.
	 */
	public Long getScanCodeCount(String token, Integer uid, List<Integer> storeId, Long startTime, Long endTime);
	
	/** 会员充值 */
	public List<AccountBookVo> getMemberRecharge(String token, List<Integer> uid, Long startTime, Long endTime, Integer firstResult, Integer maxResults, boolean isAdmin);
	
	/**
	 * Member recharge methods take a list of user ids (uid) instead of a single uid and store list.
	 */
	public BigDecimal getMemberRechargeTotalMoney(int selectType, String token, List<Integer> uid, Long startTime, Long endTime);
	
	/**
	 * Counts with no paging, unlike getMemberRecharge.
	 */
	public Long getMemberRechargeCount(String token, List<Integer> uid, Long startTime, Long endTime); 
	
	/** 会员支付 */
	public List<AccountBookVo> getMemberPay(String token, List<Integer> uid, Long startTime, Long endTime, Integer firstResult, Integer maxResults, boolean isAdmin);
	
	/**
	 * Member pay methods also filter by a list of user ids (uid), with no store list.
	 */
	public BigDecimal getMemberPayTotalMoney(int selectType, String token, List<Integer> uid, Long startTime, Long endTime);
	
	/**
	 * Count for the getMemberPay filters, across all pages.
	 */
	public Long getMemberPayCount(String token, List<Integer> uid, Long startTime, Long endTime);
	
	/** 家*/
	public List<HashMap<String, Object>> getChart(String token, Integer uid, List<Integer> stores, Long startTime, Long endTime, List<Integer> ids);
}
