/*
 * Handles group-buying coupon redemption and redemption history. cancel checks the session, finds
 * the merchant's bound group-buying account of the given type, asks ICouponService to redeem the
 * code, and on success stores a redemption record through IGroupCancelService. It reports success
 * only when that record is saved. getCouponRecord pages a uid's records and computes a total page
 * count. getCouponRecordList returns the service's coupon list unfiltered.
 */
package com.valratix.fubei.merchant.controller;

import com.valratix.fubei.merchant.commons.CommonUtils;
import com.valratix.fubei.merchant.core.ICouponService;
import com.valratix.fubei.merchant.core.IGroupAccountService;
import com.valratix.fubei.merchant.core.IGroupCancelService;
import com.valratix.fubei.merchant.model.GroupAccount;
import com.valratix.fubei.merchant.model.Login;
import com.valratix.fubei.merchant.vo.CouponCancelVo;
import com.valratix.fubei.merchant.vo.CouponRecordVo;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/** 
 *  
 * @description:卡券核销
 */ 
@Controller
@RequestMapping("/coupon")
public class CouponController extends BaseController{
	/**
	 * Maps access tokens to Login sessions.
	 */
	@Resource
	private RedisTemplate<String,Login> redisTemplate;
	@Resource
	private IGroupAccountService groupAccountService;
	@Resource
	private ICouponService couponService;
	@Resource
	private IGroupCancelService groupCancelService;
	
	/**
	 * 外团券核销<br>
	 * @Param：<br>
	 * 	code		卡券码<br>
	 *  accessToken
	 *  type		外团帐号类型
	 * @return
	 * @throws ParseException 
	 */
	@RequestMapping(value="/cancel",produces = "application/json;charset=UTF-8" ,method = RequestMethod.POST ) 
	@ResponseBody
	public Map<String, Object> cancel(@RequestParam String code,@RequestParam("access_token") String accessToken,@RequestParam String type) throws ParseException{
		// The default failure is kept when login, account lookup or the service result is empty.
		Map<String,Object> returnMap = new HashMap<>();
		returnMap.put("result", -100);
		returnMap.put("msg", "卡券核销失败！");

		Login login = redisTemplate.opsForValue().get(accessToken);
		// Unlike the other endpoints here, a missing session gives a failure response instead of
		// an exception.
		if(CommonUtils.isNotEmpty(login)){	//用户是否登录
			// The account is looked up by the session token and the account type named by the
			// client.
			GroupAccount groupAccount = groupAccountService.getGroupAccountByToken(login.getToken(),type);
			if(CommonUtils.isNotEmpty(groupAccount)){	//用户是否绑定该类型的外团帐号
				Map<String, Object> couponCancel = couponService.couponCancel(groupAccount, code);
				if(CommonUtils.isNotEmpty(couponCancel)){
					// The service map must hold a Boolean under "result"; its value decides
					// success.
					if((boolean)couponCancel.get("result")){
						//===start 核销成功 记录外团核销===
						CouponCancelVo vo = (CouponCancelVo) couponCancel.get("coupon");
						// The record is written only after redemption succeeds. If writing returns
						// false, the generic failure message is returned.
						boolean addGroupCancelRecond = groupCancelService.addGroupCancelRecond(login,groupAccount,vo,code);
						if(addGroupCancelRecond){
							returnMap.put("result", 200);
							returnMap.put("msg", "卡券核销成功！");
							return returnMap;
						}
						//=== end 核销成功 记录外团核销===
					}else{
						// On failure the service's own msg is appended to the reason.
						returnMap.put("msg","[外团核销失败]原因："+couponCancel.get("msg"));
					}
				}
			}else{
				returnMap.put("msg", "没有绑定该类型的外团帐号！");
			}
		}
		return returnMap;
	}
	
	@RequestMapping(value="/getCouponRecord",produces = "application/json;charset=UTF-8" ,method = RequestMethod.POST ) 
	@ResponseBody
	public Map<String, Object> getCouponRecord(@RequestParam("access_token") String accessToken,@RequestParam(defaultValue = "15") int pageSize,@RequestParam(value="page",defaultValue = "1") int pageNum){
		Map<String,Object> returnMap = new HashMap<>();
		returnMap.put("result", -100);
		returnMap.put("msg", "获取卡券核销记录失败！");
		
		Login login = redisTemplate.opsForValue().get(accessToken);
		if(CommonUtils.isEmpty(login)){
			returnMap.put("msg", "请先登陆！");
			return returnMap;
		}
		
		// Offset and page size are passed to the service as strings: page 2 with size 15 gives
		// "15" and "15".
		String firstResult=((pageNum-1)*pageSize)+"";
		String maxResults=pageSize+"";
		List<CouponRecordVo> recordList = groupCancelService.getCouponRecordVolListByUidPage(login.getUid(),firstResult, maxResults);
		// An empty page is reported as "no records" with result -100.
		if(CommonUtils.isEmpty(recordList)){
			returnMap.put("msg", "没有卡券记录！");
			return returnMap;
		}
		returnMap.put("result", 200);
		returnMap.put("msg", "获取记录成功！");
		//按核销记录总数计算总页数
		returnMap.put("totalPage", (int)Math.ceil((double)groupCancelService.getGroupCancelTotalByUid(login.getUid())/pageSize));
		returnMap.put("data", recordList);
		return returnMap;
	}


	/**
	 * 获取卡券核销记录
     */
	@ResponseBody
	@RequestMapping(value = "/getCouponRecordList")
	public Map<String , Object> getCouponRecordList(@RequestParam("access_token") String accessToken,
													@RequestParam(defaultValue = "15") int pageSize,
													@RequestParam(value="page",defaultValue = "1") int page,
													@RequestParam() Integer type){
		// The session is read without a check, so an unknown token throws and is handled by
		// BaseController.
		Login login = redisTemplate.opsForValue().get(accessToken);
		Integer firstResult = (page - 1) * pageSize;
		Integer maxResults =pageSize;
		HashMap<String, Object> resultMap = new HashMap<>();
		// result is always 200 here, and data is whatever the service returns.
		resultMap.put("result", 200);
		resultMap.put("data", couponService.getCouponList(login.getToken(),type,login.getUid(),login.getStoreId(),login.getRoleId(),firstResult,maxResults));
		return resultMap;
	}
}
