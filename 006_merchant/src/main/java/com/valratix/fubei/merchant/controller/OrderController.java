/*
 * Serves the merchant-side order endpoints under /order for five numbered order types, read as 1,
 * 2, 3, 4 and 5 by the switches below. Most endpoints take the access_token, look up the cached
 * Login in Redis, and read its service token from it. For non-administrator roles they also limit
 * queries to the login's store id. They then call IOrderService and wrap the outcome in a map with
 * a result code (200 success, -200 failure, -100 not logged in) and a msg. List endpoints page
 * with a fixed page size and build OrderListVo rows whose detail URL leads back to
 * /order/orderdetail with the same access_token.
 */
package com.valratix.fubei.merchant.controller;

import com.valratix.fubei.merchant.commons.CommonUtils;
import com.valratix.fubei.merchant.commons.FubeiConstant;
import com.valratix.fubei.merchant.commons.FubeiUtils;
import com.valratix.fubei.merchant.core.IOrderService;
import com.valratix.fubei.merchant.core.IUsersRoleService;
import com.valratix.fubei.merchant.model.GoodsOrderInfo;
import com.valratix.fubei.merchant.model.JiuDianOrder;
import com.valratix.fubei.merchant.model.Login;
import com.valratix.fubei.merchant.model.RestaurantBookingOrder;
import com.valratix.fubei.merchant.model.TokeoutOrders;
import com.valratix.fubei.merchant.vo.GroupOrderDetailVo;
import com.valratix.fubei.merchant.vo.OrderListVo;
import com.valratix.fubei.merchant.vo.UserRoleVo;
import com.google.gson.Gson;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * 订单管理
 */
@Controller
@RequestMapping("/order")
public class OrderController extends BaseController{
	
	/**
	 * Rows per page for every paged query: page n starts at offset (n-1)*15, so pageNum 3 reads
	 * rows 30 to 44, and totalPage is derived from the same number.
	 */
	private final int pageSize = 15;

	/**
	 * Runs every order query, count and status change; each call takes the service token read from
	 * the Login.
	 */
	@Resource
	private IOrderService orderService;
	/**
	 * Maps the client's access_token to the Login cached at sign-in; a miss means the caller is
	 * treated as not logged in.
	 */
	@Resource
	private RedisTemplate<String, Login> redisTemplate;
	/**
	 * Decides whether a role id is an administrator's and returns a role's power JSON for module
	 * checks.
	 */
	@Resource
	private IUsersRoleService uersRoleService;
	
	/**
	 * Renders one order's detail page; the type picks both the service call and the view. The
	 * token comes from the Redis Login when access_token is given, otherwise from the raw token
	 * parameter.
	 */
	@RequestMapping(value = "/orderdetail")
	@ResponseBody
	public ModelAndView getOrderDetail(
			@RequestParam(value = "access_token", required = false) String access_token,
			@RequestParam(value = "type") String order_type,
			@RequestParam(value = "id") String order_id,
			@RequestParam(value = "token", required = false) String token_php)throws ParseException {
		
		ModelAndView modelAndView = new ModelAndView();
		
		// Both parameters are parsed before any login check, so a non-numeric type or id throws
		// NumberFormatException instead of reaching a view.
		int type = Integer.parseInt(order_type);
		int id = Integer.parseInt(order_id);
		modelAndView.addObject("type", type);
		modelAndView.addObject("id", id);
		Login login;
		String token = null;
		// access_token wins whenever it is non-empty, even if token is also sent.
		if(null != access_token && !access_token.equals("")) {
			// 从redis中获取商家信息
			login = redisTemplate.opsForValue().get(access_token);
			// An access_token with no cached Login ends here with the error view.
			if (CommonUtils.isEmpty(login)) {
				modelAndView.setViewName("/error");
				return modelAndView;
			}
			token = login.getToken();
		}else if(null != token_php && !token_php.equals("")) {
			token = token_php;
		}else {
			modelAndView.setViewName("/error");
		}
		
		// Each known type sets the view to its detail page when the service returns an order, or
		// to the no-data page when it doesn't; a type outside 1 to 5 sets no view name here.
		switch (type) {
		case 1:
			JiuDianOrder jiuDianOrder = orderService.getJiuDianDetail(id,token);
			
				if (!CommonUtils.isEmpty(jiuDianOrder)) {
					modelAndView.addObject("order", jiuDianOrder);
					modelAndView.setViewName("/orderdetail_jiudian");
				}else {
					modelAndView.setViewName("/noOrderData");
				}
			break; 
		case 2:
		    // Type 2 parses the raw id string as a long for this service call, whereas the other
		    // types use the int parsed above.
		    TokeoutOrders tokeoutOrders = orderService.getTokeoutDetail(Long.parseLong(order_id),token);
		    
			if (!CommonUtils.isEmpty(tokeoutOrders)) {
				modelAndView.addObject("order", tokeoutOrders);
				modelAndView.setViewName("/orderdetail_tokeout");
			}else {
				modelAndView.setViewName("/noOrderData");
			}
			break;
		case 3:
			RestaurantBookingOrder restaurantBookingOrder = orderService.getRestaurantDetail(id,token);
			if (!CommonUtils.isEmpty(restaurantBookingOrder)) {
				modelAndView.addObject("order",restaurantBookingOrder);
				modelAndView.setViewName("orderPage");
			}else {
				modelAndView.setViewName("noOrderData");
			}
			break;
		case 4:
			 GoodsOrderInfo goodsOrderInfo = orderService.getGoodsOrderDetail(id,token);
			 if (!CommonUtils.isEmpty(goodsOrderInfo)) {
					modelAndView.addObject("order", goodsOrderInfo);
					modelAndView.setViewName("/orderdetail_goods");
			 }else {
				 modelAndView.setViewName("/noOrderData");
			 }
			break;
		case 5:
			GroupOrderDetailVo groupOrderDetail = orderService.getGroupOrderDetail(id,token);
			if (CommonUtils.isNotEmpty(groupOrderDetail)) {
				modelAndView.addObject("order", groupOrderDetail);
				modelAndView.setViewName("/orderdetail_group");
			}else {
				modelAndView.setViewName("/noOrderData");
			}
			break;
		}
		return modelAndView;
	}
	
	/**
	 * Sets the status of the given order to 1 through the shared status update, with the order id
	 * passed as the raw string.
	 */
	@RequestMapping(value = "/updateOrderPayStauts",produces={"application/json;charset=UTF-8"},method = RequestMethod.POST)
	@ResponseBody
	public Map<String, Object> updateOrderPayStauts(
			@RequestParam(value = "access_token",required = false) String token,
			@RequestParam(value = "type") String order_type,
			@RequestParam(value = "id") String order_id
			) throws ParseException{
		 Map<String, Object> returnMap = new HashMap<String, Object>();
		 // The failure reply is filled first and only overwritten when the service reports a
		 // positive result.
		 returnMap.put("result", -200);
		 returnMap.put("msg","修改失败");
		 
		 int result = orderService.UpdateOrderStauts(order_id,Integer.parseInt(order_type),1);
		if (result>0) {
			returnMap.put("result", 200);
			returnMap.put("msg", "修改成功");
			return returnMap;
		}
		return returnMap;
	}
	
	/**
	 * Updates the handling status using only the id; order_type has no annotation, so Spring binds
	 * it by name and it may be absent.
	 */
	@RequestMapping(value = "/updateDealWithStauts",produces={"application/json;charset=UTF-8"},method = RequestMethod.POST)
	@ResponseBody
	public Map<String, Object> updateDealWithStauts(
			@RequestParam(value = "access_token",required = false) String token,
			String order_type,
			@RequestParam(value = "id") Integer order_id
			) throws ParseException{
		 Map<String, Object> returnMap = new HashMap<String, Object>();
		 returnMap.put("result", -200);
		 returnMap.put("msg","修改失败");
		 
		 int result = orderService.UpdateDealWithStauts(order_id);
		if (result>0) {
			returnMap.put("result", 200);
			returnMap.put("msg", "修改成功");
			return returnMap;
		}
		return returnMap;
	}
	
	/**
	 * Generic status change for any order type; statu is optional and defaults to 0 when the
	 * request omits it.
	 */
	@RequestMapping(value = "/updateOrderStauts",produces={"application/json;charset=UTF-8"},method = RequestMethod.POST)
	@ResponseBody
	public Map<String, Object> updateOrderStauts(
			@RequestParam(value = "access_token",required = false) String token,
			@RequestParam(value = "type") String order_type,
			@RequestParam(value = "id") String order_id,
			@RequestParam(defaultValue = "0",required = false) Integer statu
			) throws ParseException{
		 Map<String, Object> returnMap = new HashMap<String, Object>();
		 returnMap.put("result", -200);
		 returnMap.put("msg","修改失败");
		 int status = 0;
		 if (5==Integer.parseInt(order_type)) {
			status = statu;
		}
		 // statu is passed as the new status value, so a request without statu sets status 0.
		 int result = orderService.UpdateOrderStauts(order_id,Integer.parseInt(order_type),statu);
		if (result>0) {
			returnMap.put("result", 200);
			returnMap.put("msg", "修改成功");
			return returnMap;
		}
		return returnMap;
	}
	
	/**
	 * 按功能模块分开列出订单
	 * @param accessToken
	 * @param type
	 * @param pageNum
	 * @param order_stauts 订单状态
	 * @param pay_stauts  支付状态
	 * @param ship_stauts 发货状态
	 * @param isfinish    订单是否结束
	 * @return
	 * @throws ParseException  
	 */
	@RequestMapping(value = "/getOrders",produces={"application/json;charset=UTF-8"},method = RequestMethod.POST)
	@ResponseBody
	public Map<String, Object> getOrders(@RequestParam(value = "access_token") String accessToken,
			@RequestParam(value = "type") Integer type,
			@RequestParam(value = "pageNum") Integer pageNum,
			@RequestParam(value = "order_stauts",required = false) String order_stauts,
			@RequestParam(value = "pay_stauts",required = false) String pay_stauts,
			@RequestParam(value = "ship_stauts",required = false) String ship_stauts,
			@RequestParam(value = "isFinish") Integer isfinish
			) throws ParseException{
		// Page numbers below 1 become 1, so the offset (pageNum-1)*pageSize is never negative;
		// pageNum 0 gives offset 0.
		if(pageNum<=0){
			pageNum = 1;
		}
		
		// Only isFinish 1 selects finished orders; 0 and any other value select unfinished ones.
		boolean isFinish=false;
		if (isfinish==0) {isFinish=false;}
		if (isfinish==1) {isFinish=true;}
		
		 Map<String, Object> returnMap = new HashMap<String, Object>();
		 returnMap.put("result", -200);
		 returnMap.put("msg","查询失败！");
		 // The Login must be looked up first because both the service token and the store scope
		 // come from it.
		 Login login = redisTemplate.opsForValue().get(accessToken);
		 if (CommonUtils.isEmpty(login)){
			 returnMap.put("result", -100);
			 returnMap.put("msg","请先登陆！");
			 return returnMap;
		 }
		 String token = login.getToken();
		 Integer storeId=null;
		 // Non-administrators are scoped to their own store, whose id is stored as a string; a
		 // non-numeric value throws here. Administrators pass a null storeId.
		 if(!uersRoleService.isAdministor(login.getRoleId())){
			 storeId=Integer.parseInt(login.getStoreId());
		 }
		 // A Login without a service token returns the -200 reply before any query runs.
		 if(CommonUtils.isEmpty(token)){
			 return returnMap;
		 }
		 // The count uses the same filters as the page query, and totalPage rounds up: 31 orders
		 // give 31/15=2 plus 1 for the remainder, so 3 pages; 30 give 2; 0 give 0.
		 int count = orderService.getOrdersCount(token,type,order_stauts,pay_stauts,ship_stauts,isFinish,storeId);
		 returnMap.put("totalPage", count%pageSize == 0 ? count/pageSize : count/pageSize+1);
		 returnMap.put("totalCount", count);
		 List<OrderListVo> listVos = new ArrayList<OrderListVo>();
		 switch (type) {
		 
		 case 1:
			 // Offset and limit go to the service as strings, for example "30" and "15" for page
			 // 3.
			 List<JiuDianOrder> jiuDianOrders = orderService.getJiuDianOrderList(token, Integer.toString((pageNum-1)*pageSize), Integer.toString(pageSize),order_stauts,pay_stauts,isFinish,storeId);
	    	 for(JiuDianOrder jiuDianOrder : jiuDianOrders){
	    		 OrderListVo listVo = new OrderListVo();
	    		 // The detail link carries the caller's own access_token so the detail endpoint
	    		 // can resolve the same Login.
	    		 listVo.setDetailurl(FubeiConstant.URL+"/order/orderdetail?id=" + jiuDianOrder.getId() + "&type=" + type + "&access_token=" + accessToken);
	    		 listVo.setMobile(jiuDianOrder.getForm1());
	    		 listVo.setUsername(jiuDianOrder.getForm0());
	    		 // The amount shown is the attached member's money when a member exists, otherwise
	    		 // the order's own price.
	    		 listVo.setMoney(jiuDianOrder.getMember()==null ? jiuDianOrder.getPrice() :  jiuDianOrder.getMember().getMoney().toString());
	    		 listVo.setOrderSn(jiuDianOrder.getOrderSn());
	    		 // The order time is handed over as a string to be formatted as a date.
	    		 listVo.setTime(FubeiUtils.getDateStrByLong(jiuDianOrder.getTime()));
	    		 listVos.add(listVo);
	    	 }
	    	 returnMap.put("data", listVos);
			   break;
		 case 2:
			 List<TokeoutOrders> tokeoutOrders = orderService.getTokeoutOrdersList(token, Integer.toString((pageNum-1)*pageSize), Integer.toString(pageSize),order_stauts,pay_stauts,isFinish,storeId);
	    	 for(TokeoutOrders tokeout : tokeoutOrders) {
	    		 OrderListVo listVo = new OrderListVo();
	    		 listVo.setDetailurl(FubeiConstant.URL+"/order/orderdetail?id=" + tokeout.getoId() + "&type=" + type + "&access_token=" + accessToken);
	    		 listVo.setMobile(tokeout.getTel());
	    		 listVo.setUsername(tokeout.getUsername());
	    		 listVo.setMoney(tokeout.getMember()==null ? tokeout.getOrderPrice() : tokeout.getMember().getMoney().toString());
	    		 listVo.setOrderSn(tokeout.getOrderSn());
	    		 // The order time is narrowed to an int and turned into a string before
	    		 // formatting.
	    		 listVo.setTime(FubeiUtils.getDateStrByLong(Integer.toString(tokeout.getOrderTime().intValue())));
	    		 listVos.add(listVo);
	    	 }
	    	 returnMap.put("data", listVos);
			   break;
		 case 3:
	    	 // Booking orders are returned as the service gives them, with no OrderListVo mapping
	    	 // and no store filter.
	    	 List<RestaurantBookingOrder> bookingOrders = orderService.getRestaurantBookingOrderList(token, Integer.toString((pageNum-1)*pageSize), Integer.toString(pageSize),order_stauts,pay_stauts,isFinish);
			 returnMap.put("data", bookingOrders);
			   break;
		 case 4: 
	    	 // Goods orders also filter on shipping status, but this list call gets no store id.
	    	 List<GoodsOrderInfo> goodsOrderInfos = orderService.getGoodsOrderInfoList(token, Integer.toString((pageNum-1)*pageSize), Integer.toString(pageSize),order_stauts,pay_stauts,ship_stauts,isFinish);
	    	 for(GoodsOrderInfo goodsOrderInfo : goodsOrderInfos){
	    		 OrderListVo listVo = new OrderListVo();
	    		 listVo.setDetailurl(FubeiConstant.URL+"/order/orderdetail?id=" + goodsOrderInfo.getOrderId() + "&type=" + type + "&access_token=" + accessToken);
	    		 listVo.setMobile(goodsOrderInfo.getTel());
	    		 listVo.setUsername(goodsOrderInfo.getConsignee());
	    		 // For goods orders without a member the paid amount is used, converted with
	    		 // toString.
	    		 listVo.setMoney(goodsOrderInfo.getMember()==null ? goodsOrderInfo.getMoneyPaid().toString() : goodsOrderInfo.getMember().getMoney().toString());
     		     listVo.setOrderSn(goodsOrderInfo.getOrderSn());
     		     listVo.setTime(FubeiUtils.getDateStrByLong(Integer.toString(goodsOrderInfo.getAddTime().intValue())));
     		     listVos.add(listVo);
	    	 }
	    	 returnMap.put("data", listVos);
			   break;
		 case 5: 
			  // Group orders come back already shaped by the service, which also receives the
			  // access_token; the shipping filter is always null here.
			  returnMap.put("data", orderService.getGroupOrderInfoList(token, Integer.toString((pageNum-1)*pageSize), Integer.toString(pageSize),order_stauts,pay_stauts,null,isFinish,accessToken));
			   break;
		}
		 // Success is set after the switch, so an unmatched type still returns 200, with counts
		 // but no data key.
		 returnMap.put("result", 200);
		 returnMap.put("msg","查询成功");
		 return returnMap;
	}
	
	/**
	 * 按类型统计各状态的订单个数
	 * @param access_token
	 * @param type
	 * @return
	 * @throws ParseException
	 */
	@RequestMapping(value = "/selectOrdersConut",produces={"application/json;charset=UTF-8"},method = RequestMethod.POST)
	@ResponseBody
	public Map<String, Object> selectOrdersConut(
			@RequestParam(value = "access_token") String access_token,
			@RequestParam(value = "type") Integer type
			) throws ParseException{
		 Map<String, Object> returnMap = new HashMap<String, Object>();
		 returnMap.put("result", -200);
		 returnMap.put("msg","修改失败");
		 Login login = redisTemplate.opsForValue().get(access_token);
		 if (CommonUtils.isEmpty(login)){
			 returnMap.put("result", -100);
			 returnMap.put("msg","请先登陆！");
			 return returnMap;
		 }
		 String token = login.getToken();
		 Integer storeId=null;
		 if(!uersRoleService.isAdministor(login.getRoleId())){
			 storeId=Integer.parseInt(login.getStoreId());
		 }
		 if(CommonUtils.isEmpty(token)){
			 return returnMap;
		 }
		 // Each case runs several count queries that differ in one filter: order status is the
		 // third argument, pay status the fourth, shipping status the fifth. The isFinish flag is
		 // true only for the finished counts. A type with no case, such as 3, returns the -200
		 // reply without counts.
		 switch (type) {
		case 1:
			int finishCount = orderService.getOrdersCount(token,type,null,null,null,true,storeId);//已完成
			int unfinishCount = orderService.getOrdersCount(token,type,null,null,null,false,storeId);//未完成
			// Paid and unpaid counts cover unfinished orders only, since isFinish is false.
			int payCount = orderService.getOrdersCount(token,type,null,"1",null,false,storeId);//已支付
			int unpayCount = orderService.getOrdersCount(token,type,null,"0",null,false,storeId);//未支付
			int undealCount = orderService.getOrdersCount(token,type,"0",null,null,false,storeId);//未处理
			
			 returnMap.put("result", 200);
			 returnMap.put("msg","查询成功");
			 returnMap.put("finishCount", finishCount);
			 returnMap.put("unfinishCount", unfinishCount);
			 returnMap.put("payCount", payCount);
			 returnMap.put("unpayCount", unpayCount);
			 returnMap.put("undealCount", undealCount);
			break;
		 case 2:
			 int finishCount2 = orderService.getOrdersCount(token,type,null,null,null,true,storeId);//已完成
			 int unfinishCount2 = orderService.getOrdersCount(token,type,null,null,null,false,storeId);//未完成
			 int payCount2 = orderService.getOrdersCount(token,type,null,"1",null,false,storeId);//已支付
			 int unpayCount2 = orderService.getOrdersCount(token,type,null,"0",null,false,storeId);//未支付
			 // For type 2, order status 0 and 1 are reported under the unsent and sent keys.
			 int unsendCount = orderService.getOrdersCount(token,type,"0",null,null,false,storeId);//未配送
			 int sendCount = orderService.getOrdersCount(token,type,"1",null,null,false,storeId);//已配送
		    	 returnMap.put("result", 200);
				 returnMap.put("msg","查询成功");
				 returnMap.put("finishCount", finishCount2);
				 returnMap.put("unfinishCount", unfinishCount2);
				 returnMap.put("payCount", payCount2);
				 returnMap.put("unpayCount", unpayCount2);
				 returnMap.put("unsendCount", unsendCount);
				 returnMap.put("sendCount", sendCount);
			break;
		case 4:
			int finishCount4 = orderService.getOrdersCount(token,type,null,null,null,true,storeId);//已完成
			int unfinishCount4 = orderService.getOrdersCount(token,type,null,null,null,false,storeId);//未完成
			int payCount4 = orderService.getOrdersCount(token,type,null,"1",null,false,storeId);//已支付
			int unpayCount4 = orderService.getOrdersCount(token,type,null,"0",null,false,storeId);//未支付
			int unConfirmCount4 = orderService.getOrdersCount(token,type,"0",null,null,false,storeId);//未确认
			int ConfirmCount4 = orderService.getOrdersCount(token,type,"1",null,null,false,storeId);//已确认
			// Type 4 adds shipping-status counts by putting 0 or 1 in the fifth argument instead
			// of the order status.
			int unSendCount4 = orderService.getOrdersCount(token,type,null,null,"0",false,storeId);//未发货
			int sendCount4 = orderService.getOrdersCount(token,type,null,null,"1",false,storeId);//已发货
				returnMap.put("result", 200);
				returnMap.put("msg","查询成功");
				returnMap.put("finishCount", finishCount4);
				returnMap.put("unfinishCount", unfinishCount4);
				returnMap.put("payCount", payCount4);
				returnMap.put("unpayCount", unpayCount4);
				returnMap.put("unConfirmCount", unConfirmCount4);
				returnMap.put("ConfirmCount", ConfirmCount4);
				returnMap.put("unSendCount", unSendCount4);
				returnMap.put("sendCount", sendCount4);
			break;
		case 5:
			int finishCount5 = orderService.getOrdersCount(token,type,null,null,null,true,storeId);//已完成
			int unfinishCount5 = orderService.getOrdersCount(token,type,null,null,null,false,storeId);//未完成
			int payCount5 = orderService.getOrdersCount(token,type,null,"1",null,false,storeId);//已支付
			int unpayCount5 = orderService.getOrdersCount(token,type,null,"0",null,false,storeId);//未支付
			// For type 5 the confirmed count is taken among finished orders, with order status 1
			// and isFinish true.
			int ConfirmCount5 = orderService.getOrdersCount(token,type,"1",null,null,true,storeId);//已确认
				returnMap.put("result", 200);
				returnMap.put("msg","查询成功");
				returnMap.put("finishCount", finishCount5);
				returnMap.put("unfinishCount", unfinishCount5);
				returnMap.put("payCount", payCount5);
				returnMap.put("unpayCount", unpayCount5);
				// Only type 5 reports ConfirmCount without an unconfirmed counterpart.
				returnMap.put("ConfirmCount", ConfirmCount5);	
			break;

		 }
		
		 return returnMap;
	}
	
	/**
	 * 列出门店有权限的模块
	 * @param access_token
	 * @param version
	 * @return
	 * @throws ParseException  
	 */
	@RequestMapping(value = "/getListOfIndustry",produces={"application/json;charset=UTF-8"},method = RequestMethod.POST)
	@ResponseBody
	public Map<String, Object> getListOfIndustry(
			@RequestParam(value = "access_token") String access_token,
			@RequestHeader String version
			) throws ParseException{
		 // The version header has no required=false, so Spring rejects a request that lacks it
		 // before this method runs.
		 Map<String, Object> returnMap = new HashMap<String, Object>();
		 returnMap.put("result", -200);
		 returnMap.put("msg","查询失败");
		
		//验证登陆状态
		 Login  login= redisTemplate.opsForValue().get(access_token);
		 if (CommonUtils.isEmpty(login)){
			 returnMap.put("result", -100);
			 returnMap.put("msg","请先登陆！");
			 return returnMap;
		 }
		 String token = login.getToken();
		 Integer storeId=null;
		 List<String> mids=new ArrayList<String>();
		 // For non-administrators, the module ids come from the role's power JSON. Its mid field
		 // is split on commas, so "36,34" gives ["36","34"]; parts are not trimmed, and " 34"
		 // would not match "34" below.
		 if(!uersRoleService.isAdministor(login.getRoleId())){
			 storeId=Integer.parseInt(login.getStoreId());
			 String role = uersRoleService.getPowerById(login.getRoleId());
				// The power JSON is parsed with Gson into UserRoleVo.
				UserRoleVo userRoleVo = new Gson().fromJson(role, UserRoleVo.class);
				if(userRoleVo.getMid()!=null){
					String[] mid = userRoleVo.getMid().split(",");
					for (String id : mid) {
						mids.add(id);
					}
				}
		 }else{
		     //超级管理员
			mids.add("36");
			mids.add("34");
			mids.add("22");
			mids.add("21");
			mids.add("206");
			mids.add("111");
			mids.add("83");
		 }
		 // The token check comes after the module lookup, so a missing token still returns -200
		 // with no modules listed.
		 if(CommonUtils.isEmpty(token)){
			 return returnMap;
		 }
		    // Order totals are read for types 1, 2, 4 and 5 only; type 3 is never offered as a
		    // module.
		    int result1 = orderService.getAllOrdersCount(token,1,storeId);
		 int result2 = orderService.getAllOrdersCount(token, 2,storeId);
		 int result3 = orderService.getAllOrdersCount(token, 4,storeId);
		 int result5 = orderService.getAllOrdersCount(token, 5,storeId);
		 List<Map<String, Object>> lists= new ArrayList<>();
		 // A module is listed only when it already has at least one order and the login holds
		 // every module id it requires; types 2, 4 and 5 each need two ids.
		 if(result1>0 && mids.contains("36")){
			 Map<String, Object> listsmap = new HashMap<String, Object>();
			 listsmap.put("name","酒店订单管理");
			 listsmap.put("type",1);
			 lists.add(listsmap);
		 }
		  if(result2>0 && mids.contains("34") &&  mids.contains("206")){
			  Map<String, Object> listsmap = new HashMap<String, Object>();
				 listsmap.put("name","外卖订单管理");
				 listsmap.put("type", 2);
				 lists.add(listsmap);
		  }
		  if(result3>0 && mids.contains("22") && mids.contains("111")){
			  Map<String, Object> listsmap = new HashMap<String, Object>();
				 listsmap.put("name","商城订单管理");
				 listsmap.put("type",4);
				 lists.add(listsmap);
		  }
		  // The version is compared as a string, character by character, so "3.5" passes and "3.3"
		  // does not.
		  if(version.compareTo("3.4")>=0 && result5>0 && mids.contains("21") && mids.contains("83") ){
			  Map<String, Object> listsmap = new HashMap<String, Object>();
				 listsmap.put("name","团购订单管理");
				 listsmap.put("type", 5);
				 lists.add(listsmap);
		  }
		  // With at least one module the reply is 200 with the list; otherwise it stays -200 with
		  // totalCount 0 and the collected module ids echoed back.
		  if (lists.size()>0) {
			  returnMap.put("result", 200);
			  returnMap.put("msg","查询成功");
			  returnMap.put("totalCount",lists.size());
			  returnMap.put("data",lists);
			  return returnMap;
		  }
		  returnMap.put("totalCount",0);
		  returnMap.put("mids", mids);
		  return returnMap;
	}
	
	
	/**
	 * Keyword search across one order type, paged and mapped the same way as getOrders.
	 */
	@RequestMapping(value = "/getOrdersByKeyWords",produces={"application/json;charset=UTF-8"},method = RequestMethod.POST)
	@ResponseBody
	public Map<String, Object> getOrdersByKeyWords( @RequestParam(value = "access_token") String accessToken,
			@RequestParam(value = "type") Integer type,
			@RequestParam(value = "pageNum") Integer pageNum,
			@RequestParam(value = "keyWords") String keyWords
								) throws ParseException{
		// As in getOrders, page numbers below 1 become 1 so the offset stays non-negative.
		if(pageNum<=0){
			pageNum = 1;
		}
		
		 Map<String, Object> returnMap = new HashMap<String, Object>();
		 returnMap.put("result", -200);
		 returnMap.put("msg","查询失败！");
		 // The Redis Login supplies both the service token and the store scope, as in getOrders.
		 Login login = redisTemplate.opsForValue().get(accessToken);
		 if (CommonUtils.isEmpty(login)){
			 returnMap.put("result", -100);
			 returnMap.put("msg","请先登陆！");
			 return returnMap;
		 }
		 String token = login.getToken();
		 Integer storeId=null;
		 // Non-administrators are limited to their own store, and administrators pass null.
		 if(!uersRoleService.isAdministor(login.getRoleId())){
			 storeId=Integer.parseInt(login.getStoreId());
		 }
		 if(CommonUtils.isEmpty(token)){
			 return returnMap;
		 }
		 // This count overload matches on the keywords and the type, and the page total is derived
		 // from it by rounding up.
		 int count = orderService.getOrdersCount(token,keyWords,type,storeId);
		 returnMap.put("totalPage", count%pageSize == 0 ? count/pageSize : count/pageSize+1);
		 returnMap.put("totalCount", count);
		 List<OrderListVo> listVos = new ArrayList<OrderListVo>();
		 switch (type) {
		 
		 case 1:
			 // Hotel orders found by keyword are mapped to OrderListVo rows exactly as in the
			 // plain list.
			 List<JiuDianOrder> jiuDianOrders = orderService.getJiuDianOrderByKeyWords(token, Integer.toString((pageNum-1)*pageSize), Integer.toString(pageSize),keyWords,storeId);
	    	 for(JiuDianOrder jiuDianOrder : jiuDianOrders){
	    		 OrderListVo listVo = new OrderListVo();
	    		 listVo.setDetailurl(FubeiConstant.URL+"/order/orderdetail?id=" + jiuDianOrder.getId() + "&type=" + type + "&access_token=" + accessToken);
	    		 listVo.setMobile(jiuDianOrder.getForm1());
	    		 listVo.setUsername(jiuDianOrder.getForm0());
	    		 listVo.setMoney(jiuDianOrder.getMember()==null ? jiuDianOrder.getPrice() :  jiuDianOrder.getMember().getMoney().toString());
	    		 listVo.setOrderSn(jiuDianOrder.getOrderSn());
	    		 listVo.setTime(FubeiUtils.getDateStrByLong(jiuDianOrder.getTime()));
	    		 listVos.add(listVo);
	    	 }
	    	 returnMap.put("data", listVos);
			  break;
		 case 2:
			 // Takeout orders found by keyword are also scoped by store id, and their rows are
			 // built the same way as in the plain list.
			 List<TokeoutOrders> tokeoutOrders = orderService.getTokeoutOrdersByKeyWords(token, Integer.toString((pageNum-1)*pageSize), Integer.toString(pageSize),keyWords,storeId);
	    	 for(TokeoutOrders tokeout : tokeoutOrders) {
	    		 OrderListVo listVo = new OrderListVo();
	    		 listVo.setDetailurl(FubeiConstant.URL+"/order/orderdetail?id=" + tokeout.getoId() + "&type=" + type + "&access_token=" + accessToken);
	    		 listVo.setMobile(tokeout.getTel());
	    		 listVo.setUsername(tokeout.getUsername());
	    		 listVo.setMoney(tokeout.getMember()==null ? tokeout.getOrderPrice() : tokeout.getMember().getMoney().toString());
	    		 listVo.setOrderSn(tokeout.getOrderSn());
	    		 listVo.setTime(FubeiUtils.getDateStrByLong(Integer.toString(tokeout.getOrderTime().intValue())));
	    		 listVos.add(listVo);
	    	 }
	    	 returnMap.put("data", listVos);
			   break;
		 case 4: 
	    	 // The goods keyword search receives no store id, unlike types 1 and 2.
	    	 List<GoodsOrderInfo> goodsOrderInfos = orderService.getGoodsOrderInfoByKeyWords(token, Integer.toString((pageNum-1)*pageSize), Integer.toString(pageSize),keyWords);
	    	 for(GoodsOrderInfo goodsOrderInfo : goodsOrderInfos){
	    		 OrderListVo listVo = new OrderListVo();
	    		 listVo.setDetailurl(FubeiConstant.URL+"/order/orderdetail?id=" + goodsOrderInfo.getOrderId() + "&type=" + type + "&access_token=" + accessToken);
	    		 listVo.setMobile(goodsOrderInfo.getTel());
	    		 listVo.setUsername(goodsOrderInfo.getConsignee());
	    		 listVo.setMoney(goodsOrderInfo.getMember()==null ? goodsOrderInfo.getMoneyPaid().toString() : goodsOrderInfo.getMember().getMoney().toString());
   		     	listVo.setOrderSn(goodsOrderInfo.getOrderSn());
   		     	listVo.setTime(FubeiUtils.getDateStrByLong(Integer.toString(goodsOrderInfo.getAddTime().intValue())));
   		     	listVos.add(listVo);
	    	 }
	    	 returnMap.put("data", listVos);
			   break;
		 case 5: 
			 // Group results come back as a list of maps built by the service, which also receives
			 // the access_token; type 3 has no case here, so it returns no data key.
			 List<HashMap<String,Object>> l = orderService.getGroupOrderByKeyWords(token, Integer.toString((pageNum-1)*pageSize), Integer.toString(pageSize),keyWords,accessToken);
			returnMap.put("data", l);
			 break;
		}
		 // As in getOrders, success is set after the switch, so any type returns 200 once a token
		 // exists.
		 returnMap.put("result", 200);
		 returnMap.put("msg","查询成功");
		 		 
		return returnMap;
	}
}
