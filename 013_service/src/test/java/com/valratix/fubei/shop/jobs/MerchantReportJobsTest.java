/*
 * Checks the order and profit reports and the union store-code order query through
 * IApiMerchantService. Before each test it builds a kind 1 pay company, an agency and a superior
 * merchant. order writes rows into either order table under them, and data asserts success and
 * unwraps the returned "data" list. Money is expected as strings rounded to two places. The
 * store-code test takes its voucher from the PCL host's /pay endpoint, and the stored pay_status
 * follows what that host knows of the voucher.
 */
package com.valratix.fubei.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valratix.fubei.shop.common.http.HttpClientUtil;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.facade.IApiMerchantService;
import com.valratix.fubei.shop.model.from.EasypayOrderListFrom;
import com.valratix.fubei.shop.model.from.MchPidFrom;
import com.valratix.fubei.shop.model.from.OrderListFrom;
import com.valratix.fubei.shop.model.from.ProfitsDetailsFrom;
import com.valratix.fubei.shop.model.from.ProfitsListFrom;
import com.valratix.fubei.shop.model.from.SubmitUnionStoreCodeOrderQueryFrom;
import com.valratix.fubei.shop.model.result.EasypayOrderListResult;
import com.valratix.fubei.shop.model.result.MchPidResult;
import com.valratix.fubei.shop.model.result.OrderListResult;
import com.valratix.fubei.shop.model.result.ProfitsDetailsResult;
import com.valratix.fubei.shop.model.result.ProfitsListResult;
import com.valratix.fubei.stubs.shophosts.ShopHosts;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;

/** Order and profit reports and the union store-code order query (notes/shop-1.md §2 E, F) through IApiMerchantService */
public class MerchantReportJobsTest extends MerchantJobsBase {

    private IApiMerchantService merchants;
    private String pc;
    private String agency;
    /**
     * Every order gets superior_merchant_id set to this merchant, so profit reports on it see all
     * of them.
     */
    private String superior;

    @Before
    public void shop() {
        merchants = ctx.getBean(IApiMerchantService.class);
        pc = payCompany(1);
        agency = agency(pc);
        superior = merchant(pc, agency, 1);
    }

    /**
     * Works for fbs_merchant_order and fbs_agency_order alike; create_time and verify_time are
     * both set to time, and the new order_sn is returned.
     */
    private String order(String table, String mch, int payStatus, String money, String profits, long time) {
        String sn = id();
        insert(table, "order_sn", sn, "pay_company_id", pc, "agency_id", agency, "merchant_id", mch, "superior_merchant_id", superior,
                "pay_platform", 1, "pay_status", payStatus, "real_money", money, "superior_merchant_profits_fee", profits,
                "create_time", time, "verify_time", time);
        return sn;
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> data(ResultModel result) {
        // Fails with the service's own error message before the cast, so an error result never
        // reaches the map lookup.
        assertTrue(result.getErrorMessage(), result.isSuccess());
        return (List<T>) ((Map<String, Object>) result.getReturnValue()).get("data");
    }

    @Test
    public void merchantOrderListsAreFilteredAndFormatted() {
        String mch = merchant(pc, agency, 1);
        long now = System.currentTimeMillis();
        // Only the paid (status 1) order should be listed; its 12.345 is expected to show as
        // "12.35".
        String paid = order("fbs_merchant_order", mch, 1, "12.345", null, now);
        order("fbs_merchant_order", mch, 0, "5", null, now);
        OrderListFrom from = new OrderListFrom();
        from.setMerchantId(mch);
        from.setPayStatus(1);
        List<OrderListResult> orders = data(merchants.orderList(from));
        assertEquals(1, orders.size());
        assertEquals(paid, orders.get(0).getOrderSn());
        assertEquals("12.35", orders.get(0).getRealMoney());
        assertEquals(DateUtil.formatDateString(now), orders.get(0).getNewCreateTime());

        // Reuses the paid order's sn; 100 shows as "100.00" and mch_money 99.404 as "99.40" in
        // incomeMoney.
        insert("fbs_union_easypay_order", "order_sn", paid, "merchant_id", mch, "order_status", 1, "real_money", "100",
                "mch_money", "99.404", "create_time", now);
        EasypayOrderListFrom easypay = new EasypayOrderListFrom();
        easypay.setMerchantId(mch);
        List<EasypayOrderListResult> easypayOrders = data(merchants.easypayOrderList(easypay));
        assertEquals(1, easypayOrders.size());
        assertEquals("100.00", easypayOrders.get(0).getRealMoney());
        assertEquals("99.40", easypayOrders.get(0).getIncomeMoney());
    }

    @Test
    public void superiorMerchantSeesItsProfitsAndSubMerchants() {
        String sub = merchant(pc, agency, 1);
        jdbc.update("update fbs_merchant set superior_merchant_id = ? where merchant_id = ?", superior, sub);
        // Start and end both at the start of today; the order placed 1 s before it must fall
        // outside the range.
        long dayStart = new DateTime().withTimeAtStartOfDay().getMillis();
        String todays = order("fbs_merchant_order", sub, 1, "100", "0.123", System.currentTimeMillis());
        order("fbs_merchant_order", sub, 1, "100", "0.2", dayStart - 1000);
        ProfitsDetailsFrom details = new ProfitsDetailsFrom();
        details.setMerchantId(superior);
        details.setStartTime(dayStart);
        details.setEndTime(dayStart);
        List<ProfitsDetailsResult> profits = data(merchants.getProfitsDetails(details));
        assertEquals(1, profits.size());
        assertEquals(todays, profits.get(0).getOrderSn());
        // 0.123 is expected to show as "0.12".
        assertEquals("0.12", profits.get(0).getSuperiorMerchantProfitsFee());
        assertEquals("小店" + sub, profits.get(0).getMerchantName());

        // An agency-table order with profit 0.126 becomes the single record, shown as "0.13".
        order("fbs_agency_order", sub, 1, "100", "0.126", System.currentTimeMillis());
        ProfitsListFrom list = new ProfitsListFrom();
        list.setMerchantId(superior);
        List<ProfitsListResult> records = data(merchants.profitsList(list));
        assertEquals(1, records.size());
        assertEquals("0.13", records.get(0).getSuperiorMerchantProfitsFee());

        MchPidFrom pid = new MchPidFrom();
        pid.setMerchantId(superior);
        List<MchPidResult> subs = data(merchants.findSubMerchants(pid));
        assertEquals(1, subs.size());
        assertEquals(sub, subs.get(0).getMerchantId());
    }

    @Test
    public void storeCodeOrderQueryTakesThePaymentStatusFromTheUnionPlatform() {
        Map<String, String> payment = new HashMap<>();
        payment.put("static_qrcode_id", "QR" + superior);
        payment.put("money", "25.80");
        // Pays the superior's static QR code through the PCL host, which returns the voucher
        // number.
        String voucher = ctx.getBean(HttpClientUtil.class).post("http://" + ShopHosts.PCL + "/pay", null, payment);
        SubmitUnionStoreCodeOrderQueryFrom from = new SubmitUnionStoreCodeOrderQueryFrom();
        from.setPayCompanyId(pc);
        from.setAgencyId(agency);
        from.setMerchantId(superior);
        // The string is stored as local-time millis, matching the DateTime built in the assertion
        // below.
        from.setNewConsumeTime("2026-01-02 12:30");
        from.setVoucherNum(voucher);
        ResultModel paid = merchants.submitUnionStoreCodeOrderQuery(from);
        assertTrue(paid.getErrorMessage(), paid.isSuccess());
        Map<String, Object> row = row("select pay_status, consume_time from fbs_merchant_union_store_code_query where voucher_num = ?", voucher);
        assertEquals(1, row.get("pay_status"));
        assertEquals(new DateTime(2026, 1, 2, 12, 30).getMillis(), row.get("consume_time"));
        // The same voucher a second time is refused with this message.
        assertEquals("信息已存在, 请勿重复提交", merchants.submitUnionStoreCodeOrderQuery(from).getErrorMessage());

        from.setVoucherNum("X" + voucher);
        assertTrue(merchants.submitUnionStoreCodeOrderQuery(from).isSuccess());
        // A voucher the PCL host never issued is still stored, with pay_status 4.
        assertEquals(4, row("select pay_status from fbs_merchant_union_store_code_query where voucher_num = ?", "X" + voucher).get("pay_status"));
        from.setVoucherNum(null);
        assertTrue(merchants.submitUnionStoreCodeOrderQuery(from).isSuccess());
        // A null voucher is stored with pay_status 3.
        assertEquals(3, row("select pay_status from fbs_merchant_union_store_code_query where merchant_id = ? and voucher_num is null",
                superior).get("pay_status"));

        // A kind 0 pay company is expected to be refused.
        from.setPayCompanyId(payCompany(0));
        assertFalse(merchants.submitUnionStoreCodeOrderQuery(from).isSuccess());
    }
}
