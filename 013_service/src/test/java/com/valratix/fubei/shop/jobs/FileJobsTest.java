/*
 * Runs the daily file jobs on seeded rows and reads the results back. A day-file row is claimed
 * for the run date, each export writes its CSV, uploads it and records the key in that row, and
 * the test downloads files through Qiniu download URLs to find the seeded values. insertDayFile
 * comes first because the exports fill in the URL columns of the row it makes.
 */
package com.valratix.fubei.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.common.utils.QiniuUtil;
import com.valratix.fubei.shop.facade.IApiFileService;
import com.valratix.fubei.shop.model.FbsDayFile;
import com.valratix.fubei.shop.model.from.ApiDfForm;
import com.valratix.fubei.shop.service.ApiDfService;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.apache.commons.io.IOUtils;
import org.junit.Test;

/** F1 daily finance CSVs, F2 DF reconciliation file: written, uploaded to the Qiniu stand-in, recorded on fbs_day_file */
public class FileJobsTest extends JobsTestBase {

    /** the stored file of a Qiniu key, through the download URL the shop makes */
    private static String download(String key, String charset) throws Exception {
        // The charset must be the one the job wrote with: GBK for the finance files, GB2312 for
        // the DF file.
        try (InputStream in = new URL(QiniuUtil.download(key, 3600)).openStream()) {
            return IOUtils.toString(in, Charset.forName(charset));
        }
    }

    /**
     * Day-file row for a run date, stamped now; a second row for the same date is refused.
     */
    private static FbsDayFile dayFile(int day) {
        FbsDayFile file = new FbsDayFile();
        file.setCreateDay(day);
        file.setCreateTime(DateUtil.getNow());
        return file;
    }

    @Test
    public void dailyFinanceFilesAreUploadedAndRecorded() throws Exception {
        IApiFileService files = ctx.getBean(IApiFileService.class);
        // the files of a past day of its own: the day before nowDate holds only these rows
        int day = Integer.parseInt(LocalDate.of(2001, 1, 1).plusDays(ThreadLocalRandom.current().nextInt(3650))
                .format(DateTimeFormatter.BASIC_ISO_DATE));
        // Files are named and recorded by the run date, the day after the data day.
        int nowDate = DateUtil.getTomorrowDate(day);
        // Removes a row a former run with the same random day may have left, so the first
        // insertDayFile returns true.
        jdbc.update("delete from fbs_day_file where create_day = ?", nowDate);
        String orderSn = id();
        String merchantId = id();
        // One paid order on the data day, with amounts easy to find in the CSV: real_money 88.8,
        // printed as 88.80, and mch_money 88.16.
        jdbc.update("insert into fbs_day_order (order_sn, lp_order_sn, pay_company_id, agency_id, merchant_id, pay_platform, pay_status, real_money,"
                + " pay_company_commission_rate, pay_company_commission_fee, agency_commission_rate, agency_commission_fee, merchant_commission_rate,"
                + " merchant_commission_fee, superior_merchant_profits_rate, superior_merchant_profits_fee, net_money, mch_money, create_day,"
                + " create_time, verify_time) values (?, ?, ?, ?, ?, 1, 1, 88.8, 0.001, 0.09, 0.002, 0.18, 0.0005, 0.04, 0, 0, 88.2, 88.16, ?, ?, ?)",
                orderSn, "LP" + orderSn, id(), id(), merchantId, day, DateUtil.getNow(), DateUtil.getNow());
        jdbc.update("insert into fbs_merchant_day_balance (merchant_id, statistics_date, balance, union_balance) values (?, ?, 12.34, 0)", merchantId, day);

        // A second insert for the same run date returns false.
        assertTrue(files.insertDayFile(dayFile(nowDate)));
        assertFalse(files.insertDayFile(dayFile(nowDate)));
        files.orderExtToXls(nowDate);
        files.balanceExtToXls(nowDate);
        files.withdrawExtToXls(nowDate);
        files.unionWithdrawExtToXls(nowDate);
        files.agencyCommissionBalanceExtToXls(nowDate);
        files.agencyCommissionWithdrawExtToXls(nowDate);
        files.valratixUnionIncomeExtToXls(nowDate);
        files.unionEasypayOrderExtToXls(nowDate);
        files.secondDayOrderExtToXls(nowDate);

        Map<String, Object> row = jdbc.queryForMap("select * from fbs_day_file where create_day = ?", nowDate);
        // Keys are relative, under finance/, and named by the run date, not the data day.
        assertEquals("finance/DayOrder_" + nowDate + ".csv", row.get("order_file_url"));
        // For the other exports only a recorded key is checked, not the file contents.
        for (String column : new String[]{"balance_file_url", "withdraw_file_url", "union_withdraw_file_url", "agency_commission_balance_file_url",
                "agency_commission_withdraw_file_url", "valratix_union_income_file_url", "union_easypay_order_url", "second_day_verfiy_order_file_url"}) {
            assertNotNull(column, row.get(column));
        }
        String orders = download((String) row.get("order_file_url"), "GBK");
        assertTrue(orders, orders.contains(orderSn) && orders.contains("88.80") && orders.contains("88.16"));
        String balances = download((String) row.get("balance_file_url"), "GBK");
        assertTrue(balances, balances.contains(merchantId) && balances.contains("12.34"));
    }

    /**
     * A DF withdrawal created today through ApiDfService must appear, by its third-party log
     * number and amount, in the reconciliation file that tomorrow's run converts and uploads.
     */
    @Test
    public void dfReconciliationFileOfTheDayIsConvertedAndUploaded() throws Exception {
        settings();
        ApiDfForm form = new ApiDfForm();
        form.setOutTradeNo(id());
        form.setBankCardNo(WithdrawJobsTest.GOOD_CARD);
        form.setBankUserName("李四");
        form.setBankAliasName("TESTBANK15");
        form.setWithdrawCash(yuan("9.99"));
        assertTrue(ctx.getBean(ApiDfService.class).dfCreate(form).isSuccess());
        // The withdrawal log number of the new DF order, which the converted file must contain.
        String thirdLogNo = jdbc.queryForObject("select withdraw_third_log_no from fbs_life_cycle_withdraw_history where out_trade_no = ?",
                String.class, form.getOutTradeNo());

        // tomorrow's run fetches today's file; a run before left its row, which would make the job skip
        int nowDate = DateUtil.getTomorrowDate(today);
        jdbc.update("delete from fbs_day_file where create_day = ?", nowDate);
        IApiFileService files = ctx.getBean(IApiFileService.class);
        assertTrue(files.insertDayFile(dayFile(nowDate)));
        files.dfOrderExport(nowDate);

        String key = jdbc.queryForObject("select df_withdraw_file_url from fbs_day_file where create_day = ?", String.class, nowDate);
        // The key carries today's date, the data day, while the row belongs to the run date.
        assertEquals("finance/KHKF01_KFSHOP_" + today + ".csv", key);
        String csv = download(key, "GB2312");
        // Each field is quoted and followed by a tab.
        assertTrue(csv, csv.contains("\"" + thirdLogNo + "\"\t") && csv.contains("\"9.99\"\t") && csv.contains("生活圈代付"));
    }
}
