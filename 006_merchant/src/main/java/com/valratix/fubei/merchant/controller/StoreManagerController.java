/*
 * Lets a store manager, identified by an access token, list, create and edit cashier accounts.
 * Each endpoint reads the session's Login from Redis, using the token as the key. Each endpoint
 * starts its response map at result -100 with a failure message and switches it to 200 only on
 * success. Endpoints that change data first run private ownership checks: isOwnCashier requires
 * the target user to hold a cashier role and share at least one store with the manager, while
 * isOwnStores and isOwnRole require the requested store and role ids to belong to the manager.
 * Store ids are comma-separated strings and are compared as lists of strings.
 */
package com.valratix.fubei.merchant.controller;

import com.valratix.fubei.merchant.commons.CommonUtils;
import com.valratix.fubei.merchant.commons.FubeiUtils;
import com.valratix.fubei.merchant.core.ICashiersService;
import com.valratix.fubei.merchant.core.ILoginService;
import com.valratix.fubei.merchant.core.IStoreManagerService;
import com.valratix.fubei.merchant.core.IUsersRoleService;
import com.valratix.fubei.merchant.core.IUsersService;
import com.valratix.fubei.merchant.model.Login;
import com.valratix.fubei.merchant.model.Users;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.RandomUtils;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/storeManager")
public class StoreManagerController  extends BaseController {

	@Resource
	private IUsersService usersService;	
	@Resource
	private IStoreManagerService storeManagerService;
	@Resource
	private ICashiersService cashiersService;	
	@Resource
	private IUsersRoleService usersRoleService;	
	@Resource
	private RedisTemplate<String, Login> redisTemplate;
	@Resource
	private ILoginService loginService;
	
	
	/** 
	 * @Description: 查询该商铺下的员工
	 * @return
	 */
	@RequestMapping(value="/getCashierByStore")
	@ResponseBody
	public Map<String, Object> getCashierByStore(@RequestParam("access_token") String accessToken){
		HashMap<String, Object> returnMap = new HashMap<String, Object>();
		returnMap.put("result", -100);
		returnMap.put("msg", "获取信息失败！");
		// The access token is the Redis key for the session's Login, whose store id and token
		// scope the lookup below.
		Login login = redisTemplate.opsForValue().get(accessToken);
		 if(CommonUtils.isEmpty(login.getStoreId())){
			 returnMap.put("msg", "该帐号没有绑定任何商铺！");
			 return returnMap;
		 }
		 // On success the service's own map is returned with result and msg added, so its keys
		 // reach the client unchanged; an empty or absent map falls back to the preset failure
		 // response.
		 HashMap<String, Object> cashiers = usersService.getCashierByStoreId(login.getStoreId(),login.getToken());
		 if(CommonUtils.isNotEmpty(cashiers)){
			 cashiers.put("result", 200);
			 cashiers.put("msg","获取信息成功！");;
			 return cashiers;
		 }
		return returnMap;
	}
	/** 
	 * @Description: 获得该帐号角色组和商铺列表
	 * @param accessToken
	 * @return
	 */
	@RequestMapping(value = "/getAddCashierBefore")
	@ResponseBody
	public Map<String, Object> getRoleAndStoreAndNum(@RequestParam("access_token") String accessToken) {
		HashMap<String, Object> returnMap = new HashMap<String, Object>();
		returnMap.put("result", -100);
		returnMap.put("msg", "获取信息失败！");
		Login login = redisTemplate.opsForValue().get(accessToken);
		List<HashMap<String, Object>> roles = storeManagerService.getRolesByToken(login.getToken());
		List<HashMap<String, Object>> stores = storeManagerService.getStoresByUid(login.getUid(),login.getToken());
		// Builds a suggested username: "@", a random six-digit number from RandomUtils.nextInt
		// (upper bound exclusive), then the login id. For example, 523817 and id 42 give
		// "@52381742". It is computed before the checks but only returned on success.
		String name = "@" + RandomUtils.nextInt(100000, 999999) + login.getId().toString();
		// Stores are checked before roles, so an account missing both gets the store message.
		if(CommonUtils.isEmpty(stores)){
			returnMap.put("msg", "该帐号未绑定商铺，请登陆后台绑定商铺后，再进行操作！");
			return returnMap;
		}
		if(CommonUtils.isEmpty(roles)){
			returnMap.put("msg", "该帐号未设定角色组，请登陆后台设定后，再进行操作！");
			return returnMap;
		}
		returnMap.put("result", 200);
		returnMap.put("msg", "获取信息成功！");
		returnMap.put("roles", roles);
		returnMap.put("stores", stores);
		returnMap.put("randomNo", name);
		return returnMap;
	}
	
	/** 
	 * @Description: 店长添加收银员
	 * @param accessToken
	 * @param userName
	 * @param realName
	 * @param password
	 * @param rpassword
	 * @return
	 */
	@RequestMapping(value = "/addCashier")
	@ResponseBody
	public Map<String, Object> addCashier(@RequestParam("access_token") String accessToken,
				@RequestParam String userName,@RequestParam String realName,@RequestParam String password,
				@RequestParam String rpassword,@RequestParam String storeId,@RequestParam String roleId, HttpServletRequest request){
		Login login = redisTemplate.opsForValue().get(accessToken);
		Map<String, Object> returnMap = new HashMap<String, Object>();
		returnMap.put("result", -100);
		returnMap.put("msg", "添加收银员失败！");
		// Checks run in this order: matching passwords, then a unique username, then ownership. An
		// ownership failure keeps the generic failure message.
		if (!password.equals(rpassword)) {
			returnMap.put("msg", "两次输入的密码不一致！");
			return returnMap;
		}
		if (!usersService.isUniqueByUserName(userName)) {
			returnMap.put("msg", "工号名重复，请换一个！");
			return returnMap;
		}
		// storeId may list several comma-separated ids, and every one must belong to the manager.
		// roleId must match one of the roles returned for the manager's token.
		if (!isOwnStores(login, storeId) || !isOwnRole(login, roleId)) {
			return returnMap;
		}
		Users cashier = new Users();
		cashier.setUsername(userName);
		cashier.setPassword(password);
		cashier.setStoreId(storeId);
		// new Integer throws NumberFormatException if roleId is not a decimal integer.
		cashier.setRoleId(new Integer(roleId));
		cashier.setRealName(realName);
		cashier.setStatus("1");
		cashier.setCreateip(request.getRemoteAddr());
		// The current time from FubeiUtils is turned into a string by appending it to an empty
		// string.
		cashier.setCreatetime(FubeiUtils.getNowTime()+"");
		// The manager's uid is passed as a string, alongside the new cashier.
		boolean addCashier =  storeManagerService.addCashier(cashier,login.getUid().toString());
		if(addCashier){
			returnMap.put("result", 200);
			returnMap.put("msg", "添加收银员成功！");
			return returnMap;
		}
		return returnMap;
	}
	
	
	/** 
	 * @Description: 店长修改收银员状态
	 * @param accessToken
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "/updateStatus")
	@ResponseBody
	public Map<String, Object> updateStatus(@RequestParam("access_token") String accessToken,@RequestParam Integer id){
		Map<String, Object> returnMap = new HashMap<String, Object>();
		returnMap.put("result", -100);
		returnMap.put("msg", "修改收银员状态失败！");
		// The service receives only the cashier id, so the status it sets is decided there.
		if (!isOwnCashier(redisTemplate.opsForValue().get(accessToken), id)) {
			return returnMap;
		}
		boolean updateCashierStatus = cashiersService.updateCashierStatus(id);
		if(updateCashierStatus){
			returnMap.put("result", 200);
			returnMap.put("msg", "修改收银员状态成功！");
			return returnMap;
		}
		return returnMap;
	}
	
	
	
	/** 
	 * @Description: 修改权限前，查询收银员角色信息和角色组信息
	 * @param id 收银员ID
	 * @return Map<String, Object>
	 */
	@RequestMapping(value = "/updateCashierRoleBefore")
	@ResponseBody
	public Map<String, Object> updateCashierRoleBefore(@RequestParam("access_token") String accessToken,@RequestParam Integer id){
		 Login login = redisTemplate.opsForValue().get(accessToken);
		 Map<String, Object> returnMap = new HashMap<String, Object>();
		 returnMap.put("result", -100);
		 returnMap.put("msg", "获取信息失败！");
		 if (!isOwnCashier(login, id)) {
			 return returnMap;
		 }
		 // Looks up the cashier's current role id, then that role's id and name, to show next to
		 // the roles the manager can pick from.
		 HashMap<String, Object> roleIdAndRoleName = usersRoleService.getRoleIdAndRoleNameById(usersService.getRoleIdById(id));
		 List<HashMap<String, Object>> roles = storeManagerService.getRolesByToken(login.getToken());
		 if(CommonUtils.isNotEmpty(roleIdAndRoleName) && CommonUtils.isNotEmpty(roles)){
			 returnMap.put("result", 200);
			 returnMap.put("msg", "获取信息成功！");
			 returnMap.put("roles", roles);
			 returnMap.put("currentRole", roleIdAndRoleName);
			 return returnMap;
		 }
		return returnMap;
	}
	
	/**
	 * @Description: 修改收银员角色
	 * @param id
	 * @param roleId
	 * @return 
	 */
	@RequestMapping(value = "/updateCashierRole")
	@ResponseBody
	public Map<String, Object> updateCashierRole(@RequestParam("access_token") String accessToken,@RequestParam Integer id,@RequestParam Integer roleId){
		Map<String, Object> returnMap = new HashMap<String, Object>();
		returnMap.put("result", -100);
		returnMap.put("msg", "修改角色失败！");
		Login login = redisTemplate.opsForValue().get(accessToken);
		// Both the target cashier and the new role must belong to the manager. roleId is turned
		// into a string because isOwnRole compares string forms.
		if (!isOwnCashier(login, id) || !isOwnRole(login, roleId.toString())) {
			return returnMap;
		}
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("id", id);
		params.put("roleId", roleId);
		boolean updateRoleIdById = usersService.updateRoleIdById(params );
		if(updateRoleIdById){
			returnMap.put("result", 200);
			returnMap.put("msg", "修改角色成功！");
			return returnMap;
		}
		return returnMap;
	}
	
	/** 
	 * @Description: 修改真实姓名
	 * @param realName 修改后的真实姓名
	 * @param id	收银员ID
	 * @return Map<String, Object>
	 */
	
	@RequestMapping(value = "/updateCashierRealName")
	@ResponseBody
	public Map<String, Object> updateCashierRealName(@RequestParam String realName,@RequestParam Integer id,@RequestParam("access_token") String accessToken){
		HashMap<String, Object> returnMap = new HashMap<String, Object>();
		returnMap.put("result", -100);
		returnMap.put("msg", "修改真实姓名失败！");
		if (!isOwnCashier(redisTemplate.opsForValue().get(accessToken), id)) {
			return returnMap;
		}
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("id", id);
		params.put("realName", realName);
		boolean updateRealName = usersService.updateRealName(params);
		if(updateRealName){
			returnMap.put("result", 200);
			returnMap.put("msg", "修改真实姓名成功！");
			return returnMap;
		}
		return returnMap;
	}
	
	/**
	 * 
	 * @Description: 验证店长密码
	 * @param password 店长密码
	 * @param accessToken
	 * @return Map<String, Object>
	 */
	@RequestMapping(value = "/checkManagerPassword")
	@ResponseBody
	public Map<String, Object> checkManagerPassword(@RequestParam  String password,@RequestParam("access_token") String accessToken){
		HashMap<String, Object> returnMap = new HashMap<String, Object>();
		returnMap.put("result", -100);
		returnMap.put("msg", "密码验证失败！");
		Login login = redisTemplate.opsForValue().get(accessToken);
		// Succeeds only on an exact, case-sensitive match with what getPasswordById returns for
		// the manager's uid.
		String pwd = usersService.getPasswordById(login.getUid());
		if(password.equals(pwd)){
			returnMap.put("msg", "店长密码正确！");
			returnMap.put("result", 200);
			return returnMap;
		}
		return returnMap;
		
	}
	
	/**
	 * @Description: 修改收银员密码
	 * @param password 修改后密码
	 * @param rpassword 再输一遍
	 * @param id 用户ID
	 * @return Map<String, Object>
	 */
	@RequestMapping(value = "/updateCashierPassword")
	@ResponseBody
	public Map<String, Object> updateCashierPassword(@RequestParam String password,@RequestParam String rpassword,@RequestParam Integer id, @RequestParam("access_token") String accessToken){
		HashMap<String, Object> returnMap = new HashMap<String, Object>();
		returnMap.put("result", -100);
		returnMap.put("msg", "修改密码失败！");
		if(!password.equals(rpassword)){
			returnMap.put("msg", "两次密码不一致！");
			return returnMap;
		}
		if (!isOwnCashier(redisTemplate.opsForValue().get(accessToken), id)) {
			return returnMap;
		}
		HashMap<String, Object> params = new HashMap<String,Object>();
		params.put("id", id);
		params.put("password", password);
		// Converts milliseconds to whole seconds before narrowing to int. For example,
		// 1700000000123 ms becomes 1700000000.
		Long nowTime = System.currentTimeMillis() / 1000;
		params.put("psModifyTime", nowTime.intValue());
		boolean updatePassword = usersService.updatePassword(params);
		if(updatePassword){
			// By this point the new password is already stored. The response is 200 only when
			// deleteLogin returns a positive count; otherwise it carries a failure message.
			int result = loginService.deleteLogin(id);
			if(result > 0 ){
				returnMap.put("result", 200);
				returnMap.put("msg", "修改密码成功！");
			}else{
				returnMap.put("msg", "修改密码失败");
			}
			return returnMap;
		}
		return returnMap;
	}
	
	/** the stores of the logged-in manager */
	private List<String> ownStores(Login login) {
		// Splits the manager's store id string on commas without trimming. For example, "3,7,9"
		// gives ["3","7","9"], but "3, 7" would give " 7".
		return Arrays.asList(usersService.getStoresIdByUid(login.getUid()).split(","));
	}

	/** whether each of the comma-separated stores is one of the stores of the logged-in manager */
	private boolean isOwnStores(Login login, String storeIds) {
		// Uses containsAll, so every requested id must be present. With own stores [3,7,9], "3,9"
		// passes and "3,5" fails. Duplicates in the request do not matter.
		return ownStores(login).containsAll(Arrays.asList(storeIds.split(",")));
	}

	/** whether the user is a cashier working in one of the stores of the logged-in manager */
	private boolean isOwnCashier(Login login, Integer id) {
		Users cashier = usersService.getUsersById(id);
		// A null user fails the check. disjoint is false when the two lists share an id, so one
		// common store is enough even if the cashier also works elsewhere.
		return cashier != null && usersRoleService.isCashier(cashier.getRoleId())
				&& !Collections.disjoint(ownStores(login), Arrays.asList(cashier.getStoreId().split(",")));
	}

	/** whether the role is one of the cashier roles that the manager's merchant offers */
	private boolean isOwnRole(Login login, String roleId) {
		// Compares String.valueOf of each roleId value, so numeric and string ids both match the
		// text form. A missing key becomes "null".
		for (HashMap<String, Object> role : storeManagerService.getRolesByToken(login.getToken())) {
			if (String.valueOf(role.get("roleId")).equals(roleId)) {
				return true;
			}
		}
		return false;
	}
}
