/*
 * Builds a merchant's account book: order lists, totals and chart figures for four kinds of
 * records, drawn from four mappers. The two public entry points turn the comma-separated store ids
 * and the caller's role into filters, pick one record kind by `type`, and hand the filters to
 * helper methods. Each helper packs its arguments into a HashMap whose keys the mapper query
 * reads, and maps returned rows to AccountBookVo with times in milliseconds. Money helpers round
 * to two decimals, count helpers truncate to long, and groupVoList buckets a page of rows by
 * year-month.
 */
package com.valratix.fubei.merchant.core.impl;

import com.valratix.fubei.merchant.commons.CommonUtils;
import com.valratix.fubei.merchant.commons.FubeiUtils;
import com.valratix.fubei.merchant.commons.TimeUtils;
import com.valratix.fubei.merchant.core.IAccountBookService;
import com.valratix.fubei.merchant.core.IUsersRoleService;
import com.valratix.fubei.merchant.mappers.MembercardChargeRecordsMapper;
import com.valratix.fubei.merchant.mappers.MembercardExpenseRecordsMapper;
import com.valratix.fubei.merchant.mappers.QrcodeGatheringMapper;
import com.valratix.fubei.merchant.mappers.ScanpayOrderMapper;
import com.valratix.fubei.merchant.mappers.UsersMapper;
import com.valratix.fubei.merchant.model.MembercardChargeRecords;
import com.valratix.fubei.merchant.model.MembercardExpenseRecords;
import com.valratix.fubei.merchant.model.QrcodeGathering;
import com.valratix.fubei.merchant.model.ScanpayOrder;
import com.valratix.fubei.merchant.vo.AccountBookVo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class AccountBookService implements IAccountBookService {

	@Resource
	private QrcodeGatheringMapper qrcodeGatheringMapper;
	@Resource
	private ScanpayOrderMapper scanpayOrderMapper;
	@Resource
	private MembercardChargeRecordsMapper membercardChargeRecordsMapper;
	@Resource
	private MembercardExpenseRecordsMapper membercardExpenseRecordsMapper;
	@Resource
	private IUsersRoleService usersRoleService;
	@Resource
	private UsersMapper usersMapper;
	
	/**
	 * Returns the rows of one record kind grouped by month, with no totals and no chart. Both time
	 * bounds stay null here and `time` is not read, so the query gets no date range. A `type`
	 * other than 1 to 4 leaves `vos` empty, and the result is then an empty list.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<HashMap<String, Object>> getMyAccountBook(String token, Integer roleId, Integer uid, String storeId, int type, String time, Integer firstResult, Integer maxResults) {
		List<AccountBookVo> vos = new ArrayList<AccountBookVo>();
		// An empty storeId gives null rather than an empty list, so callers must handle null.
		if (CommonUtils.isEmpty(storeId)) {
			return null;
		}
		// ***************入参转换以及相关*****************
		String[] storeArr = storeId.split(",");
		List<Integer> stores = new ArrayList<Integer>();
		for (String string : storeArr) {
			stores.add(new Integer(string));
		}
		// This starts as an empty list, not null, so it matters for roles that are neither admin
		// nor store manager. For those roles the member helpers get an empty list and return no
		// rows without querying.
		List<Integer> ids = new ArrayList<Integer>();
		// new Integer(roleId) unboxes roleId first, so a null roleId throws NullPointerException
		// before any role check runs.
		boolean administor = usersRoleService.isAdministor(new Integer(roleId));
		
		// For an admin, uid, stores and ids are all set to null, so none of these values reach the
		// queries as filters.
		if (administor) {
			uid = null;
			stores = null;
			ids = null;
		}else if (usersRoleService.isStoreManager(new Integer(roleId))) {
			// A store manager keeps the store filter but loses the per-user filter. For member
			// record kinds 3 and 4, the users of those stores become the id list instead.
			uid = null;
			// 是不是微信会员流水和微信会员消费流水
			if (3 == type || 4 == type) {
				HashMap<String, Object> token$stores = new HashMap<>();
				token$stores.put("token", token);
				token$stores.put("stores", stores);
				ids = usersMapper.getUsersByStoreId(token$stores);
			}
		}
		
		// *****************时间处理*********************
		Long startTime = null;
		Long endTime = null;
		
		if (1 == type) {
			vos = getScanCodeOrder(token, uid, stores, startTime, endTime, firstResult, maxResults);
		}else if (2 == type) {
			vos = getTwoDimensionalOrder(token, uid, stores, startTime, endTime, firstResult, maxResults);
		}else if (3 == type) {
			vos = getMemberRecharge(token, ids, startTime, endTime, firstResult, maxResults, administor);
		}else if (4 == type) {
			vos = getMemberPay(token, ids, startTime, endTime, firstResult, maxResults, administor);
		}
		return groupVoList(vos);
	}
	
	/**
	 * Same role and store handling as getMyAccountBook, but limited to the month that TimeUtils
	 * derives from `time`. It returns four keys: "totalOrder" and "totalMoney" for the whole
	 * period, "data" for the requested page, and "chart" for the cross-kind breakdown.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public HashMap<String, Object> getAccountBook(String token, Integer roleId, Integer uid, String storeId, int type, String time, Integer firstResult, Integer maxResults) {
		HashMap<String, Object> resultMap = new HashMap<String, Object>();
		// These defaults stay in the result when `type` is not 1 to 4, because no branch then
		// changes them.
		long totalOrder = 0l;
		BigDecimal totalMoney = new BigDecimal("0");
		List<AccountBookVo> vos = new ArrayList<AccountBookVo>();
		
		if (CommonUtils.isEmpty(storeId)) {
			return null;
		}
		// ***************入参转换以及相关*****************
		String[] storeArr = storeId.split(",");
		List<Integer> stores = new ArrayList<Integer>();
		for (String string : storeArr) {
			stores.add(new Integer(string));
		}
		List<Integer> ids = new ArrayList<Integer>();
		boolean administor = usersRoleService.isAdministor(new Integer(roleId));
		
		if (administor) {
			uid = null;
			stores = null;
			ids = null;
		}else if (usersRoleService.isStoreManager(new Integer(roleId))) {
			uid = null;
			// 是不是微信会员流水和微信会员消费流水
			if (3 == type || 4 == type) {
				HashMap<String, Object> token$stores = new HashMap<>();
				token$stores.put("token", token);
				token$stores.put("stores", stores);
				ids = usersMapper.getUsersByStoreId(token$stores);
			}
		}
		
		
		// *****************时间处理*********************
		HashMap<String, Object> monthFristAndLast = TimeUtils.getMonthFristAndLast(time);
		Long startTime = (Long) monthFristAndLast.get("startTime");
		Long endTime = (Long) monthFristAndLast.get("endTime");
		
		
			// Each branch runs three queries over the same filters: a count, a money total with
			// selectType 1, and one page of rows. Member kinds 3 and 4 filter by the `ids` list,
			// while kinds 1 and 2 filter by uid and stores.
			if (1 == type) {
				totalOrder = getScanCodeCount(token, uid, stores, startTime, endTime);
				totalMoney = getScanCodeTotalMoney(1, token, uid, stores, startTime, endTime);
				vos = getScanCodeOrder(token, uid, stores, startTime, endTime, firstResult, maxResults);
			}else if (2 == type) {
				totalOrder = getTwoDimensionalCount(token, uid, stores, startTime, endTime);
				totalMoney = getTwoDimensionalTotalMoney(1, token, uid, stores, startTime, endTime);
				vos = getTwoDimensionalOrder(token, uid, stores, startTime, endTime, firstResult, maxResults);
			}else if (3 == type) {
				totalOrder = getMemberRechargeCount(token, ids, startTime, endTime);
				totalMoney = getMemberRechargeTotalMoney(1, token, ids, startTime, endTime);
				vos = getMemberRecharge(token, ids, startTime, endTime, firstResult, maxResults, administor);
			}else if (4 == type) {
				totalOrder = getMemberPayCount(token, ids, startTime, endTime);
				totalMoney = getMemberPayTotalMoney(1, token, ids, startTime, endTime);
				vos = getMemberPay(token, ids, startTime, endTime, firstResult, maxResults, administor);
			}
			
			// When the page comes back empty, the count and money are reset to zero even if the
			// period holds records. For example, a firstResult past the last row returns
			// totalOrder 0.
			if (CommonUtils.isEmpty(vos)) {
				totalOrder = 0l;
				totalMoney = new BigDecimal("0");
				vos = new ArrayList<AccountBookVo>();
			}
			 
			resultMap.put("totalOrder", totalOrder);
			resultMap.put("totalMoney", totalMoney);
			resultMap.put("data", vos);
			// The chart is computed for every type, and even when the page is empty. It uses uid
			// and stores for the payment kinds and ids for the member kinds.
			resultMap.put("chart", getChart(token, uid, stores, startTime, endTime, ids));
		
		return resultMap;
	}

	/**
	 * Fetches one page of QrcodeGathering rows and converts each one to a view object. createtime
	 * is in seconds and is multiplied by 1000 for milliseconds, so 1500000000 becomes
	 * 1500000000000.
	 */
	@Override
	public List<AccountBookVo> getTwoDimensionalOrder(String token,
			Integer uid, List<Integer> storeId, Long startTime, Long endTime, Integer firstResult, Integer maxResults) {
		// The map keys must match the parameter names the mapper query reads. Renaming a key
		// silently drops that filter or paging value.
		HashMap<String, Object> token$Stores$uid$startTime$endTime$firstResult$maxResults = new HashMap<String, Object>();
		token$Stores$uid$startTime$endTime$firstResult$maxResults.put("token", token);
		token$Stores$uid$startTime$endTime$firstResult$maxResults.put("uid", uid);
		token$Stores$uid$startTime$endTime$firstResult$maxResults.put("stores", storeId);
		token$Stores$uid$startTime$endTime$firstResult$maxResults.put("firstResult", firstResult);
		token$Stores$uid$startTime$endTime$firstResult$maxResults.put("maxResults", maxResults);
		token$Stores$uid$startTime$endTime$firstResult$maxResults.put("startTime", startTime);
		token$Stores$uid$startTime$endTime$firstResult$maxResults.put("endTime", endTime);
		List<QrcodeGathering> twoDimensionalOrderList = qrcodeGatheringMapper.getTwoDimensionalOrderList(token$Stores$uid$startTime$endTime$firstResult$maxResults);
		List<AccountBookVo> vos = new ArrayList<AccountBookVo>();
		for (QrcodeGathering qrcodeGathering : twoDimensionalOrderList) {
			// intValue() is called on the cancel and pay statuses, so a row with a null value
			// there throws NullPointerException. The refund status is passed through unchanged.
			AccountBookVo vo = new AccountBookVo(qrcodeGathering.getCreatetime().longValue() * 1000L, qrcodeGathering.getRefund(), qrcodeGathering.getOrderPrice(), qrcodeGathering.getCancelStatus().intValue(), qrcodeGathering.getPayStatus().intValue(), qrcodeGathering.getRefundStatus());
			vo.setOrderNo(qrcodeGathering.getOrderSn());
			vos.add(vo);
		}
		return vos;
	}
	
	/**
	 * Sums QrcodeGathering money for the given selectType. getChart calls it with 3, 5 and 6, and
	 * getAccountBook calls it with 1.
	 */
	@Override
	public BigDecimal getTwoDimensionalTotalMoney(int selectType, String token, Integer uid, List<Integer> storeId, Long startTime, Long endTime){
		
		HashMap<String, Object> token$stores$uid$selectType$ = new HashMap<String, Object>();
		token$stores$uid$selectType$.put("token", token);
		token$stores$uid$selectType$.put("stores", storeId);
		token$stores$uid$selectType$.put("uid", uid);
		token$stores$uid$selectType$.put("startTime", startTime);
		token$stores$uid$selectType$.put("endTime", endTime);
		token$stores$uid$selectType$.put("selectType", selectType);
		
		BigDecimal money = qrcodeGatheringMapper.getTwoDimensionalMoney(token$stores$uid$selectType$);
		// An empty query result becomes an unscaled zero. Any other result is rounded half-up to
		// two places, so 12.345 becomes 12.35 and 12.344 becomes 12.34.
		return CommonUtils.isEmpty(money) ? new BigDecimal("0") : money.setScale(2, RoundingMode.HALF_UP);
	}

	/**
	 * Uses the same mapper query as getTwoDimensionalTotalMoney but fixes selectType to 4, then
	 * reads the BigDecimal result as a long.
	 */
	@Override
	public Long getTwoDimensionalCount(String token, Integer uid, List<Integer> storeId, Long startTime, Long endTime) {
		HashMap<String, Object> token$stores$uid$selectType$ = new HashMap<String, Object>();
		token$stores$uid$selectType$.put("token", token);
		token$stores$uid$selectType$.put("uid", uid);
		token$stores$uid$selectType$ .put("stores", storeId);
		token$stores$uid$selectType$.put("startTime", startTime);
		token$stores$uid$selectType$.put("endTime", endTime);
		token$stores$uid$selectType$.put("selectType", 4);
		
		BigDecimal count = qrcodeGatheringMapper.getTwoDimensionalMoney(token$stores$uid$selectType$);
		// longValue() drops any fractional part, so 7.9 would give 7, and an empty result gives 0.
		return CommonUtils.isEmpty(count) ? 0l : count.longValue();
	}

	/**
	 * Same conversion as getTwoDimensionalOrder, applied to ScanpayOrder rows: seconds become
	 * milliseconds, and the statuses must be non-null.
	 */
	@Override
	public List<AccountBookVo> getScanCodeOrder(String token, Integer uid,
			List<Integer> storeId, Long startTime, Long endTime, Integer firstResult, Integer maxResults) {
		
		HashMap<String, Object> token$uid$stores$startTime$endTime$page = new HashMap<String, Object>();
		token$uid$stores$startTime$endTime$page.put("token", token);
		token$uid$stores$startTime$endTime$page.put("uid", uid);
		token$uid$stores$startTime$endTime$page.put("stores", storeId);
		token$uid$stores$startTime$endTime$page.put("startTime", startTime);
		token$uid$stores$startTime$endTime$page.put("endTime", endTime);
		token$uid$stores$startTime$endTime$page.put("firstResult", firstResult);
		token$uid$stores$startTime$endTime$page.put("maxResults", maxResults);
		
		List<ScanpayOrder> scanpayOrderList = scanpayOrderMapper.getScanpayOrderList(token$uid$stores$startTime$endTime$page);
		List<AccountBookVo> vos = new ArrayList<AccountBookVo>();
		for (ScanpayOrder scanpayOrder : scanpayOrderList) {
			AccountBookVo vo = new AccountBookVo(scanpayOrder.getCreateTime().longValue() * 1000L, scanpayOrder.getRefund(), scanpayOrder.getOrderPrice(), scanpayOrder.getCancelStatus().intValue(), scanpayOrder.getPayStatus().intValue(), scanpayOrder.getRefundStatus());
			vo.setOrderNo(scanpayOrder.getOrderSn());
			vos.add(vo);
		}
		return vos;
	}

	/**
	 * Sums ScanpayOrder money for one selectType through getScanpayOrderCount, which returns a
	 * BigDecimal for both money and counts depending on selectType.
	 */
	@Override
	public BigDecimal getScanCodeTotalMoney(int selectType, String token, Integer uid,
			List<Integer> storeId, Long startTime, Long endTime) {
	
		HashMap<String, Object> selectType$token$stores$startTime$endTime = new HashMap<>();
		selectType$token$stores$startTime$endTime.put("token", token);
		selectType$token$stores$startTime$endTime.put("uid", uid);
		selectType$token$stores$startTime$endTime.put("stores", storeId);
		selectType$token$stores$startTime$endTime.put("startTime", startTime);
		selectType$token$stores$startTime$endTime.put("endTime", endTime);
		selectType$token$stores$startTime$endTime.put("selectType", selectType);
		
		BigDecimal money = scanpayOrderMapper.getScanpayOrderCount(selectType$token$stores$startTime$endTime);
		// Zero is returned when the query result is empty. Otherwise the sum is rounded half-up to
		// two decimals.
		return CommonUtils.isEmpty(money) ? new BigDecimal("0") : money.setScale(2, RoundingMode.HALF_UP);
	}
	
	/**
	 * Counts ScanpayOrder records by reusing the money query with selectType fixed at 4. The
	 * numeric result is truncated to long.
	 */
	@Override
	public Long getScanCodeCount(String token, Integer uid, List<Integer> storeId, Long startTime, Long endTime) {
		HashMap<String, Object> selectType$token$stores$startTime$endTime = new HashMap<>();
		selectType$token$stores$startTime$endTime.put("token", token);
		selectType$token$stores$startTime$endTime.put("uid", uid);
		selectType$token$stores$startTime$endTime.put("stores", storeId);
		selectType$token$stores$startTime$endTime.put("startTime", startTime);
		selectType$token$stores$startTime$endTime.put("endTime", endTime);
		selectType$token$stores$startTime$endTime.put("selectType", 4);
		
		BigDecimal count = scanpayOrderMapper.getScanpayOrderCount(selectType$token$stores$startTime$endTime);
		return CommonUtils.isEmpty(count) ? 0l : count.longValue();
	}

	/**
	 * Pages through member charge records for the given user ids. An admin passes a null id list.
	 */
	@Override
	public List<AccountBookVo> getMemberRecharge(String token, List<Integer> uid, Long startTime, Long endTime, Integer firstResult, Integer maxResults, boolean isAdmin) {
		// A non-admin with no user ids gets an empty list without any query. This covers store
		// managers whose stores have no users, and every other non-admin role.
		if (CommonUtils.isEmpty(uid) && !isAdmin) {
			return new ArrayList<AccountBookVo>();
		}
		
		HashMap<String, Object> token$uids$startTime$endTime$page = new HashMap<String, Object>();
		token$uids$startTime$endTime$page.put("token", token);
		token$uids$startTime$endTime$page.put("uids", uid);
		token$uids$startTime$endTime$page.put("startTime", startTime);
		token$uids$startTime$endTime$page.put("endTime", endTime);
		token$uids$startTime$endTime$page.put("firstResult", firstResult);
		token$uids$startTime$endTime$page.put("maxResults", maxResults);
		
		List<MembercardChargeRecords> list = membercardChargeRecordsMapper.getMemberChargeRecordsList(token$uids$startTime$endTime$page);
		List<AccountBookVo> vos = new ArrayList<AccountBookVo>();
		for (MembercardChargeRecords m : list) {
			// A missing refund amount defaults to zero here. Cancel status and refund status have
			// no source in charge records, so they are passed as null.
			AccountBookVo vo = new AccountBookVo(m.getCreatetime().longValue() * 1000L, CommonUtils.isEmpty(m.getRefund()) ? new BigDecimal("0") : m.getRefund(), m.getMoney(), null, m.getPayStatus().intValue(), null);
			vo.setOrderNo(m.getOrderSn());
			vos.add(vo);
		}
		return vos;
	}

	@Override
	public BigDecimal getMemberRechargeTotalMoney(int selectType, String token, List<Integer> uid, Long startTime, Long endTime) {
		// A null id list, as passed for admins, means no user filter; an empty id list gives 0
		// without querying.
		if (uid != null && uid.isEmpty()) {
			return new BigDecimal("0");
		}
		HashMap<String, Object> token$uids$startTime$endTime$selectType = new HashMap<>();
		token$uids$startTime$endTime$selectType.put("token", token);
		token$uids$startTime$endTime$selectType.put("uids", uid);
		token$uids$startTime$endTime$selectType.put("startTime", startTime);
		token$uids$startTime$endTime$selectType.put("endTime", endTime);
		token$uids$startTime$endTime$selectType.put("selectType", selectType);
		
		
		BigDecimal money = membercardChargeRecordsMapper.getMemberChargeMoneyOrCount(token$uids$startTime$endTime$selectType);
		return CommonUtils.isEmpty(money) ? new BigDecimal("0") : money.setScale(2, RoundingMode.HALF_UP);
	}

	@Override
	public Long getMemberRechargeCount(String token, List<Integer> uid, Long startTime, Long endTime) {
		// Mirrors getMemberRechargeTotalMoney's guard: an empty id list counts as 0 without a
		// query.
		if (uid != null && uid.isEmpty()) {
			return 0l;
		}
		HashMap<String, Object> token$uids$startTime$endTime$selectType = new HashMap<>();
		token$uids$startTime$endTime$selectType.put("token", token);
		token$uids$startTime$endTime$selectType.put("uids", uid);
		token$uids$startTime$endTime$selectType.put("startTime", startTime);
		token$uids$startTime$endTime$selectType.put("endTime", endTime);
		// selectType 4 reuses the money-or-count query, as in the other count helpers, and the
		// result is truncated to long.
		token$uids$startTime$endTime$selectType.put("selectType", 4);
		
		BigDecimal count = membercardChargeRecordsMapper.getMemberChargeMoneyOrCount(token$uids$startTime$endTime$selectType);
		return CommonUtils.isEmpty(count) ? 0l : count.longValue();
	}

	/**
	 * Pages through member expense records. It applies the same empty-id guard as
	 * getMemberRecharge.
	 */
	@Override
	public List<AccountBookVo> getMemberPay(String token, List<Integer> uid, Long startTime, Long endTime, Integer firstResult, Integer maxResults, boolean isAdmin) {
		if (CommonUtils.isEmpty(uid) && !isAdmin) {
			return new ArrayList<AccountBookVo>();
		}
		HashMap<String, Object> token$uids$startTime$endTime$page = new HashMap<String, Object>();
		token$uids$startTime$endTime$page.put("token", token);
		token$uids$startTime$endTime$page.put("uids", uid);
		token$uids$startTime$endTime$page.put("startTime", startTime);
		token$uids$startTime$endTime$page.put("endTime", endTime);
		token$uids$startTime$endTime$page.put("firstResult", firstResult);
		token$uids$startTime$endTime$page.put("maxResults", maxResults);
		
		
		List<MembercardExpenseRecords> list = membercardExpenseRecordsMapper.getMembercardExpenseRecordsList(token$uids$startTime$endTime$page);
		List<AccountBookVo> vos = new ArrayList<AccountBookVo>();
		for (MembercardExpenseRecords m : list) {
			// Unlike getMemberRecharge, the refund is passed as returned, even when it is null.
			// The cancel, pay and refund statuses are all null for expense records.
			AccountBookVo vo = new AccountBookVo(m.getCreatetime().longValue() * 1000L, m.getRefund(), m.getMoney(), null, null, null);
			vo.setOrderNo(m.getOrderSn());
			vos.add(vo);
		}
		return vos;
	}

	@Override
	public BigDecimal getMemberPayTotalMoney(int selectType, String token,
			List<Integer> uid, Long startTime, Long endTime) {
		// An empty id list always gives 0 without querying; a null one means no user filter.
		if (uid != null && uid.isEmpty()) {
			return new BigDecimal("0");
		}
		// Keys are inserted in a different order than in the other helpers. That has no effect,
		// because the query reads them by name.
		HashMap<String, Object> token$uids$selectType$startTime$endTime = new HashMap<>();
		token$uids$selectType$startTime$endTime.put("token", token);
		token$uids$selectType$startTime$endTime.put("selectType", selectType);
		token$uids$selectType$startTime$endTime.put("uids", uid);
		token$uids$selectType$startTime$endTime.put("startTime", startTime);
		token$uids$selectType$startTime$endTime.put("endTime", endTime);
		
		
		BigDecimal money = membercardExpenseRecordsMapper.getMembercardExpenseRecordsMoneyOrCount(token$uids$selectType$startTime$endTime);
		return CommonUtils.isEmpty(money) ? new BigDecimal("0") : money.setScale(2, RoundingMode.HALF_UP);
	}

	/**
	 * Counts member expense records with selectType 4 on the shared money-or-count query. An empty
	 * id list gives 0 with no query.
	 */
	@Override
	public Long getMemberPayCount(String token, List<Integer> uid, Long startTime, Long endTime) {
		if (uid != null && uid.isEmpty()) {
			return 0l;
		}
		// 参数处理
		HashMap<String, Object> token$uids$selectType$startTime$endTime = new HashMap<>();
		token$uids$selectType$startTime$endTime.put("token", token);
		token$uids$selectType$startTime$endTime.put("selectType", 4);
		token$uids$selectType$startTime$endTime.put("uids", uid);
		token$uids$selectType$startTime$endTime.put("startTime", startTime);
		token$uids$selectType$startTime$endTime.put("endTime", endTime);
		
		BigDecimal count = membercardExpenseRecordsMapper.getMembercardExpenseRecordsMoneyOrCount(token$uids$selectType$startTime$endTime);
		return CommonUtils.isEmpty(count) ? 0l : count.longValue();
	}
	
	/**
	 * Builds five chart entries from ten aggregate queries: three each for the two payment kinds,
	 * and two each for member charges and member expenses. Percentages come from
	 * FubeiUtils.getPercent against the shown base totals.
	 */
	@Override
	public List<HashMap<String, Object>> getChart(String token, Integer uid, List<Integer> stores, Long startTime, Long endTime, List<Integer> ids) {
		BigDecimal scanCodeTotalMoney = getScanCodeTotalMoney(6, token, uid, stores, startTime, endTime); // 付呗的金额
		BigDecimal scanCodeTotalRefundMoney = getScanCodeTotalMoney(3, token, uid, stores, startTime, endTime); // 付呗的退款
		BigDecimal scanCodeTotalCancelMoney = getScanCodeTotalMoney(5, token, uid, stores, startTime, endTime); // 付呗的取消
		
		BigDecimal twoDimensionaTotalMoney = getTwoDimensionalTotalMoney(6, token, uid, stores, startTime, endTime); // 呗付的钱数
		BigDecimal twoDimensionaTotalRefundMoney = getTwoDimensionalTotalMoney(3, token, uid, stores, startTime, endTime); // 呗付的退款
		BigDecimal twoDimensionaTotalCancelMoney = getTwoDimensionalTotalMoney(5, token, uid, stores, startTime, endTime); // 呗付的取消
		
		BigDecimal memberRechargeTotalMoney = getMemberRechargeTotalMoney(2, token, ids, startTime, endTime); // 微信会员的充值
		BigDecimal memberRechargeTotalMoney1 = getMemberRechargeTotalMoney(3, token, ids, startTime, endTime); // 微信会员的退款
		BigDecimal memberPayTotalMoney = getMemberPayTotalMoney(2, token, ids, startTime, endTime); // 微信会员的消费
		BigDecimal memberPayTotalMoney2 = getMemberPayTotalMoney(3, token, ids, startTime, endTime); // 微信会员的退款
		
		// ************微信会员的两个退款金额并没有参与计算*****************
		BigDecimal totalMoney = scanCodeTotalMoney.add(twoDimensionaTotalMoney).setScale(2, RoundingMode.HALF_UP);
		BigDecimal totalRefund = scanCodeTotalRefundMoney.add(twoDimensionaTotalRefundMoney).add(scanCodeTotalCancelMoney).add(twoDimensionaTotalCancelMoney).setScale(2, RoundingMode.HALF_UP);
		// stTotal refers to the same BigDecimal as totalMoney. Both payment-kind shares are taken
		// against this one total, so with 100.00 and 50.00 they are shares of 150.00.
		BigDecimal stTotal = totalMoney;
		// mTotal is the sum of member expense and charge with selectType 2, and no extra rounding
		// is applied. The member shares below are taken against it, so charge 30 and expense 70
		// give shares of 100.
		BigDecimal mTotal = memberPayTotalMoney.add(memberRechargeTotalMoney);
		
		// Only this entry carries "totalMoney", so consumers read the overall payment total from
		// the first entry.
		HashMap<String, Object> scanPay = new HashMap<String, Object>(); // 扫码付款
		scanPay.put("total", scanCodeTotalMoney);
		scanPay.put("percent", FubeiUtils.getPercent(scanCodeTotalMoney, stTotal));
		scanPay.put("type", 1);
		scanPay.put("totalMoney", totalMoney);
		
		HashMap<String, Object> two = new HashMap<String, Object>();
		two.put("total", twoDimensionaTotalMoney);
		two.put("percent", FubeiUtils.getPercent(twoDimensionaTotalMoney, stTotal));
		two.put("type", 2);
		
		// This entry stores its amount under "totalRefund" instead of "total". Its percent is
		// measured against totalMoney, not against refunds.
		HashMap<String, Object> refundPer = new HashMap<String, Object>(); // 退款和取消
		refundPer.put("totalRefund", totalRefund);
		refundPer.put("percent", FubeiUtils.getPercent(totalRefund, totalMoney));
		refundPer.put("type", 3);
		
		HashMap<String, Object> memberPer = new HashMap<String, Object>(); // 微信会员的充值
		memberPer.put("total", memberRechargeTotalMoney);
		memberPer.put("percent", FubeiUtils.getPercent(memberRechargeTotalMoney, mTotal));
		memberPer.put("type", 4);
		
		HashMap<String, Object> memberPayPer = new HashMap<String, Object>();
		memberPayPer.put("total", memberPayTotalMoney);
		memberPayPer.put("percent", FubeiUtils.getPercent(memberPayTotalMoney, mTotal));
		memberPayPer.put("type", 5);

		// Entries are added in type order 1 to 5, so a client may read them by position or by
		// their "type" value.
		List<HashMap<String, Object>> list = new ArrayList<HashMap<String,Object>>();
		list.add(scanPay);
		list.add(two);
		list.add(refundPer);
		list.add(memberPer);
		list.add(memberPayPer);
		
		return list;
	}

	/**
	 * Groups view objects by getYearMonth into maps holding "month" and "data", then sorts the
	 * groups by month. An empty input gives an empty list.
	 */
	public List<HashMap<String, Object>> groupVoList(List<AccountBookVo> vosList) {
		List<HashMap<String, Object>> list = new ArrayList<HashMap<String,Object>>();
		
		// The HashSet gathers the distinct month keys in no fixed order, which is why the groups
		// are sorted at the end.
		Set<String> type = new HashSet<String>();
		
		for (AccountBookVo orderVo : vosList) {
			type.add(orderVo.getYearMonth());
		}
		
		// Each month key scans the whole input list, so rows keep their input order within a
		// group. For example, three rows in two months take six comparisons.
		for (String string : type) {
			HashMap<String, Object> hashMap = new HashMap<String, Object>();
			List<AccountBookVo> voList = new ArrayList<AccountBookVo>();
			hashMap.put("month", string);
			for (AccountBookVo orderVo : vosList) {
				if (orderVo.getYearMonth().equals(string)) {
					voList.add(orderVo);
				}
			}
			hashMap.put("data", voList);
			list.add(hashMap);
		}
		// 排序
		Collections.sort(list, new Comparator<HashMap<String, Object>>() {
			@Override
			public int compare(HashMap<String, Object> o1, HashMap<String, Object> o2) {
				return TimeUtils.timesCompareToYM(o1.get("month").toString(), o2.get("month").toString()); 
			}
		});
		return list;
	}

	
}
