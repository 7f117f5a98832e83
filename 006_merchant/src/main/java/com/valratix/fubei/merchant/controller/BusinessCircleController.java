/*
 * Exposes three Fubei business-circle queries: coin balance, general coupons and the merchant's
 * business circle. Each one resolves the Login from Redis by access token and prefills a failure
 * map. It then calls IBusinessCircleService with the session token and uid. When the service
 * returns a non-empty map, that map is returned with result 200 and a message added, so its own
 * keys reach the client. Otherwise the prefilled failure map is returned.
 */
package com.valratix.fubei.merchant.controller;

import com.valratix.fubei.merchant.commons.CommonUtils;
import com.valratix.fubei.merchant.core.IBusinessCircleService;
import com.valratix.fubei.merchant.core.IUsersService;
import com.valratix.fubei.merchant.model.Login;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 *
 * @description:付呗商圈控制类
 */
@Controller
@RequestMapping("/businessCircle")
public class BusinessCircleController extends BaseController{
	/**
	 * Provides all three queries.
	 */
	@Resource
	private IBusinessCircleService businessCircleServiceImpl;
	@Resource
	private IUsersService usersServiceImpl;
	@Resource
	private RedisTemplate<String, Login> redisTemplate;

	/** 付呗币 */
	@ResponseBody
	@RequestMapping("/fubeiMoney")
	public Map<String, Object> fubeiMoney(@RequestParam("access_token") String accessToken,
										  @RequestParam(defaultValue = "1") Integer pages,
										  @RequestParam(defaultValue = "15") Integer maxResults) {
		// Without a null check, an unknown token throws and is answered by BaseController's
		// handler.
		Login login = redisTemplate.opsForValue().get(accessToken);
		HashMap<String, Object> returnMap = new HashMap<>();
		returnMap.put("result", -100);
		returnMap.put("msg", "获取付呗币信息失败！");
		// Offset from page number: pages 3 and maxResults 15 give 30.
		HashMap<String, Object> myMoney = businessCircleServiceImpl.getMyMoney(login.getToken(),login.getUid(),(pages - 1) * maxResults, maxResults);
		// Counts as success only when the service map is non-empty; otherwise the generic failure
		// is returned.
		if(CommonUtils.isNotEmpty(myMoney)){
			myMoney.put("result", 200);
			myMoney.put("msg", "获取付呗信息成功！");
			return myMoney;
		}
		return returnMap;
	}

	/** 我的通用券 */
	@ResponseBody
	@RequestMapping("/fubeiCoupon")
	public Map<String, Object> fubeiCoupon(@RequestParam("access_token") String accessToken,@RequestParam("day") Integer day) {
		Login login = redisTemplate.opsForValue().get(accessToken);
		HashMap<String, Object> returnMap = new HashMap<>();
		returnMap.put("result", -100);
		returnMap.put("msg", "获取我的通用券信息失败！");
		// day is passed to the service unchanged.
		HashMap<String, Object> myCoupon = businessCircleServiceImpl.getMyCoupon(login.getToken(),login.getUid(),day);
		if(CommonUtils.isNotEmpty(myCoupon)){
			myCoupon.put("result", 200);
			myCoupon.put("msg", "获取我的通用券信息成功！");
			return myCoupon;
		}
		return returnMap;
	}

	/** 付呗商圈 */
	@ResponseBody
	@RequestMapping("/fubeiBusinessCircle")
	public Map<String, Object> fubeiBusinessCircle(@RequestParam("access_token") String accessToken) {
		Login login = redisTemplate.opsForValue().get(accessToken);
		HashMap<String, Object> returnMap = new HashMap<>();
		returnMap.put("result", -100);
		// This failure text tells the merchant to buy general coupons in the back office first,
		// and it is shown whenever the service returns nothing.
		returnMap.put("msg", "请商家先登录后台购买通用券，然后才能查看商圈！");
		HashMap<String, Object> myBusinessCircle = businessCircleServiceImpl.getMyBusinessCircle(login.getToken(),login.getUid());
		if(CommonUtils.isNotEmpty(myBusinessCircle)){
			myBusinessCircle.put("result", 200);
			myBusinessCircle.put("msg", "获取商圈信息成功！");
			return myBusinessCircle;
		}
		return returnMap;
	}
}
