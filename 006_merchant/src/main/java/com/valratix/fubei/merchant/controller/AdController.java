/*
 * Returns the newest advertisement for the app. The response is built with a "no ad" failure first
 * and switched to success only when a publicity with a non-empty URL exists.
 */
package com.valratix.fubei.merchant.controller;

import com.valratix.fubei.merchant.core.IPublicityService;
import com.valratix.fubei.merchant.model.Publicity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 *
 * @description:广告接口
 */
@Controller
@RequestMapping("/ad")
public class AdController{
	@Resource
	private IPublicityService publicityService;

	/**
	 * app获取最新广告
	 */
	@ResponseBody
	@RequestMapping(value = "/getLastAd")
	public Map<String, Object> getWelcomeImg() {
		// The failure fields are set in advance so every early return already carries result -100.
		Map<String , Object> returnMap=new HashMap<String,Object>();
		returnMap.put("result", -100);
		returnMap.put("msg", "暂无广告！");

		//获取最新的广告
		Publicity lastPublicity = publicityService.getLastPublicity();
		// A missing publicity record and an empty URL both lead to the "no ad" answer.
		String url=(lastPublicity!=null)?lastPublicity.getPublicity():null;
		if(url==null||url.equals("")){
			return returnMap;
		}

		returnMap.put("result", 200);
		returnMap.put("msg", "获得新广告成功！");
		// The whole Publicity object is returned under "data", not just its URL.
		returnMap.put("data", lastPublicity);
		return returnMap;
	}
}
