/*
 * Tests IApiOrderService: how a day order splits its rates, how insert and pay-status update reach
 * the four order tables, and the order queries. It also tests the merchant bill download routed
 * through the open API. The fields load the pay company, agency and merchant that JobsData creates
 * for each test instance. Because JUnit makes a new instance per test, the agency rate change in
 * the first test affects only that test.
 */
package com.valratix.fubei.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.valratix.fubei.shop.common.enums.PayPlatform;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.dao.FbsAgencyMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantMapperExt;
import com.valratix.fubei.shop.dao.FbsPayCompanyMapperExt;
import com.valratix.fubei.shop.facade.IApiOrderService;
import com.valratix.fubei.shop.model.FbsAgency;
import com.valratix.fubei.shop.model.FbsDayOrder;
import com.valratix.fubei.shop.model.FbsMerchant;
import com.valratix.fubei.shop.model.FbsPayCompany;
import com.valratix.fubei.shop.model.from.OrderCheckFrom;
import com.valratix.fubei.shop.service.openapi.DefaultApiService;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.IOUtils;
import org.junit.Test;

/** O1/O2 day orders and their four tables, O5 order queries, O6/M the merchant bill download of the open API */
public class OrderJobsTest {

    private final JobsData data = new JobsData().shop();
    private final IApiOrderService orders = data.bean(IApiOrderService.class);
    private final FbsPayCompany payCompany = data.bean(FbsPayCompanyMapperExt.class).selectByPrimaryKey(data.payCompanyId);
    private final FbsAgency agency = data.bean(FbsAgencyMapperExt.class).selectByPrimaryKey(data.agencyId);
    private final FbsMerchant merchant = data.bean(FbsMerchantMapperExt.class).selectByPrimaryKey(data.merchantId);

    /**
     * The constructor is empty but must declare Exception, because field initialisers that throw
     * checked exceptions require every constructor to declare them.
     */
    public OrderJobsTest() throws Exception {
    }

    @Test
    public void dayOrderSplitsTheRatesAndGoesIntoFourTables() {
        // For 100.00 WX the fees are 0.30 cost, 0.13 agency and 0.12 pay company, which is 0.00120
        // × 100. That totals 0.55 and leaves 99.45 to the merchant.
        FbsDayOrder order = orders.createDayOrderNew(payCompany, agency, merchant, new BigDecimal("100.00"), PayPlatform.WX, "备注").getReturnValue();
        assertEquals(new BigDecimal("99.40"), order.getNetMoney());
        assertEquals(new BigDecimal("99.45"), JobsData.money(order.getMchMoney()));
        assertEquals(new BigDecimal("0.30"), order.getLpCostFee());
        assertEquals(new BigDecimal("0.13"), order.getAgencyCommissionFee());
        // the superior merchant's 0.0002 goes to the pay company (0.001) when the order is made the new way
        assertEquals(new BigDecimal("0.00120"), order.getPayCompanyCommissionRate());
        assertEquals(new BigDecimal("0.12"), order.getPayCompanyCommissionFee());
        assertEquals(new BigDecimal("0.00"), order.getSuperiorMerchantProfitsFee());
        // The older createDayOrder keeps the superior merchant's share apart, splitting the same
        // 0.12 into 0.02 and 0.10.
        FbsDayOrder legacy = orders.createDayOrder(payCompany, agency, merchant, new BigDecimal("100.00"), PayPlatform.WX, null).getReturnValue();
        assertEquals(new BigDecimal("0.02"), legacy.getSuperiorMerchantProfitsFee());
        assertEquals(new BigDecimal("0.10"), legacy.getPayCompanyCommissionFee());

        // The order must be inserted before its pay status is updated; the update is then expected
        // in all four tables with lp_order_sn and real_money.
        assertTrue(orders.insertOrder(order));
        order.setPayStatus(1);
        order.setLpOrderSn("LP" + order.getOrderSn());
        order.setVerifyTime(DateUtil.getNow());
        assertTrue(orders.updateOrderPayStatus(order, "test >> "));
        for (String table : new String[]{"fbs_day_order", "fbs_merchant_order", "fbs_agency_order", "fbs_platform_order"}) {
            Map<String, Object> row = data.row("select pay_status, lp_order_sn, real_money from " + table + " where order_sn = ?", order.getOrderSn());
            assertEquals(table, 1, row.get("pay_status"));
            assertEquals(table, "LP" + order.getOrderSn(), row.get("lp_order_sn"));
            assertEquals(table, new BigDecimal("100.00"), JobsData.money(row.get("real_money")));
        }

        // Runs last because it alters the shared agency object: a commission rate of 0.0019 no
        // longer matches, so creation fails with the rate-mismatch message.
        agency.setAgencyCommissionRate(new BigDecimal("0.0019"));
        assertEquals("费率不一致, 创建订单失败",
                orders.createDayOrderNew(payCompany, agency, merchant, BigDecimal.TEN, PayPlatform.WX, null).getErrorMessage());
    }

    @Test
    public void ordersAreQueriedByNumberAndByMerchant() {
        // One paid and one unpaid order; orderCheck succeeds only for the paid one and answers 未支付
        // for the other.
        FbsDayOrder paid = order(new BigDecimal("20.00"), true);
        FbsDayOrder open = order(new BigDecimal("30.00"), false);
        OrderCheckFrom check = new OrderCheckFrom();
        check.setOrderSn(paid.getOrderSn());
        assertTrue(orders.orderCheck(check).isSuccess());
        check.setOrderSn(open.getOrderSn());
        assertEquals("未支付", orders.orderCheck(check).getErrorMessage());

        Map<String, Object> simple = (Map<String, Object>) orders.findOrderSimple(data.payCompanyId, paid.getOrderSn()).getReturnValue();
        assertEquals(new BigDecimal("20.00"), JobsData.money(simple.get("real_money")));
        assertEquals(1, simple.get("pay_status"));
        Map<String, Object> detail = (Map<String, Object>) orders.findOrderDetail(data.merchantId, paid.getOrderSn()).getReturnValue();
        assertEquals(new BigDecimal("0.12"), JobsData.money(detail.get("handling_fee")));
        assertNotEquals("", detail.get("verify_time"));
        // The same order looked up under the agency id is not found, and the merchant's list
        // counts exactly the two orders made here.
        assertEquals("订单不存在", orders.findOrderDetail(data.agencyId, paid.getOrderSn()).getErrorMessage());
        assertEquals(2, orders.getOrderListByMerchantId(data.merchantId, 1, 10).getTotal());
    }

    @Test
    public void merchantBillOfAPastDayIsMadeOnceThenDownloaded() throws Exception {
        int yesterday = DateUtil.getYesterdayDate();
        // The order number starts with yesterday's date so it belongs to the past day's bill;
        // create_time is set one day back.
        String orderSn = yesterday + "120000" + "01" + JobsData.id("", 6);
        data.insert("fbs_day_order", "order_sn", orderSn, "pay_company_id", data.payCompanyId, "agency_id", data.agencyId,
                "merchant_id", data.merchantId, "pay_status", 1, "pay_platform", 1, "real_money", "88.00", "mch_money", "87.52",
                "lp_cost_fee", "0.26", "agency_commission_fee", "0.11", "pay_company_commission_fee", "0.11",
                "create_day", yesterday, "create_time", DateUtil.getNow() - 86400000L);
        data.route("valratix.kfshop.openapi.order.download", "OpenapiOrderService,orderDownLoad");
        String content = "{\"merchant_id\":\"" + data.merchantId + "\",\"merchant_secret\":\"mchsecret" + data.merchantId
                + "\",\"day\":" + yesterday + "}";
        String method = "valratix.kfshop.openapi.order.download";
        DefaultApiService api = data.bean(DefaultApiService.class);
        // Without a fbs_merchant_openapi row for the download method the merchant is refused.
        assertEquals("商户暂无接口权限", api.apiRoute(data.payCompanyId, method, content).getErrorMessage());
        data.insert("fbs_merchant_openapi", "merchant_id", data.merchantId, "method", "valratix.kfshop.openapi.order.download");

        // With the upload host set to local port 9 the first call only answers that the bill is
        // being generated and leaves the file row at status 0. The property is cleared in finally
        // so later calls use the normal host.
        System.setProperty("QINIU_UPLOAD_HOST", "127.0.0.1:9");
        try {
            assertEquals("账单正在生成中，请稍后再试！！", api.apiRoute(data.payCompanyId, method, content).getReturnValue());
        } finally {
            System.clearProperty("QINIU_UPLOAD_HOST");
        }
        assertEquals(0, data.row("select status from fbs_merchant_order_file where merchant_id = ?", data.merchantId).get("status"));
        // The next call again answers that generation is in progress, and now the row has status 1
        // with a file URL. The third call returns a URL containing it.
        ResultModel first = api.apiRoute(data.payCompanyId, method, content);
        assertEquals("账单正在生成中，请稍后再试！！", first.getReturnValue());
        Map<String, Object> file = data.row("select status, order_file_url from fbs_merchant_order_file where merchant_id = ?", data.merchantId);
        assertEquals(1, file.get("status"));
        String url = (String) api.apiRoute(data.payCompanyId, method, content).getReturnValue();
        assertTrue(url, url.contains((String) file.get("order_file_url")));
        // The download is a zip whose first entry is a CSV holding the order number and its 87.52
        // merchant money.
        try (ZipInputStream zip = new ZipInputStream(new URL(url).openStream())) {
            ZipEntry entry = zip.getNextEntry();
            assertTrue(entry.getName().endsWith(".csv"));
            String csv = IOUtils.toString(zip, "UTF-8");
            assertTrue(csv, csv.contains(orderSn) && csv.contains("87.52"));
        }
        // A wrong merchant secret makes the download fail.
        assertFalse(api.apiRoute(data.payCompanyId, method, content.replace("mchsecret", "bad")).isSuccess());
    }

    /**
     * Makes and inserts a WX order for the shop, and if asked also marks it paid now through
     * updateOrderPayStatus.
     */
    private FbsDayOrder order(BigDecimal money, boolean paid) {
        FbsDayOrder order = orders.createDayOrderNew(payCompany, agency, merchant, money, PayPlatform.WX, null).getReturnValue();
        assertTrue(orders.insertOrder(order));
        if (paid) {
            order.setPayStatus(1);
            order.setVerifyTime(DateUtil.getNow());
            assertTrue(orders.updateOrderPayStatus(order, "test >> "));
        }
        return order;
    }
}
