/*
 * Serves dashboard statistics for income, transaction counts, coupon redemptions and income
 * sources as JSON maps. Each handler reads the caller's Login from Redis by access_token, and the
 * Login's token then keys every service query. For income, transactions and coupons, a caller
 * whose parent id is "0" or who is a store manager gets store-wide figures, and any other caller
 * gets figures for their own uid. Responses start as a failure map whose "result" is the string
 * "-100". They gain an integer 200 only when the service returns data.
 */
package com.valratix.fubei.merchant.controller;

import com.valratix.fubei.merchant.commons.CommonUtils;
import com.valratix.fubei.merchant.core.IDataCompassService;
import com.valratix.fubei.merchant.core.IUsersService;
import com.valratix.fubei.merchant.model.Login;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 数据罗盘
 *
 */
@Controller
@RequestMapping(value = "/dataCompass")
public class DataCompassController extends BaseController{

	/**
	 * Source of every figure these endpoints return; the controller only picks the scope and adds
	 * status keys.
	 */
	@Resource
	private IDataCompassService dataCompassService;
	@Resource
	private IUsersService userService;
	/**
	 * Maps an access token to the logged-in session; the handlers here only read from it.
	 */
	@Resource
	private RedisTemplate<String,Login> redisTemplate;
	
	
	/**
	 * 收入数据罗盘
	 * @param accessToken 登录信息
	 * @param day 时间范围
	 */
	@RequestMapping(value = "/getIncome")
	@ResponseBody
	public Map<String, Object> getIncome(@RequestParam(value = "access_token") String accessToken,@RequestParam int day,
			@RequestParam String storeId) {
		// Failure response returned unchanged when the service yields nothing.
		HashMap<String, Object> returnMap = new HashMap<String,Object>();
		returnMap.put("result", "-100");
		returnMap.put("msg", "获取收入数据罗盘失败！");
		Login login = redisTemplate.opsForValue().get(accessToken);
		String uid = login.getUid().toString();
		String parentId = userService.getParentIdById(login.getUid().toString());
		// Store-wide branch: queries take storeId and the token but no uid.
		if("0".equals(parentId) || userService.isStoreManager(login.getUid())){
			List<HashMap<String, Object>> list = dataCompassService.getSuccessIncomeByTimestamp(login.getToken(), storeId, day);
			BigDecimal successTotalIncome = dataCompassService.getSuccessIncomeTotalIncome(login.getToken(), storeId, day);
			// Either part is enough for success, so "data" may be null while "total" is set, or
			// the reverse.
			if(CommonUtils.isNotEmpty(list) || CommonUtils.isNotEmpty(successTotalIncome)){
				returnMap.put("result", 200);
				returnMap.put("msg", "请求成功");
				returnMap.put("data", list);
				// setScale(2) with no rounding mode pads 12.5 to 12.50, but it throws
				// ArithmeticException when a total would need rounding, for example 1.005.
				returnMap.put("total", CommonUtils.isEmpty(successTotalIncome) ? new BigDecimal("0") : successTotalIncome.setScale(2));
			}
			return returnMap;
		}
			// Per-user branch: the service's map becomes the response itself, so it must be
			// mutable for the status keys added below.
			HashMap<String, Object> incomeByDay = dataCompassService.getIncomeByDay(day, storeId,uid,login.getToken());
			if(CommonUtils.isNotEmpty(incomeByDay)){
				incomeByDay.put("result", 200);
				incomeByDay.put("msg", "请求成功！");
			}else{
				// A null or empty per-day result falls back to the failure map.
				return returnMap;
			}
			return incomeByDay;
	}
	
	/**
	 * 交易笔数数据罗盘
	 * @param day 时间范围
	 */
	@RequestMapping(value = "/getTransaction")
	@ResponseBody
	public Map<String, Object> getTransaction(@RequestParam(value = "access_token") String accessToken,@RequestParam int day,
			@RequestParam String storeId) {
		HashMap<String, Object> returnMap = new HashMap<>();
		returnMap.put("result", "-100");
		returnMap.put("msg", "获取交易笔数数据罗盘失败！");
		Login login = redisTemplate.opsForValue().get(accessToken);
		String uid = login.getUid().toString();
		String parentId = userService.getParentIdById(login.getUid().toString());
		if("0".equals(parentId) || userService.isStoreManager(login.getUid())){
			List<HashMap<String, Object>> list = dataCompassService.getSuccessOrderCountByTimestamp(login.getToken(), storeId, day);
			// Despite its name, this holds the total count of successful orders, not an amount.
			Long successTotalIncome = dataCompassService.getSuccessOrderTotalCountByTimestamp(login.getToken(), storeId, day);
			// Same either-or rule as the income endpoint.
			if(CommonUtils.isNotEmpty(list) || CommonUtils.isNotEmpty(successTotalIncome)){
				returnMap.put("result", 200);
				returnMap.put("msg", "请求成功！");
				returnMap.put("data", list);
				// A missing count is reported as 0 rather than null.
				returnMap.put("total", CommonUtils.isEmpty(successTotalIncome) ? 0l : successTotalIncome);
			}
			return returnMap;
		}
			// Per-user branch, shaped like the income one.
			HashMap<String, Object> transactionByDay = dataCompassService.getTransactionByDay(day, storeId,uid,login.getToken());
			if(CommonUtils.isNotEmpty(transactionByDay)){
				transactionByDay.put("result", 200);
				transactionByDay.put("msg", "请求成功！");
			}else{
				return returnMap;
			}
			return transactionByDay;
	}
	
	/**
	 * 核销笔数数据罗盘
	 * @param day 时间范围
	 */
	@RequestMapping(value = "/getCoupon")
	@ResponseBody
	public Map<String, Object> getCoupon(@RequestParam(value = "access_token") String accessToken,@RequestParam int day,
			@RequestParam String storeId) {
		HashMap<String, Object> returnMap = new HashMap<String,Object>();
		returnMap.put("result", "-100");
		returnMap.put("msg", "获取核销笔数数据罗盘失败！");
		Login login = redisTemplate.opsForValue().get(accessToken);
		String uid = login.getUid().toString();
		String parentId = userService.getParentIdById(login.getUid().toString());
		if("0".equals(parentId) || userService.isStoreManager(login.getUid())){
			// A null uid widens the coupon queries to the whole store; one pair of calls serves
			// both scopes.
			uid = null;
		}
			Map<String, Object> couponCompass = dataCompassService.getCouponCompass(day,storeId,uid,login.getToken());
			List<HashMap<String, Object>> couponCompassByType = dataCompassService.getCouponCompassByType(day,storeId,uid,login.getToken());
			// Unlike income and transactions, both the summary and the per-type list must be
			// non-empty; otherwise the failure map is returned.
			if(CommonUtils.isNotEmpty(couponCompass) && CommonUtils.isNotEmpty(couponCompassByType)){
				couponCompass.put("typeData", couponCompassByType);
				couponCompass.put("result", 200);
				couponCompass.put("msg", "请求成功！");
			}else{
				return returnMap;
			}
			return couponCompass;
	}
	
	/**
	 * 	探索：优惠来源核销、收入来源、交易笔数数据
	 * @param day 时间范围
	 */
	@RequestMapping(value = "/getIncomeSource")
	@ResponseBody
	public Map<String, Object> getIncomeSource(@RequestParam(value = "access_token") String accessToken,@RequestParam int day,
			@RequestParam String storeId) {
		Login login = redisTemplate.opsForValue().get(accessToken);
		Integer roleId = login.getRoleId();
		// Only roleId 0 may explore, and a missing roleId is rejected too; here the failure
		// "result" is the integer -100.
		if(CommonUtils.isEmpty(roleId) || 0 != roleId){
			HashMap<String, Object> resultMap = new HashMap<>();
			resultMap.put("result", -100);
			resultMap.put("msg", "权限不足！");
			return resultMap;
		}
			// storeId is not used, and the service map is returned with result 200 without an
			// emptiness check.
			HashMap<String, Object> transactionCompass = dataCompassService.getIncomeSourceDataCompass(login.getToken(),day);
			transactionCompass.put("result", 200);
			return transactionCompass;
	}
	
	
	
}
