package com.valratix.fubei.merchant.core;

import com.valratix.fubei.merchant.model.Users;

import java.util.HashMap;
import java.util.List;

/**
 * Store manager views of cashiers and stores.
 */
public interface IStoreManagerService {

	/**
	 * Groups cashiers by store id; token scopes their income figures.
	 */
	public List<HashMap<String, Object>> getCashiersGroupByStoreId(Integer uid, String token);
	
	public List<Users> getCashiersByStoreManagerId(Integer uid);

	/**
	 * Returns all users under the parent id.
	 */
	public List<Users> getUsersByParentId(Integer parentId);
	
	/**
	 * Narrower than getUsersByParentId: cashiers only.
	 */
	public List<Users> getCashiersByParentId(Integer parentId);
	
	/**
	 * Lists the uid's stores with their names; token is not used.
	 */
	public List<HashMap<String, Object>> getStoresByUid(Integer uid, String token);
	
	/**
	 * Roles are looked up by token.
	 */
	public List<HashMap<String, Object>> getRolesByToken(String token);
	
	/** 添加店员*/
	boolean addCashier(Users cashier, String managerId);
}
