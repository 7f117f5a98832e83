package com.valratix.fubei.merchant.core;

import com.valratix.fubei.merchant.model.GroupAccount;
import com.valratix.fubei.merchant.model.GroupCancel;
import com.valratix.fubei.merchant.model.Login;
import com.valratix.fubei.merchant.vo.CouponCancelVo;
import com.valratix.fubei.merchant.vo.CouponRecordVo;

import java.text.ParseException;
import java.util.List;

/**
 * Coupon cancellation records by uid, paged by first result and page size as Strings.
 */
public interface IGroupCancelService {

	/**
	 * Throws ParseException, so it parses text such as a date; callers must handle it.
	 */
	public boolean addGroupCancelRecond(Login login,GroupAccount account,CouponCancelVo vo,String code) throws ParseException;
	/**
	 * Pages the uid's cancellation records, newest first, by firstResult and maxResults.
	 */
	public List<GroupCancel> getGroupCancelListByUidPage(Integer uid,String firstResult,String maxResults);
	/**
	 * Same paging inputs as above, returning CouponRecordVo.
	 */
	public List<CouponRecordVo> getCouponRecordVolListByUidPage(Integer uid,String firstResult,String maxResults);
	/**
	 * Counts by uid with no paging, unlike the list methods.
	 */
	public int getGroupCancelTotalByUid(Integer uid);
	/**
	 * Returns records for the uid with no time filter.
	 */
	public List<GroupCancel> getGroupCancelListByUid(Integer uid);
	
}
