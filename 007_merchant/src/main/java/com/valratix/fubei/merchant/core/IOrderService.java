package com.valratix.fubei.merchant.core;

import com.valratix.fubei.merchant.model.GoodsOrderInfo;
import com.valratix.fubei.merchant.model.JiuDianOrder;
import com.valratix.fubei.merchant.model.RestaurantBookingOrder;
import com.valratix.fubei.merchant.model.TokeoutOrders;
import com.valratix.fubei.merchant.vo.GroupOrderDetailVo;

import java.util.HashMap;
import java.util.List;

/**
 * Order queries for several kinds of order; the id parameter differs by kind.
 */
public interface IOrderService {
	/**查询酒店订单历史的详情 */
	public JiuDianOrder getJiuDianDetail(Integer id,String token);
	/**查询外卖订单详情*/
	public TokeoutOrders getTokeoutDetail(Long id,String token);
	/** 分页根据订单号查询餐饮的订单详情
	 * @param id 商户集团的id
	 * @param orderNo订单号
	 * @return
	 */
	public RestaurantBookingOrder getRestaurantDetail(Integer id,String token);
	
	/**
	 * Keyed by an Integer order id, while getTokeoutDetail takes a Long.
	 */
	public GoodsOrderInfo getGoodsOrderDetail(Integer id, String token);
	
	/**
	 * Returns a view object, not a model, unlike the other detail lookups.
	 */
	public GroupOrderDetailVo getGroupOrderDetail(Integer id,String token);
	
	/**
	 * 修改订单状态
	 * @param id
	 * @param type
	 * @return
	 */
	public int UpdateOrderStauts(String id, Integer type, Integer stautsType);
	/**
	 *@param id
	 *@return
	 */
	public int UpdateDealWithStauts( Integer id);
	/**
	 *@param token
	 *@param firstResult
	 *@param maxResults
	 *@param orderstauts
	 *@param paystauts
	 *@param isFinish
	 *@param storeId
	 *@return
	 */
	public List<JiuDianOrder> getJiuDianOrderList(String token,String firstResult,String maxResults,String orderstauts,String paystauts,boolean isFinish,Integer storeId);
    /**
	 * 描述：获取外卖的订单
	 *@param token
	 *@param firstResult
	 *@param maxResults
	 *@param orderstauts
	 *@param paystauts
	 *@param isFinish
	 *@param storeId
	 *@return
	 */
	public List<TokeoutOrders> getTokeoutOrdersList(String token,String firstResult,String maxResults,String orderstauts,String paystauts,boolean isFinish,Integer storeId);
	/**
	 * 描述：根据时间戳、订单状态、查询条件来确定餐饮预订订单列表
	 *@param token
	 *@param firstResult
	 *@param maxResults
	 *@param orderstauts
	 *@param paystauts
	 *@param isFinish
	 *@return
	 */
	public List<RestaurantBookingOrder> getRestaurantBookingOrderList(String token,String firstResult,String maxResults,String orderstauts, String paystauts, boolean isFinish);
	
	/**
	 * Unlike the hotel and takeout lists, it has a shipping status filter but no store id.
	 */
	public List<GoodsOrderInfo> getGoodsOrderInfoList(String token,String firstResult,String maxResults,String orderstauts,String paystauts,String shipstauts,boolean isFinish);
	
	/**
	 * accessToken is not a filter; it is only put into each row's detail URL.
	 */
	public List<HashMap<String, Object>> getGroupOrderInfoList(String token,String firstResult,String maxResults,String orderstauts,String paystauts,String shipstauts,boolean isFinish, String accessToken);
	
	/**
	 * 描述：获取订单的总数
	 *@param token
	 *@param paystauts
	 */
	public int getOrdersCount(String token,Integer type,String orderstauts,String paystauts,String shipstauts,boolean isFinish,Integer store_id);
	
	/**
	 * Keyword overload: counts the orders of the given type that match key.
	 */
	public int getOrdersCount(String token,String key, Integer type, Integer store_id);
	
	/**
	 * Counts all orders of the given type for the token; hotel and takeout also filter by store_id.
	 */
	public int getAllOrdersCount(String token, Integer type, Integer store_id);
	
	/**
	 * 描述：根据关键字查询外卖的订单
	 *@param token
	 *@param firstResult
	 *@param maxResults
	 *@param key
	 *@param store_id
	 *@return
	 */
	public List<TokeoutOrders> getTokeoutOrdersByKeyWords(String token,String firstResult,String maxResults,String key,Integer store_id);
	/**
	 * 描述：根据关键字查询商品的订单
	 *@param token
	 *@param firstResult
	 *@param maxResults
	 *@param key
	 *@return
	 */
	public List<GoodsOrderInfo> getGoodsOrderInfoByKeyWords(String token,String firstResult,String maxResults,String key);
	
	/**
	 * 描述：根据关键字查询酒店的订单
	 *@param token
	 *@param firstResult
	 *@param maxResults
	 *@param key
	 *@param store_id
	 *@return
	 */
	public List<JiuDianOrder> getJiuDianOrderByKeyWords(String token,String firstResult,String maxResults,String key,Integer store_id);
	
	/**
	 * Like the goods keyword search, it takes no store id.
	 */
	public List<HashMap<String, Object>> getGroupOrderByKeyWords(String token,String firstResult,String maxResults,String key,String accessToken);

}
