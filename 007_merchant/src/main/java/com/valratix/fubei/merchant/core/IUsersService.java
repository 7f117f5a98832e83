/*
 * Declares user-account operations: cashier creation, lookups by user id or user name, role and
 * store queries, and updates.
 */
package com.valratix.fubei.merchant.core;

import com.valratix.fubei.merchant.model.Stores;
import com.valratix.fubei.merchant.model.Users;
import com.valratix.fubei.merchant.vo.StoresVo;

import java.util.HashMap;
import java.util.List;

public interface IUsersService {

	/** 新增收银员*/ 
	boolean addCashier(String userName, String password, String storeId, String realName, Integer uid, String ip, String roleId);
	
	Users getUsersById(Integer id);
	
	Integer getRoleIdById(Integer id);
	
	/**
	 * Returns a primitive int, while getRoleIdById returns a boxed Integer that can be null.
	 */
	int getRoleTypeById(Integer id);
	
	boolean isStoreManager(Integer id);
	
	boolean isCashier(Integer id);

	boolean isUniqueByUserName(String userName);
	
	Users getUsersByUserName(String userName);
	
	/**
	 * Returns the uid's store ids in one String; the next two methods return them as lists.
	 */
	String getStoresIdByUid(Integer uid);
	
	List<Stores> getStoresListByUid(Integer uid);
	
	List<StoresVo> getStoresVoListByUid(Integer uid);
	
	List<StoresVo> getStoresVoListByToken(String token);
	
	/**
	 * Takes and returns ids as Strings, unlike the Integer ids used elsewhere here.
	 */
	String getParentIdById(String id);
	
	String getRoleNameById(Integer id);
	
	/**
	 * Each update takes its values in a HashMap instead of typed parameters.
	 */
	boolean updateRoleIdById(HashMap<String, Object> params);
	
	boolean updateRealName(HashMap<String, Object> params);
	
	boolean updatePassword(HashMap<String, Object> params);
	
	String getPasswordById(Integer id);
	
	/**
	 * storeId is a comma-separated String of store ids; cashiers come back grouped per store.
	 */
	HashMap<String, Object> getCashierByStoreId(String storeId, String token);
}
