/*
 * Checks refunds and group-buy coupons through the web app: a cashier applies for a refund, and a
 * manager reviews and handles it. Each step is checked in the database and in the pushes the hosts
 * received. Coupon cancellation is checked once accepted and once refused, along with the records
 * and monthly lists built from it.
 */
package com.valratix.fubei.merchant;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.google.gson.JsonObject;

/** Refunds (cashier applies, manager sees and handles through the PHP endpoint, both pushed) and coupons */
public class RefundCouponJobTest extends JobTestBase {

	/**
	 * Scans all received pushes and keeps the last one whose first registration id matches; null
	 * when none does.
	 */
	private static JsonObject lastPushTo(String registrationId) {
		JsonObject last = null;
		// Pushes accumulate in the hosts across tests, which is why the last match is taken rather
		// than the first.
		for (JsonObject push : hosts.pushes.received()) {
			if (push.getAsJsonObject("audience").getAsJsonArray("registration_id").get(0).getAsString().equals(registrationId)) {
				last = push;
			}
		}
		return last;
	}

	@Test
	public void cashierAppliesAndTheManagerIsPushed() throws Exception {
		// An unknown order number is refused before anything is written.
		assertEquals("无效的订单号！", call("/refund/refundApply", "AT-CASHIER", "orderNo", "NONE", "content", "r", "type", "1").get("msg"));
		// A manager may not apply, even for a valid order.
		assertEquals("只有收银员才能发起退款申请！", call("/refund/refundApply", "AT-MANAGER", "orderNo", "SP-MARCH", "content", "r", "type", "1").get("msg"));
		assertEquals(200, call("/refund/refundApply", "AT-CASHIER", "orderNo", "SP-MARCH", "content", "顾客退货", "type", "1").get("result"));
		// The same order cannot be applied for twice.
		assertEquals("不能重复提交！", call("/refund/refundApply", "AT-CASHIER", "orderNo", "SP-MARCH", "content", "r", "type", "1").get("msg"));
		// After the application, the scan-pay order's refund_status is 1 and the refund row names
		// manager 2.
		assertEquals(1, one("select refund_status from scanpay_order where order_sn = 'SP-MARCH'"));
		assertEquals("2", one("select manager_id from jpus_refund where order_no = 'SP-MARCH'"));
		// The manager's device REG-MANAGER gets an android push of type 6 whose targetId is the
		// order number.
		JsonObject push = lastPushTo("REG-MANAGER");
		assertEquals("android", push.getAsJsonArray("platform").get(0).getAsString());
		JsonObject android = push.getAsJsonObject("notification").getAsJsonObject("android");
		assertEquals("6", android.getAsJsonObject("extras").get("type").getAsString());
		assertEquals("SP-MARCH", android.getAsJsonObject("extras").get("targetId").getAsString());
	}

	@Test
	public void managerSeesAndRefundsOnceThroughThePhpEndpoint() throws Exception {
		// type 2 applies for a QR-code order instead of a scan-pay one.
		call("/refund/refundApply", "AT-CASHIER", "orderNo", "QR-MARCH", "content", "r", "type", "2");
		assertEquals("权限不足！", call("/refund/refundList", "AT-CASHIER").get("msg"));
		Map<String, Object> list = call("/refund/refundList", "AT-MANAGER");
		// The pending list holds the single application just made.
		assertEquals(1, list.get("total"));
		assertEquals("QR-MARCH", ((Map<?, ?>) ((List<?>) list.get("data")).get(0)).get("orderNo"));
		assertEquals("QR-MARCH", ((Map<?, ?>) call("/refund/seeRefund", "AT-MANAGER", "orderNo", "QR-MARCH").get("data")).get("orderNo"));
		// Seeing a refund takes it off the list, so total drops from 1 to 0.
		assertEquals(0, call("/refund/refundList", "AT-MANAGER").get("total"));

		// The manager's own password m123 must confirm the refund.
		assertEquals("密码错误！", call("/refund/updateRefund", "AT-MANAGER", "status", "3", "orderNo", "QR-MARCH", "type", "2", "password", "x").get("msg"));
		assertEquals(200, call("/refund/updateRefund", "AT-MANAGER", "status", "3", "orderNo", "QR-MARCH", "type", "2", "password", "m123").get("result"));
		// status 3 is written both to the order and to the refund row.
		assertEquals(3, one("select refund_status from qrcode_gathering where order_sn = 'QR-MARCH'"));
		assertEquals(3, one("select refund_status from jpus_refund where order_no = 'QR-MARCH'"));
		JsonObject push = lastPushTo("REG-CASHIER");
		// The cashier's device is reached through ios with type 8.
		assertEquals("8", push.getAsJsonObject("notification").getAsJsonObject("ios").getAsJsonObject("extras").get("type").getAsString());
		// the PHP endpoint refunds an order once
		assertEquals(-100, call("/refund/updateRefund", "AT-MANAGER", "status", "3", "orderNo", "QR-MARCH", "type", "2", "password", "m123").get("result"));
	}

	@Test
	public void couponIsCancelledOnceThroughTheGroupBuyServiceAndRecorded() throws Exception {
		// The cashier's store has no group account of type 2, so only type 1 reaches the remote
		// service.
		assertEquals("没有绑定该类型的外团帐号！", call("/coupon/cancel", "AT-CASHIER", "code", "20160315", "type", "2").get("msg"));
		assertEquals(200, call("/coupon/cancel", "AT-CASHIER", "code", "20160315", "type", "1").get("result"));
		// A second cancel of the same code returns the remote service's reason behind a fixed
		// prefix.
		assertEquals("[外团核销失败]原因：券码已被使用", call("/coupon/cancel", "AT-CASHIER", "code", "20160315", "type", "1").get("msg"));
		// The cancellation is recorded with the cashier's uid 3, group type 1 and store 501.
		Map<String, Object> row = db.queryForMap("select uid, group_type, group_cancle_type, shop_id from group_cancel where coup_sn = '20160315'");
		assertEquals(3, row.get("uid"));
		assertEquals(1, row.get("group_cancle_type"));
		assertEquals("501", row.get("shop_id"));

		Map<String, Object> records = call("/coupon/getCouponRecord", "AT-CASHIER");
		// One cancelled coupon fits on one page.
		assertEquals(1, records.get("totalPage"));
		Map<?, ?> record = (Map<?, ?>) ((List<?>) records.get("data")).get(0);
		assertEquals("20160315", record.get("snCode"));
		// couponType is the display name of group type 1.
		assertEquals("美团", record.get("couponType"));

		// the owner's issued coupons by month, newest month first
		List<?> months = (List<?>) call("/coupon/getCouponRecordList", "AT-BOSS", "type", "1").get("data");
		// All 3 coupons the owner issued fall in one month.
		assertEquals(1, months.size());
		assertEquals(3, ((List<?>) ((Map<?, ?>) months.get(0)).get("data")).size());
		// type 2 lists the cancelled codes by month, the code just cancelled first.
		List<?> cancelled = (List<?>) call("/coupon/getCouponRecordList", "AT-CASHIER", "type", "2").get("data");
		assertEquals("20160315", ((Map<?, ?>) ((List<?>) ((Map<?, ?>) cancelled.get(0)).get("data")).get(0)).get("orderNo"));
	}
}
