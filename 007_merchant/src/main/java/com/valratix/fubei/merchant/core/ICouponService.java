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
	 * @param ga
	 * @param callback
	 * @return
	 */
	public Map<String, Object> couponCancel(GroupAccount ga,String callback);
	
	/**
	 * currentTime is a primitive int, so it cannot be null, while paging and filter values are
	 * boxed.
	 */
	public List<HashMap<String, Object>> getCouponList(String type, int currentTime, Integer pageSize, String token, Integer pageNo, Integer transactionId, Integer financialSettlement);
}
