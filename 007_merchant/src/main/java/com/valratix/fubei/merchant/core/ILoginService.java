package com.valratix.fubei.merchant.core;

import java.util.Map;

/**
 * Login state is checked by token and a Byte type.
 */
public interface ILoginService {

	/**
	 * 判断登陆状态
	 * @param accessToken
	 * @return
	 */
	public Map<String, Object> checkLogin(String accessToken, Byte type);
	
	/**
	 * Deletes by user uid, not by token.
	 */
	public int deleteLogin(Integer uid);
}
