package com.valratix.fubei.merchant.core;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The data compass works on a period string plus an int type; some overloads add day, date or
 * dateType strings.
 */
public interface IDataCompassService {

	/**
	 * 获取日期区间内的当前运营者账户收益总金额
	 * @param type
	 * @param period
	 * @param day
	 * @return
	 */
	public BigDecimal getIncome(int type, String period, String day);
	
	/**
	 * Per-day income for the same inputs as getIncome, plus a date.
	 */
	public HashMap<String, Object> getIncomeByDay(int type, String period, String day, String date);
	
	/**
	 * Per-day transactions, matching getIncomeByDay.
	 */
	public HashMap<String, Object> getTransactionByDay(int type, String period, String day, String date);
	
	/**
	 * 根据日期区间获取当前商家卡券撤销金额、笔数
	 * @param type
	 * @param period
	 * @param day
	 * @param date
	 * @return
	 */
	public Map<String, Object> getCouponCompass(int type, String period, String day, String date);
	
	/**
	 * 获取日期区间内卡券撤销总笔数
	 * @param type
	 * @param period
	 * @param day
	 * @param date
	 * @return
	 */
	public int getCouponTotal(int type, String period, String day, String date);
	
	/**
	 * 根据日期区间按照卡券分类统计笔数
	 * @param type
	 * @param period
	 * @param day
	 * @param date
	 * @return
	 */
	public List<HashMap<String, Object>> getCouponCompassByType(int type, String period, String day, String date);
	
	/**
	 * 根据卡券模板id获取撤单卡券模板mark
	 * @param mer_temp_id
	 * @return
	 */
	public String getCouponTypeByTempId(String mer_temp_id);
	
	/**
	 * 商家数据罗盘，收益
	 * @param type
	 * @param period
	 * @return
	 */
	public HashMap<String, Object> getIncomeCompass(int type, String period);
	
	/**
	 * 商家数据罗盘，总收益
	 * @param type
	 * @param period
	 * @return
	 */
	public BigDecimal getIncomeTotal(int type, String period);
	
	/**
	 * 商家数据罗盘，营业额/交易额
	 * @param type
	 * @param period
	 * @return
	 */
	public HashMap<String, Object> getTransactionCompass(int type, String period);
	
	/**
	 * Two-argument overload; the three-argument one adds dateType.
	 */
	public int getTransactionTotal(int type, String period);
	
	/**
	 * 根据数据罗盘类型，获取罗盘数据
	 * @param type
	 * @param period
	 * @param dateType
	 * @return
	 */
	public HashMap<String, Object> getIncomeCompass(int type, String period, String dateType);
	
	/**
	 * 获取日期区间内的当前运营者账户收益总金额
	 * @param type
	 * @param period
	 * @param dateType
	 * @return
	 */
	public BigDecimal getIncomeTotal(int type, String period, String dateType);
	
	/**
	 * 根据数据罗盘类型，获取罗盘数据
	 * @param type
	 * @param period
	 * @param dateType
	 * @return
	 */
	public HashMap<String, Object> getTransactionCompass(int type, String period, String dateType);
	
	/**
	 * 根据日期区间获取当前运营者账户收益，不计算前端统计
	 * @param type
	 * @param period
	 * @param dateType
	 * @return
	 */
	public int getTransactionTotal(int type, String period, String dateType);
	
	/**
	 * 根据日期区间按照一天分组获取交易成功的收益
	 * @param token
	 * @param period
	 * @param type
	 * @return
	 */
	public List<HashMap<String, Object>> getSuccessIncomeByTimestamp(String token, String period, int type);
	
	/**
	 * 获取日期区间内的使用结业收益总金额
	 * @param token
	 * @param period
	 * @param type
	 * @return
	 */
	public BigDecimal getSuccessIncomeTotalIncome(String token, String period, int type);
	
	/**
	 * 根据日期区间获取成功订单
	 * 分组查询
	 * @param token
	 * @param period
	 * @param type
	 * @return
	 */
	public List<HashMap<String, Object>> getSuccessOrderCountByTimestamp(String token, String period, int type);
	
	/**
	 * 计算当前日期区间交易成功的订单总数
	 * @param token
	 * @param period
	 * @param type
	 * @return
	 */
	public Long getSuccessOrderTotalCountByTimestamp(String token, String period, int type);
	
	/**
	 * Works from a token only, while most compass methods use type and period.
	 */
	public HashMap<String, Object> getIncomeSourceDataCompass(String token, int type);
}
