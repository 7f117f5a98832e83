/*
 * Streams two CSV exports to an HTTP response. One covers orders for a date range, fetched one day
 * per task on a small thread pool; the other covers merchant bank details created within a date
 * range, fetched in one query. Dates are yyyyMMdd integers, both ends of the range are inclusive,
 * and a start after the end returns without writing anything. Each export turns rows into ordered
 * maps whose keys must match the mapKey array, which pairs position by position with the title
 * row, and hands them to CsvResponseUtil. Errors are logged rather than thrown, and once the
 * output stream has been obtained it is flushed and closed.
 */
package com.valratix.fubei.shop.service;

import com.valratix.fubei.shop.common.utils.CsvResponseUtil;
import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.dao.FbsDayOrderMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantBankMapperExt;
import com.valratix.fubei.shop.model.pyAgencyManage.OrderOrMchBankInfoExportForm;
import com.valratix.fubei.shop.model.result.ExcelOrderDetailsResult;
import com.valratix.fubei.shop.model.result.PyMerchantBankInfoResult;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class PyExportService {

    private static final Logger log = LoggerFactory.getLogger(PyExportService.class);

    /**
     * Upper limit on worker threads for one order export.
     */
    private static final int threadPoolCount=10;

    @Resource
    private FbsMerchantBankMapperExt merchantBankMapperExt;

    @Resource
    private FbsDayOrderMapperExt dayOrderMapperExt;

    public void orderExport(OrderOrMchBankInfoExportForm form, HttpServletResponse response){
        Integer startDate = form.getStartDate();
        Integer endDate = form.getEndDate();
        if(startDate > endDate){
            return ;
        }
        // Counts days inclusively: if getDaysDifference reports 3, the range holds 4 days and gets
        // 4 tasks. The pool gets one thread per day up to 10, so a 4-day range uses 4 threads and
        // a 15-day range uses 10.
        int daysDifference = Math.abs(DateUtil.getDaysDifference(startDate, endDate)) + 1;
        String payCompanyId = form.getPayCompanyId();
        OutputStream os = null;
        ExecutorService threadPool = null;
        try {
            if(daysDifference > threadPoolCount){
                threadPool = Executors.newFixedThreadPool(threadPoolCount);
            }else {
                threadPool = Executors.newFixedThreadPool(daysDifference);
            }
            List<Future<List<ExcelOrderDetailsResult>>> futures = Lists.newArrayList();
            // Walks the range day by day through getTomorrowDate, submitting one task per day and
            // keeping the futures in submission order.
            int date = startDate;
            while (date <= endDate) {
                Future<List<ExcelOrderDetailsResult>> submit = threadPool.submit(new exportThread(date, payCompanyId));
                futures.add(submit);
                date = DateUtil.getTomorrowDate(date);
            }
            // 不再接收新任务，下面轮询等待已提交的任务执行完成
            threadPool.shutdown();
            try {
                // shutdown stops new submissions, and this loop then waits in 5-second steps until
                // every daily task has finished. An interrupt ends the wait early, but the
                // future.get calls below still block for each result.
                while (!threadPool.awaitTermination(5, TimeUnit.SECONDS)) {

                }
            } catch (InterruptedException e) {
                log.error("订单导出 >> 线程轮询出错, ex = {}",ExceptionUtils.getStackTrace(e));
            }
            List<ExcelOrderDetailsResult> orderList = Lists.newArrayList();
            // Results are gathered in submission order, so rows come out grouped by day from
            // startDate to endDate. A failed day rethrows into the outer catch, where the error is
            // logged and no CSV is written.
            for (Future<List<ExcelOrderDetailsResult>> future : futures) {
                try {
                    List<ExcelOrderDetailsResult> fbsDayOrders = future.get();
                    orderList.addAll(fbsDayOrders);
                } catch (Exception e) {
                    log.error("订单导出 >> 集合订单信息错误, ex = {}",ExceptionUtils.getStackTrace(e));
                    throw e;
                }
            }
            String fileName = "order" +  startDate + "-" + endDate;
            String[] title = {"订单号", "支付公司", "代理商", "商户ID", "商户", "订单金额", "支付公司佣金", "代理商佣金", "商户实际到帐金额"};
            String[] mapKey = {"orderSn", "payCompanyName", "agencyName", "merchantId", "merchantName", "realMoney", "payCompanyCommissionFee", "agencyCommissionFee", "mchMoney"};
            List<Map<String , Object>> dataList = Lists.newArrayList();
            for (ExcelOrderDetailsResult excelOrderDetailsResult : orderList) {
                // The LinkedHashMap keeps insertion order, and its keys here must equal the mapKey
                // entries.
                Map<String, Object> map = Maps.newLinkedHashMap();
                map.put("orderSn",excelOrderDetailsResult.getOrderSn());
                map.put("payCompanyName",excelOrderDetailsResult.getPayCompanyName());
                map.put("agencyName",excelOrderDetailsResult.getAgencyName());
                map.put("merchantId",excelOrderDetailsResult.getMerchantId());
                map.put("merchantName",excelOrderDetailsResult.getMerchantName());
                map.put("realMoney",excelOrderDetailsResult.getRealMoney());
                map.put("payCompanyCommissionFee",excelOrderDetailsResult.getPayCompanyCommissionFee());
                map.put("agencyCommissionFee",excelOrderDetailsResult.getAgencyCommissionFee());
                map.put("mchMoney",excelOrderDetailsResult.getMchMoney());
                dataList.add(map);
            }
            // Once os is set, the finally block flushes and closes it even if the export fails,
            // and ignores errors from closing.
            os = response.getOutputStream();
            CsvResponseUtil.responseSetProperties(fileName, response);
            CsvResponseUtil.doExport(dataList, title, mapKey, os);
        } catch (Exception e) {
            log.error("导出订单信息错误, ex = {}", ExceptionUtils.getStackTrace(e));
        }finally {
            if (os != null) {
                try {
                    os.flush();
                    os.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Fetches bank info in a single query without a thread pool and writes it the same way as the
     * order export.
     */
    public void merchantBankInfoExport(OrderOrMchBankInfoExportForm form, HttpServletResponse response) {
        Integer startDate = form.getStartDate();
        Integer endDate = form.getEndDate();
        if(startDate > endDate){
            return ;
        }
        String payCompanyId = form.getPayCompanyId();
        OutputStream os = null;
        try {
            // Both bounds are epoch milliseconds: the start of startDate and the start of the day
            // after endDate. This places every time within endDate before the upper bound.
            List<PyMerchantBankInfoResult> bankInfos = merchantBankMapperExt.selectBankInfoByTime(
                    DateUtil.getMillisByString(String.valueOf(startDate), "yyyyMMdd"),
                    DateUtil.getMillisByString(String.valueOf(DateUtil.getTomorrowDate(endDate)), "yyyyMMdd"),
                    payCompanyId);
            String fileName = "bankInfo" +  startDate + "-" + endDate;
            // Title and mapKey are parallel arrays. Adding a column means adding to both at the
            // same index and putting the same key into the row map.
            String[] title = {"商户ID", "商户", "收款人姓名", "合伙人", "推荐行", "推荐人", "卡号", "电话"};
            String[] mapKey = {"merchantId", "merchantName", "username", "agencyName", "recommendBank","recommendPerson", "bankCardNo", "phone"};
            List<Map<String , Object>> dataList = Lists.newArrayList();
            for (PyMerchantBankInfoResult result : bankInfos) {
                Map<String, Object> map = Maps.newLinkedHashMap();
                map.put("merchantId",result.getMerchantId());
                map.put("merchantName",result.getMerchantName());
                map.put("username",result.getUsername());
                map.put("agencyName",result.getAgencyName());
                map.put("recommendBank",result.getRecommendBank());
                map.put("recommendPerson",result.getRecommendPerson());
                map.put("bankCardNo",result.getBankCardNo());
                map.put("phone",result.getPhone());
                dataList.add(map);
            }
            os = response.getOutputStream();
            CsvResponseUtil.responseSetProperties(fileName, response);
            CsvResponseUtil.doExport(dataList, title, mapKey, os);
        } catch (Exception e) {
            log.error("导出商户信息错误, ex = {}", ExceptionUtils.getStackTrace(e));
        }finally {
            if (os != null) {
                try {
                    os.flush();
                    os.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Per-day task run on the export pool. As an inner class it uses the outer service's injected
     * mapper.
     */
    class exportThread implements Callable {
        //日期
        private Integer createDay;
        private String payCompanyId;

        private exportThread(Integer createDay, String payCompanyId){
            this.createDay = createDay;
            this.payCompanyId = payCompanyId;
        }

        @Override
        public List<ExcelOrderDetailsResult> call() {
            List<ExcelOrderDetailsResult> fbsDayOrders = dayOrderMapperExt.selectOrderInfoByDay(createDay, payCompanyId);
            // A null result becomes an empty list, so the addAll in orderExport still works for a
            // day with no orders.
            if(fbsDayOrders == null){
                fbsDayOrders = Lists.newArrayList();
            }
            return fbsDayOrders;
        }
    }

}
