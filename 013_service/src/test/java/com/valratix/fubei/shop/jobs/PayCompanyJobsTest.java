/*
 * Runs pay-company services from the shared Spring context that JobsTestBase provides, and checks
 * both what they return and the rows read back through jdbc. Each test seeds a fresh shop with
 * JobsData and adds the rows it needs. It then calls IPyPaymentService, IApiPayCompanyService or
 * PyExportService in the order the assertions depend on. The first test saves H5 settings and
 * reads them back through the look-up service. The second pages the day reports and marks an
 * agency day remitted. The third reads the CSV exports from a MockHttpServletResponse.
 */
package com.valratix.fubei.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.facade.IApiPayCompanyService;
import com.valratix.fubei.shop.facade.IPyPaymentService;
import com.valratix.fubei.shop.model.FbsAgencyDayDataExt;
import com.valratix.fubei.shop.model.FbsMerchantDayDataExt;
import com.valratix.fubei.shop.model.pyAgencyManage.FbsAgencySearchDayDataFrom;
import com.valratix.fubei.shop.model.pyAgencyManage.H5InfoFrom;
import com.valratix.fubei.shop.model.pyAgencyManage.OrderOrMchBankInfoExportForm;
import com.valratix.fubei.shop.model.pyAgencyManage.SearchFbsMerchantDayDataFrom;
import com.valratix.fubei.shop.model.pyAgencyManage.SearchMerchantDayOrderFrom;
import com.valratix.fubei.shop.model.result.ApiPayCompanyH5InfoRet;
import com.valratix.fubei.shop.service.PyExportService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;

/** J5 pay-company reports and H5 settings (PyPaymentService), J6 CSV exports (PyExportService), J7 look-ups (ApiPayCompanyService) */
public class PayCompanyJobsTest extends JobsTestBase {

    /**
     * Looks the bean up in the shared context on every call, so all tests work on whatever
     * instance that context holds.
     */
    private static IPyPaymentService payment() {
        return ctx.getBean(IPyPaymentService.class);
    }

    /**
     * The nickname is fixed so the later h5Info check can expect it. The callback may be null, as
     * in the unknown-company case.
     */
    private static H5InfoFrom h5(String pc, String logo, String callBack) {
        H5InfoFrom from = new H5InfoFrom();
        from.setPayCompanyId(pc);
        from.setLogoUrl(logo);
        from.setAgentNickname("小快");
        from.setPayCallBackUrl(callBack);
        return from;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void h5SettingsAreSavedThenUpdatedAndShownWithTheLogoThumbnail() throws Exception {
        JobsData d = new JobsData().shop();
        IApiPayCompanyService companies = ctx.getBean(IApiPayCompanyService.class);
        // id() yields an id with no fbs_pay_company row, so the save is expected to fail with the
        // not-exists message.
        assertEquals("支付公司不存在", payment().saveH5Info(h5(id(), "http://logo/1", null)).getErrorMessage());
        // The first save for a real company writes the callback. The read-back confirms it landed
        // on the company row itself.
        assertTrue(payment().saveH5Info(h5(d.payCompanyId, "http://logo/1", "http://cb/1")).isSuccess());
        assertEquals("http://cb/1", jdbc.queryForObject("select pay_call_back_url from fbs_pay_company where pay_company_id = ?",
                String.class, d.payCompanyId));
        // Saving again for the same company must overwrite the earlier values rather than fail or
        // add a second entry. The callback column shows the second value afterwards.
        assertTrue(payment().saveH5Info(h5(d.payCompanyId, "http://logo/2", "http://cb/2")).isSuccess());
        assertEquals("http://cb/2", jdbc.queryForObject("select pay_call_back_url from fbs_pay_company where pay_company_id = ?",
                String.class, d.payCompanyId));

        // h5Info does not return the logo as stored: the second logo comes back with the thumbnail
        // query suffix appended.
        ApiPayCompanyH5InfoRet info = (ApiPayCompanyH5InfoRet) companies.h5Info(d.payCompanyId).getReturnValue();
        assertEquals("http://logo/2?imageMogr2/thumbnail/300x300!", info.getLogoUrl());
        assertEquals("小快", info.getAgentNickname());
        // The name, secret and sub appid all come from the row JobsData.shop() seeded. The latter
        // two are a fixed prefix followed by the company id.
        assertEquals("测试支付公司", companies.findPayCompanyNameByPayCompanyId(d.payCompanyId));
        assertEquals("apisecret" + d.payCompanyId, companies.getSecret(d.payCompanyId));
        assertEquals("wxsub" + d.payCompanyId, companies.getByCompanyId(d.payCompanyId).getWxSubAppid());
        // The seeded company is a bank witness, while a freshly generated id that matches no
        // company gives false.
        assertTrue(companies.isBankWitness(d.payCompanyId));
        assertFalse(companies.isBankWitness(id()));

        // Setting the merchant flag first is what makes the merchant-specific lookup report 1.
        // With a null merchant the flag reads 0 even though the company is a witness.
        jdbc.update("update fbs_merchant set is_white_scan_code = 1 where merchant_id = ?", d.merchantId);
        Map<String, Object> witness = (Map<String, Object>) companies.bankWitness(d.payCompanyId, d.merchantId).getReturnValue();
        assertEquals(1, witness.get("is_bank_witness"));
        assertEquals(1, witness.get("is_white_scan_code"));
        assertEquals(0, ((Map<String, Object>) companies.bankWitness(d.payCompanyId, null).getReturnValue()).get("is_white_scan_code"));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void dayReportsArePagedAndAgencyDaysAreMarkedRemitted() throws Exception {
        JobsData d = new JobsData().shop();
        // Kept apart so this exact row can be marked remitted at the end of the test.
        String dataId = id();
        // Two agency-day rows on consecutive days give a total of 2, while page size 1 returns
        // just one row. That row being the later day, formatted with dashes, shows the newest day
        // comes first.
        jdbc.update("insert into fbs_agency_day_data (data_id, pay_company_id, agency_id, agency_name, statistics_date, is_remitted)"
                + " values (?, ?, ?, '测试合伙人', 20240131, 0), (?, ?, ?, '测试合伙人', 20240130, 0)",
                dataId, d.payCompanyId, d.agencyId, id(), d.payCompanyId, d.agencyId);
        jdbc.update("insert into fbs_merchant_day_data (data_id, agency_id, merchant_id, statistics_date, real_total_money) values (?, ?, ?, 20240131, 10)",
                id(), d.agencyId, d.merchantId);
        // A fixed creation moment: the first order is verified one second later and the second has
        // no verify time.
        long created = DateUtil.getMillisByString("20240131 08:30:00", "yyyyMMdd HH:mm:ss");
        jdbc.update("insert into fbs_day_order (order_sn, merchant_id, create_day, pay_status, real_money, create_time, verify_time)"
                + " values (?, ?, 20240131, 1, 10, ?, ?), (?, ?, 20240131, 1, 20, ?, null)",
                id(), d.merchantId, created, created + 1000, id(), d.merchantId, created);

        FbsAgencySearchDayDataFrom agencyDays = new FbsAgencySearchDayDataFrom();
        agencyDays.setPayCompanyId(d.payCompanyId);
        // Page 1 with size 1, so count reports the full total and the list holds a single row.
        Map<String, Object> page = payment().searchFbsAgencyDayData(agencyDays, 1, 1).getReturnValue();
        assertEquals(2L, page.get("count"));
        FbsAgencyDayDataExt first = ((List<FbsAgencyDayDataExt>) page.get("FbsAgencyDayDataList")).get(0);
        assertEquals("2024-01-31", first.getStrTime());

        SearchFbsMerchantDayDataFrom merchantDays = new SearchFbsMerchantDayDataFrom();
        merchantDays.setAgencyId(d.agencyId);
        Map<String, Object> merchants = payment().searchFbsMerchantDayData(merchantDays, 1, 10).getReturnValue();
        assertEquals("测试小店", ((List<FbsMerchantDayDataExt>) merchants.get("fbsMerchantDayDatas")).get(0).getMerchantName());

        SearchMerchantDayOrderFrom orders = new SearchMerchantDayOrderFrom();
        orders.setMerchantId(d.merchantId);
        orders.setStatisticsDate(20240131);
        // Null page and size return every order of the day. Both orders appear, and the first
        // carries the verify time formatted by DateUtil.
        List<HashMap<String, Object>> all = (List<HashMap<String, Object>>) payment().searchMerchantDayOrder(orders, null, null)
                .getReturnValue().get("data");
        assertEquals(2, all.size());
        assertEquals(DateUtil.formatDateString(created + 1000), all.get(0).get("verifyTime"));
        // Page 2 of size 1: the count stays at the total of 2 while data holds only the second
        // order.
        Map<String, Object> second = payment().searchMerchantDayOrder(orders, 2, 1).getReturnValue();
        assertEquals(2L, second.get("count"));
        assertEquals(1, ((List<?>) second.get("data")).size());

        // pyPayment turns is_remitted from 0 to 1 for the given row. An id with no row makes the
        // call unsuccessful.
        assertTrue(payment().pyPayment(dataId, 1).getReturnValue());
        assertEquals(1, jdbc.queryForObject("select is_remitted from fbs_agency_day_data where data_id = ?", Integer.class, dataId).intValue());
        assertFalse(payment().pyPayment(id(), 1).isSuccess());
    }

    @Test
    public void ordersAndMerchantCardsAreExportedAsCsv() throws Exception {
        JobsData d = new JobsData().shop();
        // Three orders across the range: A paid on the first day, B paid on the last, C unpaid on
        // the middle day. The expected header plus two lines means C is left out and A comes
        // before B.
        jdbc.update("insert into fbs_day_order (order_sn, pay_company_id, agency_id, merchant_id, create_day, pay_status, real_money, mch_money,"
                + " create_time) values (?, ?, ?, ?, 20240101, 1, 10, 9.9, 1), (?, ?, ?, ?, 20240103, 1, 30, 29.7, 2), (?, ?, ?, ?, 20240102, 0, 50, 0, 3)",
                "A" + d.merchantId, d.payCompanyId, d.agencyId, d.merchantId, "B" + d.merchantId, d.payCompanyId, d.agencyId, d.merchantId,
                "C" + d.merchantId, d.payCompanyId, d.agencyId, d.merchantId);
        OrderOrMchBankInfoExportForm form = new OrderOrMchBankInfoExportForm();
        form.setPayCompanyId(d.payCompanyId);
        form.setStartDate(20240101);
        form.setEndDate(20240103);
        MockHttpServletResponse response = new MockHttpServletResponse();
        ctx.getBean(PyExportService.class).orderExport(form, response);
        // Rows are separated by CRLF, and lines[0] is the header.
        String[] lines = response.getContentAsString().split("\r\n");
        assertEquals(3, lines.length);
        // Only the columns up to the money are compared. indexOf finds the quoted "10.000000"
        // followed by a comma, and +12 is that token's length (quote, nine characters, quote,
        // comma). Money is printed with six decimals.
        assertEquals("\"A" + d.merchantId + "\",\"测试支付公司\",\"测试合伙人\",\"" + d.merchantId + "\",\"测试小店\",\"10.000000\",",
                lines[1].substring(0, lines[1].indexOf("\"10.000000\",") + 12));
        assertTrue(lines[2].startsWith("\"B" + d.merchantId));

        // today0 is midnight of today. The bank row's create_time is moved one second past it so a
        // today-to-today range includes it.
        long today0 = DateUtil.getMillisByString(String.valueOf(today), "yyyyMMdd");
        jdbc.update("update fbs_merchant_bank set create_time = ? where merchant_id = ?", today0 + 1000, d.merchantId);
        form.setStartDate(today);
        form.setEndDate(today);
        response = new MockHttpServletResponse();
        ctx.getBean(PyExportService.class).merchantBankInfoExport(form, response);
        lines = response.getContentAsString().split("\r\n");
        // The whole expected row, including two empty quoted columns between the agency name and
        // the card number.
        assertEquals("\"" + d.merchantId + "\",\"测试小店\",\"张三\",\"测试合伙人\",\"\",\"\",\"6225880137000007\",\"13800138000\"", lines[1]);
    }
}
