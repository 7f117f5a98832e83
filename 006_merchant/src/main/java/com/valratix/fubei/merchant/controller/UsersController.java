/*
 * Handles POST endpoints under /users that return JSON. Each reads the session's Login from Redis
 * by access token and answers with a map preset to result -100. addCashier lets a store manager
 * create a cashier with a generated username, a cashier-type role and stores drawn from the
 * manager's own. The two store endpoints list the stores tied to the account.
 */
package com.valratix.fubei.merchant.controller;

import com.valratix.fubei.merchant.commons.CommonUtils;
import com.valratix.fubei.merchant.core.IStoresService;
import com.valratix.fubei.merchant.core.IUsersRoleService;
import com.valratix.fubei.merchant.core.IUsersService;
import com.valratix.fubei.merchant.model.Login;
import com.valratix.fubei.merchant.vo.StoresVo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.RandomUtils;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/users")
public class UsersController extends BaseController {

	@Resource
	private IUsersRoleService usersRoleService;
	@Resource
	private IUsersService usersService;
	@Resource
	private IStoresService storesService;
	@Resource
	private RedisTemplate<String, Login> redisTemplate;
	/**
	 * @Description: 店长添加收银员
	 * @param accessToken
	 * @param userName
	 * @param realName
	 * @param password
	 * @param rpassword
	 * @return
	 */
	@RequestMapping(value = "/addCashier", produces = "application/json;charset=UTF-8", method = RequestMethod.POST)
	@ResponseBody
	public Map<String, Object> addCashier(@RequestParam String userName, @RequestParam String realName,
			@RequestParam String password, @RequestParam String rpassword,@RequestParam String storeId,@RequestParam String roleId,
			@RequestParam("access_token") String accessToken, HttpServletRequest request) {
		Map<String, Object> returnMap = new HashMap<String, Object>();
		returnMap.put("result", -100);
		returnMap.put("msg", "添加收银员失败！");
		Login login = redisTemplate.opsForValue().get(accessToken);
		// Only accounts that usersService.isStoreManager accepts may add cashiers; others get a
		// permission message.
		if (!usersService.isStoreManager(login.getUid())) {
			returnMap.put("msg", "权限不足，无法进行该操作");
			return returnMap;
		}
		if (!password.equals(rpassword)) {
			returnMap.put("msg", "两次输入的密码不一致！");
			return returnMap;
		}
		// The submitted userName is not used. The name is "@", a random number in [100, 999), then
		// the login id; for example, 517 and id 42 give "@51742". Uniqueness is checked once, and
		// a collision fails the request instead of retrying.
		String name ="@"+ RandomUtils.nextInt(100, 999) + login.getId().toString();
		if (!usersService.isUniqueByUserName(name)) {
			returnMap.put("msg", "用户名重复，请换一个！");
			return returnMap;
		}
		// Only role type 2 is accepted here. new Integer throws NumberFormatException for a
		// non-numeric roleId.
		int roleType = usersRoleService.getRoleType(new Integer(roleId));
		if( 2 != roleType){
			returnMap.put("msg", "App端目前只支持添加收银员角色！");
			return returnMap;
		}
		// Every comma-separated requested store must appear in the manager's store list. This is
		// an exact string match with no trimming, and a failure keeps the generic message.
		if (!Arrays.asList(usersService.getStoresIdByUid(login.getUid()).split(",")).containsAll(Arrays.asList(storeId.split(",")))) {
			return returnMap;
		}
		boolean addCashier = usersService.addCashier(name, password, storeId,realName, login.getUid(), request.getRemoteAddr(),roleId);
		if (addCashier) {
			returnMap.put("result", 200);
			returnMap.put("msg", "添加收银员成功！");
			return returnMap;
		}
		return returnMap;
	}
	
	/** 
	 * @Description: 获取该帐号绑定的商铺列表
	 * @param accessToken 
	 * @return Map<String, Object> stores为商铺列表
	 */

	@RequestMapping(value = "/getStoresAndRoles", produces = "application/json;charset=UTF-8", method = RequestMethod.POST)
	@ResponseBody
	public Map<String, Object> getStoresAndRoles(@RequestParam("access_token") String accessToken){
		Map<String, Object> returnMap = new HashMap<String, Object>();
		returnMap.put("result", -100);
		returnMap.put("msg", "获取商铺列表与角色列表失败!");
		Login login = redisTemplate.opsForValue().get(accessToken);
		// Only the store list is put in the response; no role list is added.
		List<StoresVo> storesList = usersService.getStoresVoListByUid(login.getUid());
		if(CommonUtils.isEmpty(storesList)){
			returnMap.put("msg", "该帐号没有绑定商铺，请登陆PC端后台添加绑定！");
			return returnMap;
		}
		returnMap.put("result", 200);
		returnMap.put("msg", "获取商铺列表成功！");
		returnMap.put("stores", storesList);
		return returnMap;
	}
	
	/** 
	 * @Description: 查询商铺列表
	 * @return Map<String,Object> data是商铺信息
	 */

	@RequestMapping(value = "/getStores", produces = "application/json;charset=UTF-8", method = RequestMethod.POST)
	@ResponseBody
	public Map<String, Object> getStores(@RequestParam("access_token") String accessToken){
		Map<String, Object> returnMap = new HashMap<String, Object>();
		returnMap.put("result", -100);
		returnMap.put("msg", "获取商铺失败!");
		Login login = redisTemplate.opsForValue().get(accessToken);
		
		 // An account with no store id is rejected before the "0" case is considered.
		 if(CommonUtils.isEmpty(login.getStoreId())){
			 returnMap.put("msg", "该帐号没有绑定商铺！");
			 return returnMap;
		 }
		 List<StoresVo> storesVoListByUid = null;
		 // storeId为"0"时按token查询全部商铺
		 if("0".equals(login.getStoreId())){
			 storesVoListByUid = usersService.getStoresVoListByToken(login.getToken());
		 }else{
		  // Any other store id lists only the stores bound to this user's uid.
		  storesVoListByUid = usersService.getStoresVoListByUid(login.getUid());
		 }
		 if(CommonUtils.isNotEmpty(storesVoListByUid)){
			 returnMap.put("result", 200);
			 returnMap.put("msg","获取商铺信息成功！");;
			 returnMap.put("data", storesVoListByUid);
			 return returnMap;
		 }
		return returnMap;
	}
}
