package com.valratix.fubei.merchant.core;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The data compass works on an int day count plus a token; some overloads add store id or uid
 * strings.
 */
public interface IDataCompassService {

	/**
	 * 获取日期区间内的当前运营者账户收益总金额
	 * @param day
	 * @param storeId
	 * @param uid
	 * @return
	 */
	public BigDecimal getIncome(int day, String storeId, String uid);
	
	/**
	 * Per-day income for the same inputs as getIncome, plus a token.
	 */
	public HashMap<String, Object> getIncomeByDay(int day, String storeId, String uid, String token);
	
	/**
	 * Per-day transactions, matching getIncomeByDay.
	 */
	public HashMap<String, Object> getTransactionByDay(int day, String storeId, String uid, String token);
	
	/**
	 * 根据日期区间获取当前商家卡券撤销金额、笔数
	 * @param day
	 * @param storeId
	 * @param uid
	 * @param token
	 * @return
	 */
	public Map<String, Object> getCouponCompass(int day, String storeId, String uid, String token);
	
	/**
	 * 获取日期区间内卡券撤销总笔数
	 * @param day
	 * @param storeId
	 * @param uid
	 * @param token
	 * @return
	 */
	public int getCouponTotal(int day, String storeId, String uid, String token);
	
	/**
	 * 根据日期区间按照卡券分类统计笔数
	 * @param day
	 * @param storeId
	 * @param uid
	 * @param token
	 * @return
	 */
	public List<HashMap<String, Object>> getCouponCompassByType(int day, String storeId, String uid, String token);
	
	/**
	 * 根据卡券模板id获取撤单卡券模板mark
	 * @param tempId
	 * @return
	 */
	public String getCouponTypeByTempId(String tempId);
	
	/**
	 * 商家数据罗盘，收益
	 * @param day
	 * @param token
	 * @return
	 */
	public HashMap<String, Object> getIncomeCompass(int day, String token);
	
	/**
	 * 商家数据罗盘，总收益
	 * @param day
	 * @param token
	 * @return
	 */
	public BigDecimal getIncomeTotal(int day, String token);
	
	/**
	 * 商家数据罗盘，营业额/交易额
	 * @param day
	 * @param token
	 * @return
	 */
	public HashMap<String, Object> getTransactionCompass(int day, String token);
	
	/**
	 * Two-argument overload; the three-argument one adds storeId.
	 */
	public int getTransactionTotal(int day, String token);
	
	/**
	 * 根据数据罗盘类型，获取罗盘数据
	 * @param day
	 * @param storeId
	 * @param token
	 * @return
	 */
	public HashMap<String, Object> getIncomeCompass(int day, String storeId, String token);
	
	/**
	 * 获取日期区间内的当前运营者账户收益总金额
	 * @param day
	 * @param storeId
	 * @param token
	 * @return
	 */
	public BigDecimal getIncomeTotal(int day, String storeId, String token);
	
	/**
	 * 根据数据罗盘类型，获取罗盘数据
	 * @param day
	 * @param storeId
	 * @param token
	 * @return
	 */
	public HashMap<String, Object> getTransactionCompass(int day, String storeId, String token);
	
	/**
	 * 根据日期区间获取当前运营者账户收益，不计算前端统计
	 * @param day
	 * @param storeId
	 * @param token
	 * @return
	 */
	public int getTransactionTotal(int day, String storeId, String token);
	
	/**
	 * 根据日期区间按照一天分组获取交易成功的收益
	 * @param token
	 * @param storeId
	 * @param day
	 * @return
	 */
	public List<HashMap<String, Object>> getSuccessIncomeByTimestamp(String token, String storeId, int day);
	
	/**
	 * 获取日期区间内的使用结业收益总金额
	 * @param token
	 * @param storeId
	 * @param day
	 * @return
	 */
	public BigDecimal getSuccessIncomeTotalIncome(String token, String storeId, int day);
	
	/**
	 * 根据日期区间获取成功订单
	 * 分组查询
	 * @param token
	 * @param storeId
	 * @param day
	 * @return
	 */
	public List<HashMap<String, Object>> getSuccessOrderCountByTimestamp(String token, String storeId, int day);
	
	/**
	 * 计算当前日期区间交易成功的订单总数
	 * @param token
	 * @param storeId
	 * @param day
	 * @return
	 */
	public Long getSuccessOrderTotalCountByTimestamp(String token, String storeId, int day);
	
	/**
	 * Takes only a token and a day count, with no store filter, and splits the income by source.
	 */
	public HashMap<String, Object> getIncomeSourceDataCompass(String token, int day);
}
