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
	public JiuDianOrder getJiuDianDetail(Integer storeId,String orderNo);
	/**查询外卖订单详情*/
	public TokeoutOrders getTokeoutDetail(Long merchantId,String orderNo);
	/** 分页根据订单号查询餐饮的订单详情
	 * @param merchantId 商户集团的id
	 * @param orderNo订单号
	 * @return
	 */
	public RestaurantBookingOrder getRestaurantDetail(Integer merchantId,String orderNo);
	
	/**
	 * Keyed by an Integer merchant id, while getTokeoutDetail takes a Long.
	 */
	public GoodsOrderInfo getGoodsOrderDetail(Integer merchantId, String orderNo);
	
	/**
	 * Returns a view object, not a model, unlike the other detail lookups.
	 */
	public GroupOrderDetailVo getGroupOrderDetail(Integer merchantId,String orderNo);
	
	/**
	 * 修改订单状态
	 * @param orderNo
	 * @param status
	 * @return
	 */
	public int UpdateOrderStauts(String orderNo, Integer status, Integer uid);
	/**
	 *@param dealWithId
	 *@return
	 */
	public int UpdateDealWithStauts( Integer dealWithId);
	/**
	 *@param token
	 *@param startDate
	 *@param endDate
	 *@param status
	 *@param orderNo
	 *@param export
	 *@param currentPage
	 *@return
	 */
	public List<JiuDianOrder> getJiuDianOrderList(String token,String startDate,String endDate,String status,String orderNo,boolean export,Integer currentPage);
    /**
	 * 描述：获取外卖的订单
	 *@param token
	 *@param startDate
	 *@param endDate
	 *@param status
	 *@param orderNo
	 *@param export
	 *@param currentPage
	 *@return
	 */
	public List<TokeoutOrders> getTokeoutOrdersList(String token,String startDate,String endDate,String status,String orderNo,boolean export,Integer currentPage);
	/**
	 * 描述：根据时间戳、订单状态、查询条件来确定餐饮预订订单列表
	 *@param token
	 *@param startDate
	 *@param endDate
	 *@param status
	 *@param orderNo
	 *@param export
	 *@return
	 */
	public List<RestaurantBookingOrder> getRestaurantBookingOrderList(String token,String startDate,String endDate,String status, String orderNo, boolean export);
	
	/**
	 * Unlike the hotel and takeout lists, it has sort and ifExport but no page number.
	 */
	public List<GoodsOrderInfo> getGoodsOrderInfoList(String token,String startDate,String endDate,String status,String orderNo,String sort,boolean ifExport);
	
	/**
	 * storeId is a String here, while the counting methods take an Integer.
	 */
	public List<HashMap<String, Object>> getGroupOrderInfoList(String token,String startDate,String endDate,String status,String orderNo,String sort,boolean ifExport, String storeId);
	
	/**
	 * 描述：获取订单的总数
	 *@param token
	 *@param filed
	 */
	public int getOrdersCount(String token,Integer uid,String typeCode,String filed,String orderNo,boolean ifExport,Integer currentPage);
	
	/**
	 * Overload whose first argument is the order type, before the token.
	 */
	public int getOrdersCount(String type,String token, Integer currentPage, Integer storeId);
	
	/**
	 * Counts all order types for the token, uid and store.
	 */
	public int getAllOrdersCount(String token, Integer uid, Integer storeId);
	
	/**
	 * 描述：根据关键字查询外卖的订单
	 *@param token
	 *@param commodityName
	 *@param orderId
	 *@param phone
	 *@param currentPage
	 *@return
	 */
	public List<TokeoutOrders> getTokeoutOrdersByKeyWords(String token,String commodityName,String orderId,String phone,Integer currentPage);
	/**
	 * 描述：根据关键字查询商品的订单
	 *@param token
	 *@param commodityName
	 *@param orderId
	 *@param phone
	 *@return
	 */
	public List<GoodsOrderInfo> getGoodsOrderInfoByKeyWords(String token,String commodityName,String orderId,String phone);
	
	/**
	 * 描述：根据关键字查询酒店的订单
	 *@param token
	 *@param commodityName
	 *@param orderNo
	 *@param phone
	 *@param currentPage
	 *@return
	 */
	public List<JiuDianOrder> getJiuDianOrderByKeyWords(String token,String commodityName,String orderNo,String phone,Integer currentPage);
	
	/**
	 * Like the goods keyword search, it takes no page number.
	 */
	public List<HashMap<String, Object>> getGroupOrderByKeyWords(String token,String commodityName,String orderNo,String phone,String accessToken);

}
