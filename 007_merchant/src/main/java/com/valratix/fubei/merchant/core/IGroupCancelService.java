package com.valratix.fubei.merchant.core;

import com.valratix.fubei.merchant.model.GroupAccount;
import com.valratix.fubei.merchant.model.GroupCancel;
import com.valratix.fubei.merchant.model.Login;
import com.valratix.fubei.merchant.vo.CouponCancelVo;
import com.valratix.fubei.merchant.vo.CouponRecordVo;

import java.text.ParseException;
import java.util.List;

/**
 * Coupon cancellation records by uid, with start and end times as Strings.
 */
public interface IGroupCancelService {

	/**
	 * Throws ParseException, so it parses text such as a date; callers must handle it.
	 */
	public boolean addGroupCancelRecond(Login login,GroupAccount account,CouponCancelVo vo,String code) throws ParseException;
	/**
	 * Despite "Page" in the name, it takes no page arguments, only a time range.
	 */
	public List<GroupCancel> getGroupCancelListByUidPage(Integer uid,String firstResult,String maxResults);
	/**
	 * Same time-range inputs as above, returning CouponRecordVo.
	 */
	public List<CouponRecordVo> getCouponRecordVolListByUidPage(Integer uid,String firstResult,String maxResults);
	/**
	 * Counts by uid with no time range, unlike the list methods.
	 */
	public int getGroupCancelTotalByUid(Integer uid);
	/**
	 * Returns records for the uid with no time filter.
	 */
	public List<GroupCancel> getGroupCancelListByUid(Integer uid);
	
}
