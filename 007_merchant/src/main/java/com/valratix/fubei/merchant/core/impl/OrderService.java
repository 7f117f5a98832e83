/*
 * Reads, counts and updates merchant orders of five kinds, choosing the mapper by an integer type
 * code: 1 JiuDianOrder, 2 TokeoutOrders, 3 RestaurantBookingOrder, 4 GoodsOrderInfo and 5
 * GroupOrder. Most queries are scoped to a merchant token. Filters go to custom mapper statements
 * as a HashMap of named parameters, or are built as Example criteria objects. Paging values arrive
 * as numeric strings, and a null or empty status string means that filter is left out. Group
 * orders are also turned into a detail view object, or into lists of display maps that carry a
 * detail link.
 */
package com.valratix.fubei.merchant.core.impl;

import com.valratix.fubei.merchant.commons.CommonUtils;
import com.valratix.fubei.merchant.commons.FubeiConstant;
import com.valratix.fubei.merchant.commons.TimeUtils;
import com.valratix.fubei.merchant.core.IOrderService;
import com.valratix.fubei.merchant.mappers.GoodsOrderInfoMapper;
import com.valratix.fubei.merchant.mappers.GroupMapper;
import com.valratix.fubei.merchant.mappers.GroupOrderGoodsMapper;
import com.valratix.fubei.merchant.mappers.GroupOrderMapper;
import com.valratix.fubei.merchant.mappers.JiuDianOrderMapper;
import com.valratix.fubei.merchant.mappers.RestaurantBookingOrderMapper;
import com.valratix.fubei.merchant.mappers.TokeoutOrdersMapper;
import com.valratix.fubei.merchant.model.GoodsOrderInfo;
import com.valratix.fubei.merchant.model.Group;
import com.valratix.fubei.merchant.model.GroupExample;
import com.valratix.fubei.merchant.model.GroupOrder;
import com.valratix.fubei.merchant.model.GroupOrderExample;
import com.valratix.fubei.merchant.model.GroupOrderGoods;
import com.valratix.fubei.merchant.model.GroupOrderGoodsExample;
import com.valratix.fubei.merchant.model.JiuDianOrder;
import com.valratix.fubei.merchant.model.RestaurantBookingOrder;
import com.valratix.fubei.merchant.model.RestaurantBookingOrderExample;
import com.valratix.fubei.merchant.model.TokeoutOrders;
import com.valratix.fubei.merchant.vo.GroupOrderDetailVo;
import com.valratix.fubei.merchant.vo.GroupOrderDetailVo.GroupGoods;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.springframework.stereotype.Service;

@Service
public class OrderService implements IOrderService {

	@Resource
	private JiuDianOrderMapper jiuDianOrderMapper;

	@Resource
	private TokeoutOrdersMapper tokeoutOrdersMapper;

	@Resource
	private GoodsOrderInfoMapper goodsOrderInfoMapper;

	@Resource
	private GroupOrderMapper groupOrderMapper;
	@Resource
	private GroupMapper groupMapper;
	@Resource
	private GroupOrderGoodsMapper groupOrderGoodsMapper;

	@Resource
	private RestaurantBookingOrderMapper restaurantBookingOrderMapper;

	@Override
	public JiuDianOrder getJiuDianDetail(Integer id, String token) {
		// The map keys "id" and "token" must match the parameter names used by the mapper
		// statement, so the lookup only finds an order belonging to that token.
		HashMap<Object, Object> map = new HashMap<Object, Object>();

		map.put("id", id);
		map.put("token", token);

		JiuDianOrder jiuDianOrder = jiuDianOrderMapper.selectByOrderDetail(map);

		return jiuDianOrder;
	}

	@Override
	public TokeoutOrders getTokeoutDetail(Long id, String token) {
		HashMap<Object, Object> map = new HashMap<Object, Object>();

		map.put("id", id);
		map.put("token", token);

		TokeoutOrders tokeoutOrders = tokeoutOrdersMapper.selectByOrderDetail(map);

		return tokeoutOrders;
	}

	@Override
	public RestaurantBookingOrder getRestaurantDetail(Integer id, String token) {

		// Unlike the other detail lookups, this one loads by primary key alone and checks
		// ownership in Java. A token mismatch returns null, just like a missing row.
		// StringUtils.equals treats two nulls as equal.
		RestaurantBookingOrder restaurantBookingOrder = restaurantBookingOrderMapper.selectByPrimaryKey(id);
		if (restaurantBookingOrder != null && !StringUtils.equals(token, restaurantBookingOrder.getToken())) {
			return null;
		}
		return restaurantBookingOrder;
	}

	@Override
	public GoodsOrderInfo getGoodsOrderDetail(Integer id, String token) {
		HashMap<Object, Object> map = new HashMap<Object, Object>();

		// The goods order key is "order_id" rather than "id", matching the column name that the
		// goods mapper statement expects.
		map.put("order_id", id);
		map.put("token", token);

		GoodsOrderInfo goodsOrderInfo = goodsOrderInfoMapper.selectByOrderDetail(map);

		return goodsOrderInfo;
	}

	@Override
	public int UpdateOrderStauts(String id, Integer type, Integer stautsType) {
		int result = -1;

		switch (type) {
			case 1:
				JiuDianOrder record1 = new JiuDianOrder();
				record1.setId(Integer.parseInt(id));
				if (stautsType == 1) {
					record1.setPayStatus((byte) 1);
				}
				if (stautsType == 0) {
					record1.setStatus((byte) 1);
				}
				result = jiuDianOrderMapper.updateByPrimaryKeySelective(record1);
				break;
			case 2:
				TokeoutOrders record2 = new TokeoutOrders();
				record2.setoId(Long.parseLong(id));
				if (stautsType == 1) {
					record2.setPayStatus((byte) 1);
				}
				if (stautsType == 0) {
					record2.setOrderStatus((byte) 1);
				}
				result = tokeoutOrdersMapper.updateByPrimaryKeySelective(record2);
				break;
			case 3:
				RestaurantBookingOrder record3 = new RestaurantBookingOrder();
				record3.setId(Integer.parseInt(id));
				if (stautsType == 1) {
					record3.setPayStatus((byte) 1);
				}
				if (stautsType == 0) {
					record3.setOrderStatus((byte) 1);
				}
				result = restaurantBookingOrderMapper.updateByPrimaryKeySelective(record3);
				break;
			case 4:
				GoodsOrderInfo record4 = new GoodsOrderInfo();
				record4.setOrderId(Integer.parseInt(id));
				// For goods orders, payment (stautsType 1) also sets the order status to 1 in the
				// same update, while stautsType 0 only sets the shipping status.
				if (stautsType == 1) {
					record4.setPayStatus((byte) 1);
					record4.setOrderStatus((byte) 1);
				}
				if (stautsType == 0) {
					record4.setShippingStatus((byte) 1);
				}
				result = goodsOrderInfoMapper.updateByPrimaryKeySelective(record4);
				break;
			case 5:
				GroupOrder record5 = new GroupOrder();
				record5.setOrderId(new Integer(id));
				record5.setOrderStatus(stautsType);
				result = groupOrderMapper.updateByPrimaryKeySelective(record5);
				break;
		}

		return result;
	}

	@Override
	public List<JiuDianOrder> getJiuDianOrderList(String token, String firstResult, String maxResults, String orderstauts, String paystauts, boolean isFinish, Integer storeId) {
		HashMap<Object, Object> map = new HashMap<Object, Object>();

		map.put("token", token);
		// The paging strings are parsed into "range" (offset) and "size" (page length). For
		// example, firstResult "20" with maxResults "10" asks for the third page of ten.
		map.put("range", Integer.parseInt(firstResult));
		map.put("size", Integer.parseInt(maxResults));
		map.put("store_id", storeId);

		// A null or empty status string adds no key, so the mapper query applies no status
		// condition. A non-numeric value throws NumberFormatException.
		if (null != orderstauts && !orderstauts.equals("")) {
			map.put("order_status", Integer.parseInt(orderstauts));
		}

		if (null != paystauts && !paystauts.equals("")) {
			map.put("pay_status", Integer.parseInt(paystauts));
		}

		// isFinish chooses between two separate mapper statements, which decide what counts as
		// finished. This method adds no finished condition itself.
		return isFinish ? jiuDianOrderMapper.selectByHasMapFinish(map) : jiuDianOrderMapper.selectByHasMap(map);
	}

	@Override
	public List<TokeoutOrders> getTokeoutOrdersList(String token, String firstResult, String maxResults, String orderstauts, String paystauts, boolean isFinish, Integer storeId) {
		HashMap<Object, Object> map = new HashMap<Object, Object>();

		map.put("token", token);
		map.put("range", Integer.parseInt(firstResult));
		map.put("size", Integer.parseInt(maxResults));
		map.put("store_id", storeId);
		if (null != orderstauts && !orderstauts.equals("")) {
			map.put("order_status", Integer.parseInt(orderstauts));
		}
		if (null != paystauts && !paystauts.equals("")) {
			map.put("pay_status", Integer.parseInt(paystauts));
		}
		return isFinish ? tokeoutOrdersMapper.selectByHasMapFinish(map) : tokeoutOrdersMapper.selectByHasMap(map);
	}

	@Override
	public List<RestaurantBookingOrder> getRestaurantBookingOrderList(String token, String firstResult, String maxResults, String orderstauts, String paystauts, boolean isFinish) {
		// Paging strings are handed to the Example unparsed. Rows are ordered newest first by
		// create_time.
		RestaurantBookingOrderExample example = new RestaurantBookingOrderExample();

		example.setFirstResult(firstResult);
		example.setMaxResults(maxResults);
		example.setOrderByClause(" create_time DESC");

		RestaurantBookingOrderExample.Criteria criteria = example.createCriteria();

		// The finished/unfinished split is applied through the custom andFinished criterion on the
		// same query, rather than through a separate statement as in the map-based list methods.
		criteria.andTokenEqualTo(token).andFinished(isFinish);
		if (null != orderstauts && !orderstauts.equals("")) {
			criteria.andOrderStatusEqualTo(Integer.parseInt(orderstauts));
		}
		if (null != paystauts && !paystauts.equals("")) {
			criteria.andPayStatusEqualTo(Integer.parseInt(paystauts));
		}
		return restaurantBookingOrderMapper.selectByExample(example);
	}

	@Override
	public List<GoodsOrderInfo> getGoodsOrderInfoList(String token, String firstResult, String maxResults, String orderstauts, String paystauts, String shipstauts, boolean isFinish) {
		HashMap<Object, Object> map = new HashMap<Object, Object>();
		map.put("token", token);
		map.put("range", Integer.parseInt(firstResult));
		map.put("size", Integer.parseInt(maxResults));
		if (null != orderstauts && !orderstauts.equals("")) {
			map.put("order_status", Integer.parseInt(orderstauts));
		}
		if (null != paystauts && !paystauts.equals("")) {
			map.put("pay_status", Integer.parseInt(paystauts));
		}
		if (null != shipstauts && !shipstauts.equals("")) {
			map.put("shipping_status", Integer.parseInt(shipstauts));
		}

		return isFinish ? goodsOrderInfoMapper.selectByHasMapFinish(map) : goodsOrderInfoMapper.selectByHasMap(map);
	}

	@Override
	public int getOrdersCount(String token, Integer type, String orderstauts, String paystauts, String shipstauts, boolean isFinish, Integer store_id) {
		HashMap<Object, Object> map = new HashMap<Object, Object>();
		map.put("token", token);
		if (null != orderstauts && !orderstauts.equals("")) {
			map.put("order_status", Integer.parseInt(orderstauts));
		}
		if (null != paystauts && !paystauts.equals("")) {
			map.put("pay_status", Integer.parseInt(paystauts));
		}

		if (null != shipstauts && !shipstauts.equals("")) {
			map.put("shipping_status", Integer.parseInt(shipstauts));
		}
		map.put("store_id", store_id);
		int result = 0;

		switch (type) {
			case 1:
				result = isFinish ? jiuDianOrderMapper.getOrdersCountFinish(map) : jiuDianOrderMapper.getOrdersCount(map);
				break;
			case 2:
				result = isFinish ? tokeoutOrdersMapper.getOrdersCountFinish(map) : tokeoutOrdersMapper.getOrdersCount(map);
				break;
			case 4:
				result = isFinish ? goodsOrderInfoMapper.getOrdersCountFinish(map) : goodsOrderInfoMapper.getOrdersCount(map);
				break;
			case 5:
				GroupOrderExample example = new GroupOrderExample();
				GroupOrderExample.Criteria or = example.or();
				or.andTokenEqualTo(token);
				// For group orders, an explicit order status replaces the finished split. With
				// orderstauts empty and isFinish true the count uses status IN (2, 3), and with
				// isFinish false it uses NOT IN (2, 3). With orderstauts "1" the count uses status
				// = 1 whatever isFinish is.
				if (CommonUtils.isEmpty(orderstauts)) {
					if (isFinish) {
						or.andOrderStatusIn(Arrays.asList(2, 3));
					} else {
						or.andOrderStatusNotIn(Arrays.asList(2, 3));
					}
				}

				if (CommonUtils.isNotEmpty(paystauts)) {
					or.andPayStatusEqualTo(new Integer(paystauts));
				}

				if (CommonUtils.isNotEmpty(orderstauts)) {
					or.andOrderStatusEqualTo(new Integer(orderstauts));
				}
				result = groupOrderMapper.countByExample(example);
				break;
		}

		return result;

	}

	@Override
	public int UpdateDealWithStauts(Integer id) {
		// Writes only order status 1 to a goods order, the same field that UpdateOrderStauts sets
		// on payment for type 4, without touching pay status.
		GoodsOrderInfo record = new GoodsOrderInfo();
		record.setOrderId(id);
		record.setOrderStatus((byte) 1);
		return goodsOrderInfoMapper.updateByPrimaryKeySelective(record);
	}

	@Override
	public int getAllOrdersCount(String token, Integer type, Integer store_id) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("token", token);
		map.put("store_id", store_id);
		int result = 0;
		switch (type) {
			case 1:
				result = jiuDianOrderMapper.getAllOrdersCount(map);
				break;
			case 2:
				result = tokeoutOrdersMapper.getAllOrdersCount(map);
				break;
			case 3:
				break;
			case 4:
				result = goodsOrderInfoMapper.getAllOrdersCount(token);
				break;
			case 5:
				GroupOrderExample example = new GroupOrderExample();
				example.or().andTokenEqualTo(token);
				result = groupOrderMapper.countByExample(example);
				break;

		}
		return result;
	}

	@Override
	public List<TokeoutOrders> getTokeoutOrdersByKeyWords(String token, String firstResult, String maxResults, String key, Integer store_id) {
		HashMap<Object, Object> map = new HashMap<Object, Object>();
		map.put("token", token);
		map.put("range", Integer.parseInt(firstResult));
		map.put("size", Integer.parseInt(maxResults));
		// The raw key is passed through, and matching is decided by the mapper's keyword
		// statement. The same paging keys as the list methods are used.
		map.put("key", key);
		map.put("store_id", store_id);
		return tokeoutOrdersMapper.selectByKeyWords(map);
	}

	@Override
	public List<GoodsOrderInfo> getGoodsOrderInfoByKeyWords(String token, String firstResult, String maxResults, String key) {
		HashMap<Object, Object> map = new HashMap<Object, Object>();
		map.put("token", token);
		map.put("range", Integer.parseInt(firstResult));
		map.put("size", Integer.parseInt(maxResults));
		map.put("key", key);
		return goodsOrderInfoMapper.selectByKeyWords(map);
	}

	@Override
	public List<JiuDianOrder> getJiuDianOrderByKeyWords(String token, String firstResult, String maxResults, String key, Integer store_id) {
		HashMap<Object, Object> map = new HashMap<Object, Object>();
		map.put("token", token);
		map.put("range", Integer.parseInt(firstResult));
		map.put("size", Integer.parseInt(maxResults));
		map.put("key", key);
		map.put("store_id", store_id);
		return jiuDianOrderMapper.selectByKeyWords(map);
	}

	@Override
	public int getOrdersCount(String token, String key, Integer type, Integer store_id) {
		HashMap<Object, Object> map = new HashMap<Object, Object>();
		map.put("token", token);
		map.put("key", key);
		map.put("store_id", store_id);

		int result = 0;
		switch (type) {
			case 1:
				result = jiuDianOrderMapper.getOrdersCountByKeyWords(map);
				break;
			case 2:
				result = tokeoutOrdersMapper.getOrdersCountByKeyWords(map);
				break;
			case 3:
				break;
			case 4:
				result = goodsOrderInfoMapper.getOrdersCountByKeyWords(map);
				break;
			case 5:
				GroupOrderExample example = new GroupOrderExample();
				// Each or() adds its own criteria group, and the groups are joined with OR. The
				// token is therefore repeated in every group so it constrains all three branches.
				// The key is wrapped in % to make a substring match on phone, name or order
				// number.
				example.or().andTokenEqualTo(token).andMobilephoneLike("%" + key + "%");
				example.or().andTokenEqualTo(token).andFullnameLike("%" + key + "%");
				example.or().andTokenEqualTo(token).andOrderSnLike("%" + key + "%");
				result = groupOrderMapper.countByExample(example);
				break;
		}
		return result;
	}

	@Override
	public GroupOrderDetailVo getGroupOrderDetail(Integer id, String token) {
		GroupOrderExample groupOrderExample = new GroupOrderExample();
		groupOrderExample.or().andOrderIdEqualTo(id).andTokenEqualTo(token);
		// Only the first matching row is used. When nothing matches, a new empty
		// GroupOrderDetailVo is returned instead of null.
		List<GroupOrder> list = groupOrderMapper.selectByExample(groupOrderExample);
		GroupOrderDetailVo vo = new GroupOrderDetailVo();
		if (CommonUtils.isNotEmpty(list)) {
			GroupOrder groupOrder = list.get(0);
			// The address parts are joined with no separator.
			vo.setAddress(groupOrder.getProvince() + groupOrder.getCity() + groupOrder.getArea() + groupOrder.getAddress());
			vo.setConsignee(groupOrder.getFullname());
			// createTime is stored in seconds and multiplied by 1000 to get the milliseconds that
			// Joda DateTime expects.
			vo.setCreateTime(new DateTime(groupOrder.getCreateTime() * 1000L).toString("yyyy-MM-dd HH:mm:ss"));
			vo.setOrderSn(groupOrder.getOrderSn());
			vo.setPayStatus(groupOrder.getPayStatus());
			vo.setOrderStatus(groupOrder.getOrderStatus());
			// Money is rounded to two places with HALF_UP before being turned into a string, so
			// 12.345 becomes "12.35".
			vo.setRealPrice(groupOrder.getOrderPrice().setScale(2, RoundingMode.HALF_UP).toString());
			vo.setTel(groupOrder.getMobilephone());
			// This total is provisional and is overwritten below with the sum of the per-item
			// quantities.
			vo.setTotal(groupOrder.getGoodsNumber().longValue());
			vo.setOrderId(groupOrder.getOrderId());
			//获取团购商品图资源
			GroupExample groupExample = new GroupExample();
			groupExample.or().andTokenEqualTo(token).andIdEqualTo(groupOrder.getGroupId());
			List<Group> selectByExample = groupMapper.selectByExample(groupExample);
			String img = "";
			if (CommonUtils.isNotEmpty(selectByExample)) {
				String goodsPics = selectByExample.get(0).getGoodsPics();
				// goodsPics holds a bracketed, quoted list, and only its first entry is kept. For
				// example, ["a.jpg","b.jpg"] splits on the comma to ["a.jpg" and, once
				// backslashes, brackets and quotes are stripped, becomes a.jpg.
				img = goodsPics.split(",")[0];
				img = StringUtils.remove(img, "\\");
				img = StringUtils.remove(img, "[");
				img = StringUtils.remove(img, "]");
				img = StringUtils.remove(img, "\"");
			}
			GroupOrderGoodsExample groupOrderGoodsExample = new GroupOrderGoodsExample();
			groupOrderGoodsExample.or().andOrderIdEqualTo(groupOrder.getOrderId());
			List<GroupGoods> groupGoods = new ArrayList<GroupOrderDetailVo.GroupGoods>();
			List<GroupOrderGoods> selectByExample2 = groupOrderGoodsMapper.selectByExample(groupOrderGoodsExample);
			long t = 0;
			for (GroupOrderGoods groupOrderGoods : selectByExample2) {
				// GroupGoods is an inner (non-static) class and needs an enclosing instance. A
				// throwaway outer vo is created for each item so that one can be built.
				GroupOrderDetailVo vo1 = new GroupOrderDetailVo();
				GroupGoods goods = vo1.new GroupGoods();
				goods.setGoodsName(groupOrderGoods.getGoodsName());
				goods.setPrice(groupOrderGoods.getGoodsPrice().setScale(2, RoundingMode.HALF_UP).toString());
				long longValue = groupOrderGoods.getGoodsNumber().longValue();
				// The order total is the sum of the item quantities. Items of 2 and 3 give 5.
				t += longValue;
				goods.setTotal(longValue);
				// Every item gets the same group image, because the picture comes from the group
				// rather than from the individual goods line.
				goods.setPic(FubeiConstant.IMG_URL_HEADER + img);
				groupGoods.add(goods);
			}
			vo.setTotal(t);
			vo.setGoods(groupGoods);
		}

		return vo;

	}

	@Override
	public List<HashMap<String, Object>> getGroupOrderInfoList(String token, String firstResult, String maxResults, String orderstauts, String paystauts, String shipstauts, boolean isFinish,
	                                                           String accessToken) {
		GroupOrderExample example = new GroupOrderExample();
		GroupOrderExample.Criteria or = example.or();
		// Paging strings are converted with new Integer, and results are ordered newest order_id
		// first. shipstauts is accepted but not used.
		example.setFirstResult(new Integer(firstResult));
		example.setMaxResults(new Integer(maxResults));
		example.setOrderByClause(" order_id desc");
		or.andTokenEqualTo(token);
		// The status logic matches the group branch of getOrdersCount, so that counts and pages
		// agree. An empty status splits by finished state (2 and 3 are finished), and an explicit
		// status overrides that split.
		if (CommonUtils.isEmpty(orderstauts)) {
			if (isFinish) {
				or.andOrderStatusIn(Arrays.asList(2, 3));
			} else {
				or.andOrderStatusNotIn(Arrays.asList(2, 3));
			}
		}

		if (CommonUtils.isNotEmpty(paystauts)) {
			or.andPayStatusEqualTo(new Integer(paystauts));
		}

		if (CommonUtils.isNotEmpty(orderstauts)) {
			or.andOrderStatusEqualTo(new Integer(orderstauts));
		}

		List<GroupOrder> list = groupOrderMapper.selectByExample(example);
		List<HashMap<String, Object>> l = new ArrayList<HashMap<String, Object>>();
		for (GroupOrder groupOrder : list) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("orderSn", groupOrder.getOrderSn());
			// Each row becomes a display map. The time is formatted by TimeUtils from the stored
			// createTime, and money is a two-place BigDecimal rather than a string.
			map.put("time", TimeUtils.getDateStrByLong(groupOrder.getCreateTime().toString()));
			map.put("money", groupOrder.getOrderPrice().setScale(2, RoundingMode.HALF_UP));
			map.put("username", groupOrder.getFullname());
			map.put("mobile", groupOrder.getMobilephone());
			// The detail link always carries type 5 so that the detail page routes to the
			// group-order view, and it passes the caller's accessToken along.
			map.put("detailurl", FubeiConstant.URL + "order/orderdetail?id=" + groupOrder.getOrderId() + "&type=" + 5 + "&access_token=" + accessToken);

			l.add(map);
		}
		return l;
	}

	@Override
	public List<HashMap<String, Object>> getGroupOrderByKeyWords(String token, String firstResult, String maxResults, String key, String accessToken) {
		GroupOrderExample example = new GroupOrderExample();
		example.setFirstResult(new Integer(firstResult));
		example.setMaxResults(new Integer(maxResults));
		example.setOrderByClause(" order_id desc");
		// Three OR'd groups search phone, name and order number, and each group restates the token
		// so that results stay within the merchant. This mirrors the type-5 keyword count so that
		// totals match the pages.
		example.or().andTokenEqualTo(token).andMobilephoneLike("%" + key + "%").andTokenEqualTo(token);
		example.or().andTokenEqualTo(token).andFullnameLike("%" + key + "%").andTokenEqualTo(token);
		example.or().andTokenEqualTo(token).andOrderSnLike("%" + key + "%").andTokenEqualTo(token);

		List<GroupOrder> list = groupOrderMapper.selectByExample(example);
		List<HashMap<String, Object>> l = new ArrayList<HashMap<String, Object>>();
		for (GroupOrder groupOrder : list) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("orderSn", groupOrder.getOrderSn());
			// The display map has the same keys and formatting as getGroupOrderInfoList, so
			// callers can render keyword results and filtered lists the same way.
			map.put("time", TimeUtils.getDateStrByLong(groupOrder.getCreateTime().toString()));
			map.put("money", groupOrder.getOrderPrice().setScale(2, RoundingMode.HALF_UP));
			map.put("username", groupOrder.getFullname());
			map.put("mobile", groupOrder.getMobilephone());
			map.put("detailurl", FubeiConstant.URL + "order/orderdetail?id=" + groupOrder.getOrderId() + "&type=" + 5 + "&access_token=" + accessToken);

			l.add(map);
		}
		return l;
	}
}
