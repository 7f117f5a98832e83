package com.valratix.fubei.merchant.core;

import com.valratix.fubei.merchant.model.GroupAccount;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Coupon cancellation and coupon listing for a business circle.
 */
public interface ICouponService {

	/**
	 * 商圈卡券撤销
	 * @param account
	 * @param code
	 * @return
	 */
	public Map<String, Object> couponCancel(GroupAccount account,String code);
	
	/**
	 * type is a primitive int, so it cannot be null, while paging and filter values are
	 * boxed.
	 */
	public List<HashMap<String, Object>> getCouponList(String token, int type, Integer uid, String storeId, Integer roleId, Integer firstResult, Integer maxResults);
}
