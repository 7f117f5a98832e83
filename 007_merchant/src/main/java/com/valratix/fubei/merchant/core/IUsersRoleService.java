/*
 * Declares role lookups: most take a role id and return its type, name, record or a yes/no check,
 * while two list roles for a merchant token.
 */
package com.valratix.fubei.merchant.core;

import com.valratix.fubei.merchant.model.UsersRole;

import java.util.HashMap;
import java.util.List;

public interface IUsersRoleService {

	public int getRoleType(int roleId);
	
	public boolean isStoreManager(int roleId);
	
	public boolean isCashier(int roleId);

	public boolean isAdministor(int roleId);
	
	public UsersRole getUserRoleById(int roleId);
	
	/**
	 * 根据商家及账户类型判断对应权限
	 * @param token 商家token
	 * @param roleType 角色类型
	 * @return
	 */
	public List<UsersRole> getUsersRoleListByTokenAndRoleType(String token, Byte roleType);
	
	public String getRoleNameById(int roleId);
	
	/**
	 * 根据商家token查找对应下属角色
	 * @param type
	 * @param token
	 * @return
	 */
	public List<HashMap<String, Object>> getRoleIdAndRoleNameByTokenAndType(String type, String token);
	
	/**
	 * These two take a boxed Integer id, unlike the int roleId methods above, so a caller can pass
	 * null.
	 */
	public HashMap<String, Object> getRoleIdAndRoleNameById(Integer id);
	
	public String getPowerById(Integer id);
}
