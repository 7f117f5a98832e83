/*
 * Lets an admin session change its own password. The Login is looked up in Redis by access token,
 * and the checks run in this order: role, matching new passwords, then the stored old password.
 * Only after all of them pass is the update map sent to IUsersService.
 */
package com.valratix.fubei.merchant.controller;

import com.valratix.fubei.merchant.commons.CommonUtils;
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
 * @description:后台控制类
 */
@RequestMapping("/admin")
@Controller
public class AdminController extends BaseController{
	@Resource
	private IUsersService usersServiceImpl;
	@Resource
	private RedisTemplate<String, Login> redisTemplate;

	/**
	 * 修改密码 
	 * @param password		新密码
	 * @param rpassword		重复密码
	 * @param oldPassword	原密码
	 * @return
	 */
	@RequestMapping(value = "/updatePassword")
	@ResponseBody
	public Map<String, Object> updatePassword(@RequestParam("access_token") String accessToken,@RequestParam String password,
			@RequestParam String rpassword, @RequestParam String oldPassword) {
		HashMap<String, Object> resultMap = new HashMap<>();
		Login login = redisTemplate.opsForValue().get(accessToken);
		Integer roleId = login.getRoleId();

		// Only roleId 0 may continue, and a null or empty roleId is refused as well.
		if(CommonUtils.isEmpty(roleId)||0!=roleId){
			resultMap.put("result", -100);
			resultMap.put("msg", "权限不足！");
			return resultMap;
		}

		// The match check comes before the database lookup, so a mistyped repeat fails without
		// touching storage.
		if(!password.equals(rpassword)){
			resultMap.put("result", -100);
			resultMap.put("msg", "两次密码不一致！");
			return resultMap;
		}
		//校验原密码是否正确
		String passwordById = usersServiceImpl.getPasswordById(login.getUid());
		// The stored value is compared to oldPassword exactly as sent, so both must be in the same
		// form.
		if(!passwordById.equals(oldPassword)){
			resultMap.put("result", -100);
			resultMap.put("msg", "原密码错误！");
			return resultMap;
		}

		// The service expects the keys "id" and "password".
		HashMap<String, Object> params = new HashMap<>();
		params.put("id", login.getUid());
		params.put("password", password);
		boolean updatePassword = usersServiceImpl.updatePassword(params);
		if(updatePassword){
			resultMap.put("result", 200);
			resultMap.put("msg", "密码修改成功");
		}else{
			resultMap.put("result", -100);
			resultMap.put("msg", "密码修改失败！");
		}
		return resultMap;
	}
}
