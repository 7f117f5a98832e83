/*
 * Drives the merchant order endpoints through JobTestBase's helpers and checks their JSON replies,
 * rendered views and database rows. The first test covers lists, counts, keyword search and the
 * kinds of order per login. The second renders detail pages either by login token or by the
 * order's own token. The third sends status updates with no login and reads the changed columns
 * back with one(). In these calls type 1 maps to jiudian_order, 2 to tokeout_orders, 3 to
 * restaurant_booking_order and 5 to group_order, as the third test's queries show.
 */
package com.valratix.fubei.merchant;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.web.servlet.ModelAndView;

import com.valratix.fubei.merchant.model.JiuDianOrder;
import com.valratix.fubei.merchant.vo.GroupOrderDetailVo;

/** Orders: lists and counts for a logged-in user, detail pages and status updates public */
public class OrderJobTest extends JobTestBase {

	@Test
	public void listsAndCountsSplitFinishedFromOpenOrders() throws Exception {
		// isFinish 0 asks for open orders. The manager's only open order of type 1 is JD-1, and
		// its money comes back as a string with two decimals.
		Map<String, Object> open = call("/order/getOrders", "AT-MANAGER", "type", "1", "pageNum", "1", "isFinish", "0");
		assertEquals(1, open.get("totalCount"));
		Map<?, ?> row = (Map<?, ?>) ((List<?>) open.get("data")).get(0);
		assertEquals("JD-1", row.get("orderSn"));
		assertEquals("200.00", row.get("money"));
		// the finished hotel order was paid by member card: its money is the card payment
		Map<?, ?> finished = (Map<?, ?>) ((List<?>) call("/order/getOrders", "AT-MANAGER", "type", "1", "pageNum", "1", "isFinish", "1").get("data")).get(0);
		assertEquals("88.00", finished.get("money"));
		// the restaurant booking is neither dealt with nor paid: open, not finished, not paid
		assertEquals(1, ((List<?>) call("/order/getOrders", "AT-MANAGER", "type", "3", "pageNum", "1", "isFinish", "0").get("data")).size());
		assertEquals(0, ((List<?>) call("/order/getOrders", "AT-MANAGER", "type", "3", "pageNum", "1", "isFinish", "1").get("data")).size());
		// Adding the pay_stauts filter on top of isFinish 0 empties the list, because the booking
		// is unpaid.
		assertEquals(0, ((List<?>) call("/order/getOrders", "AT-MANAGER", "type", "3", "pageNum", "1", "isFinish", "0", "pay_stauts", "1").get("data")).size());

		// For type 1 each count is one: the finished order, and JD-1, which counts both as unpaid
		// and as not dealt with.
		Map<String, Object> counts = call("/order/selectOrdersConut", "AT-MANAGER", "type", "1");
		assertEquals(1, counts.get("finishCount"));
		assertEquals(1, counts.get("unpayCount"));
		assertEquals(1, counts.get("undealCount"));

		// The keyword search runs under the owner's token against type 5 and matches exactly one
		// order, GR-1.
		Map<String, Object> group = call("/order/getOrdersByKeyWords", "AT-BOSS", "type", "5", "pageNum", "1", "keyWords", "孙");
		assertEquals(1, group.get("totalCount"));
		assertEquals("GR-1", ((Map<?, ?>) ((List<?>) group.get("data")).get(0)).get("orderSn"));

		// the owner sees every kind he has orders of; group-buy from app version 3.4 on
		Map<String, Object> kinds = json(send(post("/order/getListOfIndustry").header("version", "3.4"), "AT-BOSS"));
		// The same owner gets 4 kinds with a version header of 3.4 and 3 kinds with 3.3, so the
		// header alone decides whether group-buy is listed.
		assertEquals(4, kinds.get("totalCount"));
		assertEquals(3, json(send(post("/order/getListOfIndustry").header("version", "3.3"), "AT-BOSS")).get("totalCount"));
	}

	@Test
	public void detailViewsShowTheOrderOfTheMerchant() throws Exception {
		call("/users/getStores", "AT-MANAGER"); // a protected call puts the login into Redis
		// Type 1 with id 1 renders the /orderdetail_jiudian view, with the JiuDianOrder as the
		// model attribute order.
		ModelAndView hotel = send(get("/order/orderdetail"), "AT-MANAGER", "type", "1", "id", "1").getModelAndView();
		assertEquals("/orderdetail_jiudian", hotel.getViewName());
		assertEquals("JD-1", ((JiuDianOrder) hotel.getModel().get("order")).getOrderSn());
		// With no access token, the order's own token T1 is enough to open group-buy order 1. Its
		// total is 2, and goods pictures come back as full URLs under the static path.
		ModelAndView group = send(get("/order/orderdetail"), null, "type", "5", "id", "1", "token", "T1").getModelAndView();
		GroupOrderDetailVo vo = (GroupOrderDetailVo) group.getModel().get("order");
		assertEquals("浙江杭州西湖一号路", vo.getAddress());
		assertEquals(2, vo.getTotal());
		assertEquals("http://127.0.0.1:8080/static/goods/a.jpg", vo.getGoods().get(0).getPic());
		// An order token that does not match the order leads to /noOrderData rather than to an
		// error.
		assertEquals("/noOrderData", send(get("/order/orderdetail"), null, "type", "1", "id", "1", "token", "OTHER").getModelAndView().getViewName());
		// a token with no login behind it shows the error page
		assertEquals("/error", send(get("/order/orderdetail"), "AT-GONE", "type", "1", "id", "1").getModelAndView().getViewName());
	}

	@Test
	public void statusUpdatesArePublicAndChangeTheOrder() throws Exception {
		// Every update here is sent with a null token and still answers 200. The assertion after
		// each one reads the changed column straight from that type's table.
		assertEquals(200, call("/order/updateOrderPayStauts", null, "type", "1", "id", "1").get("result"));
		assertEquals(1, one("select pay_status from jiudian_order where id = 1"));
		assertEquals(200, call("/order/updateOrderStauts", null, "type", "2", "id", "1").get("result"));
		assertEquals(1, one("select order_status from tokeout_orders where o_id = 1"));
		assertEquals(200, call("/order/updateDealWithStauts", null, "id", "1").get("result"));
		assertEquals(1, one("select order_status from goods_order_info where order_id = 1"));
		// For type 5 the statu parameter sets the status, here 3; the other updates in this test
		// leave their column at 1.
		assertEquals(200, call("/order/updateOrderStauts", null, "type", "5", "id", "1", "statu", "3").get("result"));
		assertEquals(3, one("select order_status from group_order where order_id = 1"));
		assertEquals(200, call("/order/updateOrderPayStauts", null, "type", "3", "id", "1").get("result"));
		assertEquals(1, one("select pay_status from restaurant_booking_order where id = 1"));
	}
}
