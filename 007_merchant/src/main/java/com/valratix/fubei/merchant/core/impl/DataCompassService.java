/*
 * Builds merchant dashboard statistics over a window of day days: daily income, transaction and
 * coupon series with their totals, and a breakdown of transactions by source type. Most methods
 * follow one pattern. They get day keys from FubeiUtils.getCalender or bound values from
 * FubeiUtils.getTimeByFirstLast, put the token, uid and store filters into a parameter map, query
 * a mapper, fill missing days and sort by the time key. Each series method calls its matching
 * total method, so the total and the points come from separate queries. Two methods instead merge,
 * day by day, the results of the QR-code gathering service and the scan-pay service.
 */
package com.valratix.fubei.merchant.core.impl;

import com.valratix.fubei.merchant.commons.CommonUtils;
import com.valratix.fubei.merchant.commons.FubeiUtils;
import com.valratix.fubei.merchant.core.IDataCompassService;
import com.valratix.fubei.merchant.core.IQrcodeGatheringService;
import com.valratix.fubei.merchant.core.IScanpayOrderService;
import com.valratix.fubei.merchant.mappers.AlipassNotesMapper;
import com.valratix.fubei.merchant.mappers.AlipassTplMapper;
import com.valratix.fubei.merchant.mappers.FinanceHistoryMapper;
import com.valratix.fubei.merchant.mappers.FinanceMapper;
import com.valratix.fubei.merchant.model.Login;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

/**
 * Spring bean whose only fields are injected collaborators, so each method builds fresh maps per
 * call and concurrent requests share only the mappers and services.
 */
@Service
public class DataCompassService implements IDataCompassService {
	
	/**
	 * Token-scoped queries without a store filter read daily and total income and order counts
	 * from this mapper.
	 */
	@Resource
	private FinanceHistoryMapper financeHistoryMapper;
	
	/**
	 * Store-scoped income and order queries, the success-income methods and the source-type
	 * breakdown all read from this mapper.
	 */
	@Resource
	private FinanceMapper financeMapper;
	
	/**
	 * Source of coupon note counts: per day, over the whole window, and per template id.
	 */
	@Resource
	private AlipassNotesMapper alipassNotesMapper;
	
	/**
	 * Its getIncomeByDay and getTransactionByDay results are merged with those of
	 * scanpayOrderService; both must return maps holding a total and a data map keyed by calendar
	 * day.
	 */
	@Resource
	private IQrcodeGatheringService qrcodeGatheringService;
	
	@Resource
	private IScanpayOrderService scanpayOrderService;
	
	/**
	 * Resolves a template id to the product code that picks a coupon type label.
	 */
	@Resource
	private AlipassTplMapper alipassTplMapper;
	
	@Resource
	private RedisTemplate<String, Login> redisTemplate;
	
	@Override
	public BigDecimal getIncome(int day,String storeId,String uid) {
		return null;
	}

	/**
	 * Merges the daily income of the two services. The returned total is the sum of both totals,
	 * and data holds one time/total entry per calendar day, each adding the two services' amounts
	 * for that day.
	 */
	@Override
	public HashMap<String, Object> getIncomeByDay(int day, String storeId,
			String uid, String token) {
		
		
    	HashMap<String,Object> incomeByDay1 = qrcodeGatheringService.getIncomeByDay(day, storeId, uid, token);
    	HashMap<String,Object> incomeByDay2 = scanpayOrderService.getIncomeByDay(day, storeId, uid, token);
    	HashMap<String,Object> returnMap = new HashMap<String, Object>();
    	
    	BigDecimal total1 = (BigDecimal) incomeByDay1.get("total");
    	BigDecimal total2 = (BigDecimal) incomeByDay2.get("total");
    	
    	// A missing total from either service counts as zero, so a source without data still
    	// yields the other's total; for example 120.50 and null give 120.50.
    	total1 = total1 != null ? total1 : new BigDecimal(0);
    	total2 = total2 != null ? total2 : new BigDecimal(0);
    	
		returnMap.put("total", total1.add(total2));
		
		// Per-day values are not defaulted like the totals, so each data map must be non-null and
		// hold a BigDecimal for every calendar key, or the add below throws a
		// NullPointerException.
		HashMap<String,Object> o1 = (HashMap<String, Object>) incomeByDay1.get("data");
    	HashMap<String,Object> o2 = (HashMap<String, Object>) incomeByDay2.get("data");
    	
    	List<HashMap<String,Object>> list = new ArrayList<HashMap<String,Object>>();
    	
    	
    	// The calendar keys drive the loop, so the list keeps the order getCalender returns and no
    	// sort is applied.
    	String[] calender = FubeiUtils.getCalender(day);
    	
    	for (int j = 0; j < calender.length; j++) {
    		
    		BigDecimal b1 = (BigDecimal) o1.get(calender[j]);
    		BigDecimal b2 = (BigDecimal) o2.get(calender[j]);
    		
    		HashMap<String, Object> temp = new HashMap<String, Object>();
    		temp.put("time", calender[j]);
    		temp.put("total", b1.add(b2));
    		
    		
    		list.add(temp);
		}
    	
    	returnMap.put("data", list);
    	
    	
    	
    	
		System.out.println(list);
		return returnMap;
		
	}

	/**
	 * Same merge as getIncomeByDay, but for transaction counts, where both totals and per-day
	 * values are Long.
	 */
	@Override
	public HashMap<String, Object> getTransactionByDay(int day, String storeId,
			String uid, String token) {
		
		HashMap<String,Object> transactionByDay1 = qrcodeGatheringService.getTransactionByDay(day, storeId, uid, token);
    	HashMap<String,Object> transactionByDay2 = scanpayOrderService.getTransactionByDay(day, storeId, uid, token);
    	HashMap<String,Object> returnMap = new HashMap<String, Object>();
    	
    	Long total1 = (Long) transactionByDay1.get("total");
    	Long total2 = (Long) transactionByDay2.get("total");
    	
    	// Null totals become zero before unboxing; without this, total1 + total2 throws a
    	// NullPointerException when either service has no total.
    	total1 = total1 != null ? total1 : new Long(0);
    	total2 = total2 != null ? total2 : new Long(0);
    	
		returnMap.put("total", total1 + total2);
		
		HashMap<String,Object> o1 = (HashMap<String, Object>) transactionByDay1.get("data");
    	HashMap<String,Object> o2 = (HashMap<String, Object>) transactionByDay2.get("data");
    	
    	
    	List<HashMap<String,Object>> list = new ArrayList<HashMap<String,Object>>();
    	
    	
    	
    	String[] calender = FubeiUtils.getCalender(day);
    	
    	for (int j = 0; j < calender.length; j++) {
    		
    		// Per-day counts are unboxed in the sum, so both services must supply a Long for every
    		// calendar day.
    		Long b1 = (Long) o1.get(calender[j]);
    		Long b2 = (Long) o2.get(calender[j]);
    		
    		HashMap<String, Object> temp = new HashMap<String, Object>();
    		temp.put("time", calender[j]);
    		temp.put("total", b1 + b2);
    		
    		list.add(temp);
		}
    	
    	
    	
    	
    	
    	returnMap.put("data", list);
    	
    	
    	
    	
		System.out.println(list);
		return returnMap;

	}

	/**
	 * Builds the daily coupon series for a comma-separated store list. Rows from
	 * getAlipassNotesTotalByDay are keyed by time, missing days are filled, and the map becomes a
	 * time-sorted list; the window total comes from getCouponTotal.
	 */
	@Override
	public Map<String, Object> getCouponCompass(int day, final String storeId,
			String uid, String token) {
		
		
		String[] calenders = FubeiUtils.getCalender(day);
		
		//传入参数是 以逗号隔开的缩影id
		String[] stores = storeId.split(",");
		
		
		
		HashMap<String, Object> paras = new HashMap<String, Object>();
		paras.put("token", token);
		paras.put("uid", uid);
		// stores is the split array and array carries the calendar keys the query groups by;
		// storeId must be non-null because split is called on it.
		paras.put("stores", stores);
		paras.put("array", calenders);
		
		
		HashMap<String,Object> returnMap = new HashMap<String, Object>();
		
		List<HashMap<String,Object>> totalIncomeByDay = alipassNotesMapper.getAlipassNotesTotalByDay(paras);
		
		
		// Rows are stored by their time key, so a later row with the same time replaces an earlier
		// one.
		for (int i = 0; i < totalIncomeByDay.size(); i++) {
			HashMap<String, Object> hashMap = totalIncomeByDay.get(i);
			returnMap.put((String)hashMap.get("time"), hashMap.get("total"));
		}
		
		// Filling runs only when the number of distinct days differs from day, and each absent
		// calendar key gets 0.0. With day 7 and five rows, two keys get 0.0, so the series mixes
		// the mapper's number type with Double.
		if (returnMap.size() != day) {
			
			for (String calender : calenders) {
				
				if (returnMap.get(calender) == null ) {
					returnMap.put(calender, 0.0);
				}
				
			}
		}
		
		
		
		
		List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		Set<Entry<String, Object>> entrySet = returnMap.entrySet();
		
		// HashMap iteration order is unspecified, which is why the list is sorted afterwards.
		for (Entry<String, Object> entry : entrySet) {
			
			HashMap<String,Object> temp = new HashMap<String, Object>();
			temp.put("time",entry.getKey());
			temp.put("total", entry.getValue());
			list.add(temp);
			
		}
		
		
		// Times are compared as strings, so the order is chronological only when the time keys are
		// fixed-width and zero-padded.
		Collections.sort(list, new Comparator<HashMap<String, Object>>() {
			  public int compare(HashMap<String, Object> o1, HashMap<String, Object> o2) {
				  return o1.get("time").toString().compareTo(o2.get("time").toString());
			  }
		  });
		
		
		// The total comes from a separate whole-window query, not from summing the series above.
		int couponTotal = getCouponTotal(day, storeId, uid, token);
		HashMap<String,Object> resultMap = new HashMap<String, Object>();
		resultMap.put("total", couponTotal);
		resultMap.put("data", list);
		
		
		return resultMap;
	}

	/**
	 * Counts coupon notes for the split store list within the getTimeByFirstLast bounds; token,
	 * uid and stores are added to that same bound map before it is passed to the mapper.
	 */
	@Override
	public int getCouponTotal(int day, String storeId, String uid, String token) {
		
		String[] stores = storeId.split(",");
		
		HashMap<String, Object> timeByFirstLast = FubeiUtils.getTimeByFirstLast(day);
		
		timeByFirstLast.put("token", token);
		timeByFirstLast.put("uid", uid);
		timeByFirstLast.put("stores", stores);
		
		return alipassNotesMapper.getAlipassNotesTotal(timeByFirstLast);
	}

	
	
	/**
	 * Counts coupons per type label over the window. The mapper returns a total per template id
	 * under the key type, each template is turned into a label through its product code, and
	 * templates sharing a label have their totals added.
	 */
	@Override
	public List<HashMap<String, Object>> getCouponCompassByType(int day,
			String storeId, String uid, String token) {
		
		
		
		
		HashMap<String, Object> calenders = FubeiUtils.getTimeByFirstLast(day);
		
		
		//传入参数是 以逗号隔开的缩影id
		String[] stores = storeId.split(",");
		
		
		
		HashMap<String, Object> paras = new HashMap<String, Object>();
		paras.put("token", token);
		paras.put("uid", uid);
		paras.put("stores", stores);
		// array here holds the whole bound map rather than calendar keys, and the bounds are also
		// passed on their own as firstDay and lastDay.
		paras.put("array", calenders);
		paras.put("firstDay", calenders.get("firstDay"));
		paras.put("lastDay", calenders.get("lastDay"));
		
		List<HashMap<String, Object>> tempId = alipassNotesMapper.getTempId(paras);
		
		
		HashMap<String, Object> returnMap = new HashMap<String, Object>();
		
		for (HashMap<String, Object> hashMap : tempId) {
			
			String typeId = (String) hashMap.get("type");
			
			Long total = (Long) hashMap.get("total");
			
			
			// One template lookup is made per row, so the number of mapper calls grows with the
			// number of distinct templates returned.
			String type = FubeiUtils.getCouponTypeByName(alipassTplMapper.getProductByTempId((String)hashMap.get("type")));
			
			
			
			// When the label already holds a value the totals are summed; for example templates
			// with 3 and 4 notes under the same label give 7.
			if (CommonUtils.isNotEmpty(returnMap.get(type))) {
				
				Long temp = (Long) returnMap.get(type);
				
				returnMap.put(type, total + temp);
				
			} else {
				
				returnMap.put(type, total);
				
			}
			
		}
		
		
		List<HashMap<String,Object>> list = new ArrayList<HashMap<String,Object>>();
		
		
		// The output always has these eleven labels in this order, and a label from
		// getCouponTypeByName that is not in this array is left out of the result.
		String[] typeArr = {"优惠券","兑换券","团购券","门票","电影票","酒店","登机牌","机票","火车票","汽车票","其它"};
		
		for (String string : typeArr) {
			
			// Labels with no notes get Integer 0, whereas counted labels hold Long values.
			if (returnMap.get(string) == null) {
				returnMap.put(string, 0);
			}
			
			HashMap<String,Object> r = new HashMap<String, Object>();
			r.put("type", string);
			r.put("total", returnMap.get(string));
			
			list.add(r);
		}
		
		
		return list;
	}

	/**
	 * Maps a template's product code to a type label, and any code outside the ten cases gets the
	 * last label. The product must be non-null, since switching on a null String throws a
	 * NullPointerException.
	 */
	@Override
	public String getCouponTypeByTempId(String tempId) {
		
		String product = alipassTplMapper.getProductByTempId(tempId);
		String name = null;
		
		switch (product) {
		case "free":
			name = "优惠券";
			break;
		case "price":
			name = "兑换券";
			break;
		case "groupon":
			name = "团购券";
			break;
		case "tourist":
			name = "门票";
			break;
		case "movie":
			name = "电影票";
			break;
		case "hotel":
			name = "酒店";
			break;
		case "boarding":
			name = "登机牌";
			break;
		case "air":
			name = "机票";
			break;
		case "train":
			name = "火车票";
			break;
		case "bus":
			name = "汽车票";
			break;
		default:
			name = "其它";
			break;
		}
		
		return name;
	}

	/**
	 * Daily income series for the token alone, read from financeHistoryMapper and built with the
	 * same fill and sort steps as getCouponCompass; the total comes from getIncomeTotal.
	 */
	@Override
	public HashMap<String, Object> getIncomeCompass(int day, String token) {
		
		String[] calenders = FubeiUtils.getCalender(day);
		HashMap<String, Object> paras = new HashMap<String, Object>();
		paras.put("token", token);
		paras.put("array", calenders);
		
		HashMap<String,Object> returnMap = new HashMap<String, Object>();
		
		List<HashMap<String,Object>> totalIncomeByDay = financeHistoryMapper.getTotalIncomeByDay(paras);
		
		
		for (int i = 0; i < totalIncomeByDay.size(); i++) {
			HashMap<String, Object> hashMap = totalIncomeByDay.get(i);
			returnMap.put((String)hashMap.get("time"), hashMap.get("total"));
		}
		
		// Same fill rule as the coupon series: absent calendar keys are set to 0.0 only when the
		// distinct day count differs from day.
		if (returnMap.size() != day) {
			
			for (String calender : calenders) {
				
				if (returnMap.get(calender) == null ) {
					returnMap.put(calender, 0.0);
				}
				
			}
		}
		
		
		
		
		List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		Set<Entry<String, Object>> entrySet = returnMap.entrySet();
		
		for (Entry<String, Object> entry : entrySet) {
			
			HashMap<String,Object> temp = new HashMap<String, Object>();
			temp.put("time",entry.getKey());
			temp.put("total", entry.getValue());
			list.add(temp);
			
		}
		
		
		Collections.sort(list, new Comparator<HashMap<String, Object>>() {
			  public int compare(HashMap<String, Object> o1, HashMap<String, Object> o2) {
				  return o1.get("time").toString().compareTo(o2.get("time").toString());
			  }
		  });
		
		
		BigDecimal incomeTotal = getIncomeTotal(day, token);
		
		HashMap<String,Object> resultMap = new HashMap<String, Object>();
		resultMap.put("total", incomeTotal);
		resultMap.put("data", list);
		
		
		return resultMap;
	}

	/**
	 * Sums income for the token alone within the getTimeByFirstLast bounds, in one query.
	 */
	@Override
	public BigDecimal getIncomeTotal(int day, String token) {
		
		HashMap<String, Object> timeByFirstLast = FubeiUtils.getTimeByFirstLast(day);
		
		timeByFirstLast.put("token", token);
		
		return financeHistoryMapper.getTotalIncome(timeByFirstLast);
		
	}

	/**
	 * Daily order-count series built the same way as getIncomeCompass. Missing days are filled
	 * with 0.0 even though the values are counts, and the total is the int from
	 * getTransactionTotal.
	 */
	@Override
	public HashMap<String, Object> getTransactionCompass(int day, String token) {
		

		String[] calenders = FubeiUtils.getCalender(day);
		HashMap<String, Object> paras = new HashMap<String, Object>();
		paras.put("token", token);
		paras.put("array", calenders);
		
		HashMap<String,Object> returnMap = new HashMap<String, Object>();
		
		List<HashMap<String,Object>> orderCountByDay = financeHistoryMapper.getOrderCountByDay(paras);
		
		
		for (int i = 0; i < orderCountByDay.size(); i++) {
			HashMap<String, Object> hashMap = orderCountByDay.get(i);
			returnMap.put((String)hashMap.get("time"), hashMap.get("total"));
		}
		
		if (returnMap.size() != day) {
			
			for (String calender : calenders) {
				
				if (returnMap.get(calender) == null ) {
					returnMap.put(calender, 0.0);
				}
				
			}
		}
		
		
		
		
		List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		Set<Entry<String, Object>> entrySet = returnMap.entrySet();
		
		for (Entry<String, Object> entry : entrySet) {
			
			HashMap<String,Object> temp = new HashMap<String, Object>();
			temp.put("time",entry.getKey());
			temp.put("total", entry.getValue());
			list.add(temp);
			
		}
		
		
		Collections.sort(list, new Comparator<HashMap<String, Object>>() {
			  public int compare(HashMap<String, Object> o1, HashMap<String, Object> o2) {
				  return o1.get("time").toString().compareTo(o2.get("time").toString());
			  }
		  });
		
		
		int transactionTotal = getTransactionTotal(day, token);
		
		HashMap<String,Object> resultMap = new HashMap<String, Object>();
		resultMap.put("total", transactionTotal);
		resultMap.put("data", list);
		
		
		return resultMap;
		
	}

	/**
	 * Order count for the token within the window bounds, with no store filter.
	 */
	@Override
	public int getTransactionTotal(int day, String token) {
		
		

		HashMap<String, Object> timeByFirstLast = FubeiUtils.getTimeByFirstLast(day);
		
		timeByFirstLast.put("token", token);
		
		return financeHistoryMapper.getOrderCount(timeByFirstLast);
		
	}

	/**
	 * Store-scoped daily income series; storeId is passed whole under the key storeId to
	 * financeMapper, not split on commas as in the coupon and success methods.
	 */
	@Override
	public HashMap<String, Object> getIncomeCompass(int day,final String storeId, String token) {
		
		String[] calenders = FubeiUtils.getCalender(day);
		HashMap<String, Object> paras = new HashMap<String, Object>();
		paras.put("token", token);
		paras.put("storeId", storeId);
		paras.put("array", calenders);
		
		HashMap<String,Object> returnMap = new HashMap<String, Object>();
		
		List<HashMap<String,Object>> totalIncomeByDay = financeMapper.getTotalIncomeByDay(paras);
		
		
		
		
		for (int i = 0; i < totalIncomeByDay.size(); i++) {
			HashMap<String, Object> hashMap = totalIncomeByDay.get(i);
			returnMap.put((String)hashMap.get("time"), hashMap.get("total"));
		}
		
		if (returnMap.size() != day) {
			
			for (String calender : calenders) {
				
				if (returnMap.get(calender) == null ) {
					returnMap.put(calender, 0.0);
				}
				
			}
		}
		
		
		
		
		
		List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		Set<Entry<String, Object>> entrySet = returnMap.entrySet();
		
		for (Entry<String, Object> entry : entrySet) {
			
			HashMap<String,Object> temp = new HashMap<String, Object>();
			temp.put("time",entry.getKey());
			temp.put("total", entry.getValue());
			list.add(temp);
			
		}
		
		
		Collections.sort(list, new Comparator<HashMap<String, Object>>() {
			  public int compare(HashMap<String, Object> o1, HashMap<String, Object> o2) {
				  return o1.get("time").toString().compareTo(o2.get("time").toString());
			  }
		  });
		
		
		BigDecimal incomeTotal = getIncomeTotal(day,storeId, token);
		
		HashMap<String,Object> resultMap = new HashMap<String, Object>();
		resultMap.put("total", incomeTotal);
		resultMap.put("data", list);
		
		
		return resultMap;
	}

	/**
	 * Total counterpart of the store-scoped income series, with the same token and storeId filters
	 * over the getTimeByFirstLast bounds.
	 */
	@Override
	public BigDecimal getIncomeTotal(int day,String storeId, String token) {
		
		HashMap<String, Object> timeByFirstLast = FubeiUtils.getTimeByFirstLast(day);
		
		timeByFirstLast.put("token", token);
		timeByFirstLast.put("storeId", storeId);
		
		return financeMapper.getTotalIncome(timeByFirstLast);
		
	}
	/**
	 * Store-scoped daily order-count series from financeMapper, built like getTransactionCompass,
	 * with the window total taken from getTransactionTotal.
	 */
	@Override
	public HashMap<String, Object> getTransactionCompass(int day,final String storeId,
			String token) {
		
		String[] calenders = FubeiUtils.getCalender(day);
		HashMap<String, Object> paras = new HashMap<String, Object>();
		paras.put("token", token);
		paras.put("storeId", storeId);
		paras.put("array", calenders);
		
		HashMap<String,Object> returnMap = new HashMap<String, Object>();
		
		List<HashMap<String,Object>> orderCountByDay = financeMapper.getOrderCountByDay(paras);
		
		
		for (int i = 0; i < orderCountByDay.size(); i++) {
			HashMap<String, Object> hashMap = orderCountByDay.get(i);
			returnMap.put((String)hashMap.get("time"), hashMap.get("total"));
		}
		
		if (returnMap.size() != day) {
			
			for (String calender : calenders) {
				
				if (returnMap.get(calender) == null ) {
					returnMap.put(calender, 0.0);
				}
				
			}
		}
		
		
		
		
		List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		Set<Entry<String, Object>> entrySet = returnMap.entrySet();
		
		for (Entry<String, Object> entry : entrySet) {
			
			HashMap<String,Object> temp = new HashMap<String, Object>();
			temp.put("time",entry.getKey());
			temp.put("total", entry.getValue());
			list.add(temp);
			
		}
		
		
		Collections.sort(list, new Comparator<HashMap<String, Object>>() {
			  public int compare(HashMap<String, Object> o1, HashMap<String, Object> o2) {
				  return o1.get("time").toString().compareTo(o2.get("time").toString());
			  }
		  });
		
		
		int transactionTotal = getTransactionTotal(day,storeId, token);
		
		HashMap<String,Object> resultMap = new HashMap<String, Object>();
		resultMap.put("total", transactionTotal);
		resultMap.put("data", list);
		
		
		return resultMap;
		
	}

	/**
	 * Store-scoped order count over the window bounds, used as the total of the series above.
	 */
	@Override
	public int getTransactionTotal(int day,String storeId, String token) {
		
		

		HashMap<String, Object> timeByFirstLast = FubeiUtils.getTimeByFirstLast(day);
		
		timeByFirstLast.put("token", token);
		timeByFirstLast.put("storeId", storeId);
		
		return financeMapper.getOrderCount(timeByFirstLast);
		
	}

	
	/**
	 * Daily successful income for a comma-separated store list. The query takes the window bounds,
	 * the token and the split stores under array, and its rows go to FubeiUtils.mapListFullZero
	 * with the calendar keys and the time and total key names before the sort.
	 */
	@Override
	public List<HashMap<String, Object>> getSuccessIncomeByTimestamp(String token, String storeId,
			int day) {
		
		
		
		String[] array = storeId.split(",");
		
		
		HashMap<String, Object> times = null;
		
		
			
		times = FubeiUtils.getTimeByFirstLast(day);
			
		
		
		
		times.put("token", token);
		times.put("array", array);
		List<HashMap<String, Object>> list = financeMapper.getSuccessIncomeByTimestamp(times);
		
		
		String[] calender = FubeiUtils.getCalender(day);
		
		List<HashMap<String, Object>> mapListFullZero = FubeiUtils.mapListFullZero(list, calender, "time", "total");
		
		// Sorting after mapListFullZero makes the output order independent of the order that
		// method returns.
		Collections.sort(mapListFullZero, new Comparator<HashMap<String, Object>>() {
			  public int compare(HashMap<String, Object> o1, HashMap<String, Object> o2) {
				  return o1.get("time").toString().compareTo(o2.get("time").toString());
			  }
		  });
		
		return mapListFullZero;
	}
	
	
	
	/**
	 * Window total of successful income, filtered like getSuccessIncomeByTimestamp but fetched in
	 * a single query.
	 */
	@Override
	public BigDecimal getSuccessIncomeTotalIncome(String token, String storeId, int day) {
		
		String[] array = storeId.split(",");
		HashMap<String, Object> times = null;
			
		times = FubeiUtils.getTimeByFirstLast(day);
		
		
		times.put("token", token);
		times.put("array", array);
		BigDecimal successIncomeTotalByTimestamp = financeMapper.getSuccessIncomeTotalByTimestamp(times);
		
		return successIncomeTotalByTimestamp;
	}

	
	
	/**
	 * Window count of successful orders, filtered by the bounds, the token and the split store
	 * array.
	 */
	@Override
	public Long getSuccessOrderTotalCountByTimestamp(String token, String storeId,
			int day) {
		
		String[] array = storeId.split(",");
		
		HashMap<String, Object> times = null;
		
		times = FubeiUtils.getTimeByFirstLast(day);
			
		
		
		times.put("token", token);
		times.put("array", array);
		
		
		return financeMapper.getSuccessOrderTotalCountByTimestamp(times);
	}

	/**
	 * Daily successful-order counts, built the same way as getSuccessIncomeByTimestamp but from a
	 * different query.
	 */
	@Override
	public List<HashMap<String, Object>> getSuccessOrderCountByTimestamp(String token, String storeId,
			int day) {
		
		
		String[] array = storeId.split(",");
		
		HashMap<String, Object> times = null;
		times = FubeiUtils.getTimeByFirstLast(day);
		
		
		times.put("token", token);
		times.put("array", array);
		List<HashMap<String, Object>> list = financeMapper.getSuccessOrderCountByTimestamp(times);
		
		String[] calender = FubeiUtils.getCalender(day);
		
		
		List<HashMap<String, Object>> mapListFullZero = FubeiUtils.mapListFullZero(list, calender, "time", "total");
		
		Collections.sort(mapListFullZero, new Comparator<HashMap<String, Object>>() {
			  public int compare(HashMap<String, Object> o1, HashMap<String, Object> o2) {
				  return o1.get("time").toString().compareTo(o2.get("time").toString());
			  }
		  });
		
		return mapListFullZero;
	}

	
	/**
	 * Splits transactions in the window by source type into an online group and a live group. Each
	 * group gets its total and share of the grand total, and each type row gets its share within
	 * its group; the result holds total, online and live entries, each with a total and a data
	 * list.
	 */
	@Override
	public HashMap<String, Object> getIncomeSourceDataCompass(String token,
			int day) {
		
		HashMap<String, Object> timeByFirstLast = FubeiUtils.getTimeByFirstLast(day);
		timeByFirstLast.put("token", token);
		List<HashMap<String, Object>> list = financeMapper.getTranscationByTimestampGroupType(timeByFirstLast);
		
		FubeiUtils.listToMap(list, "type", "total");
		
		
		Long total = 0L;
		Long onlineTotal = 0L;
		Long liveTotal = 0L;
		
		// Type codes are compared as strings, so the toString call below turns a numeric type
		// column into text that can match these literals.
		List<String> onlineKeyList = Lists.newArrayList("1","2","3","4","5","6","7","8","10","12","15","16","18","19");
		List<String> liveKeyList = Lists.newArrayList("9","13","14","17");
		
		for (HashMap<String, Object> hashMap : list) {
			
			String typeStr = (String) hashMap.get("type").toString();
			Long l = (Long) hashMap.get("total");
			// Type 11 is kept out of every total, and any other code not in onlineKeyList is added
			// to liveTotal. Rows typed 1, 9 and 11 with totals 30, 10 and 5 give total 40,
			// onlineTotal 30 and liveTotal 10.
			if (!"11".equals(typeStr)) {
				total += l;
				if (onlineKeyList.contains(typeStr)) {
					onlineTotal += l;
				} else {
					liveTotal += l;
				}
			}
			
		}
		
		// Each group's share comes from FubeiUtils.getPercent of the group sum against the grand
		// total; in the example above these are 30 of 40 and 10 of 40.
		BigDecimal onlinePercent = FubeiUtils.getPercent(new BigDecimal(onlineTotal), new BigDecimal(total));
		BigDecimal livePercent = FubeiUtils.getPercent(new BigDecimal(liveTotal), new BigDecimal(total));
		
		
		
		HashMap<String, Object> onlineMap = new HashMap<String, Object>();
		onlineMap.put("total", onlineTotal);
		onlineMap.put("percent", onlinePercent);
		// The group entries carry type -1 for online and 0 for live, values outside the source
		// codes listed above.
		onlineMap.put("type", -1);
		
		HashMap<String, Object> liveMap = new HashMap<String, Object>();
		liveMap.put("total", liveTotal);
		liveMap.put("percent", livePercent);
		liveMap.put("type", 0);
		
		// Both group entries go to checkAndUpdatePercent together with the percent key, and its
		// returned list is what the result holds.
		List<HashMap<String, Object>> totalDataList = Lists.newArrayList(onlineMap,liveMap);
		
		List<HashMap<String, Object>> totalData = FubeiUtils.checkAndUpdatePercent(totalDataList, "percent");
		
		HashMap<String, Object> totalMap = new HashMap<String, Object>();
		totalMap.put("total", total);
		totalMap.put("data", totalData);
		
		List<HashMap<String,Object>> onlineDataList = new ArrayList<HashMap<String,Object>>();
		List<HashMap<String,Object>> liveDataList = new ArrayList<HashMap<String,Object>>();
		
		// The mapper's own row maps are reused as detail entries, with percent written into them.
		// A row joins the live list only if its code is in liveKeyList, so a code counted into
		// liveTotal by the else branch above but missing from that list has no detail row, and
		// type 11 rows join neither list.
		for (HashMap<String, Object> hashMap : list) {
			
			String typeStr = (String) hashMap.get("type").toString();
			Long l = (Long) hashMap.get("total");
			if (onlineKeyList.contains(typeStr)) {
				// Share within the group; in the example, type 1 with 30 of an onlineTotal of 30.
				hashMap.put("percent", FubeiUtils.getPercent(new BigDecimal(l), new BigDecimal(onlineTotal)));
				onlineDataList.add(hashMap);
			} 
			if (liveKeyList.contains(typeStr)) {
				hashMap.put("percent", FubeiUtils.getPercent(new BigDecimal(l), new BigDecimal(liveTotal)));
				liveDataList.add(hashMap);
			}
		}
		
		List<HashMap<String, Object>> onlineData = FubeiUtils.checkAndUpdatePercent(onlineDataList, "percent");
		List<HashMap<String, Object>> liveData = FubeiUtils.checkAndUpdatePercent(liveDataList, "percent");
		
		
		HashMap<String, Object> onlineMaps = new HashMap<>();
		onlineMaps.put("total", onlineTotal);
		onlineMaps.put("data", onlineData);
		
		HashMap<String, Object> liveMaps = new HashMap<>();
		liveMaps.put("total", liveTotal);
		liveMaps.put("data", liveData);
		
		HashMap<String, Object> resultMap = new HashMap<>();
		
		// The three parts go under fixed keys total, online and live, and each holds its own total
		// next to its data list.
		resultMap.put("total", totalMap);
		resultMap.put("online", onlineMaps);
		resultMap.put("live", liveMaps);
		
		
		return resultMap;
		
		
		
		
	}
	
	
}
