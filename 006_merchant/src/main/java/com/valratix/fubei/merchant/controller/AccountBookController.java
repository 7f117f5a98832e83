/*
 * Serves a merchant's bill ("account book") records as JSON, resolving the caller from the access
 * token through the Login session cached in Redis and passing that session's token, role, uid and
 * store id to IAccountBookService. Both endpoints turn page and pageSize into a zero-based row
 * offset before calling the service. getMyAccountBook returns a list wrapped under "data".
 * getAccountBookMonth returns the service's own map with result and msg added.
 */
package com.valratix.fubei.merchant.controller;

import com.valratix.fubei.merchant.commons.CommonUtils;
import com.valratix.fubei.merchant.core.IAccountBookService;
import com.valratix.fubei.merchant.model.Login;

import java.util.ArrayList;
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
 *
 * @description:我的帐单控制类
 */
@Controller
@RequestMapping("/accountBook")
public class AccountBookController extends BaseController{
	/**
	 * Maps an access token to the cached Login session.
	 */
	@Resource
	private RedisTemplate<String, Login> redisTemplate;
	@Resource
	private IAccountBookService accountBookService;

	/**
	 * 后台获取商家的交易记录
	 */
	@ResponseBody
	@RequestMapping("/getMyAccountBook")
	public Map<String, Object> getAccountBook(@RequestParam("access_token") String accessToken,
											  @RequestParam() Integer type, @RequestParam(defaultValue = "1", required = false) Integer page,
											  @RequestParam(defaultValue = "15", required = false) Integer pageSize) {
		// The session is used without a null check, so an unknown token throws, and
		// BaseController's exception handler answers with result -100.
		Login login = redisTemplate.opsForValue().get(accessToken);
		HashMap<String, Object> resultMap = new HashMap<>();
		// Row offset for the service: page 2 with pageSize 15 gives 15, and the default page 1
		// gives 0.
		Integer firstResult = (page - 1) * pageSize;
		List<HashMap<String, Object>> myAccountBook = accountBookService.getMyAccountBook(login.getToken(),login.getRoleId(),login.getUid(),login.getStoreId(),type,null,firstResult,pageSize);
		resultMap.put("result", 200);
		resultMap.put("msg", "获取我的帐单成功！");
		// An empty or null result is replaced by an empty list, so "data" is always a JSON array.
		resultMap.put("data", CommonUtils.isEmpty(myAccountBook) ? new ArrayList<String>() : myAccountBook);
		return resultMap;
	}

	/**
	 * 我的帐单 按月获取帐单
	 */
	@ResponseBody
	@RequestMapping("/getAccountBookMonth")
	public Map<String, Object> getAccountBookMonth(@RequestParam("access_token") String accessToken,
												   @RequestParam() Integer type, @RequestParam(defaultValue = "1", required = false) Integer page,
												   @RequestParam(defaultValue = "15", required = false) Integer pageSize,
												   @RequestParam() String ym) {
		Login login = redisTemplate.opsForValue().get(accessToken);
		HashMap<String, Object> resultMap = new HashMap<>();
		//====start 从后台获取帐单=====
		Integer firstResult = (page - 1) * pageSize;
		// ym is passed through unchanged to select the month.
		HashMap<String, Object> accountBook = accountBookService.getAccountBook(login.getToken(),login.getRoleId(),login.getUid(),login.getStoreId(),type,ym,firstResult,pageSize);
		// On success the service's map is returned itself, so its keys sit at the top level beside
		// result and msg.
		if (CommonUtils.isNotEmpty(accessToken)) {
			accountBook.put("result", 200);
			accountBook.put("msg", "获得信息成功！");
			return accountBook;
		}

		//===end 从后台获取帐单=======
		resultMap.put("result", -100);
		resultMap.put("msg", "获得信息失败");
		return resultMap;
	}
}
