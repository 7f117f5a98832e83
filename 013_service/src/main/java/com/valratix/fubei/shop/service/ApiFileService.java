/*
 * Builds the daily finance export files. Each export method reads one day's records through a
 * mapper and turns them into ordered CSV rows. It writes the CSV to
 * FileUtil.FINANCE_EVERY_BANK_FILE_SAVE_TEMP_DIR, uploads it with QiniuUtil under
 * FileUtil.FINANCE_EVERY_FILE_PRE, and stores the resulting key in its own column of the
 * FbsDayFile row keyed by nowDate. insertDayFile creates that row and must run before the exports:
 * they only update it, and an update that touches zero rows makes an export log, return and keep
 * its local file. dfOrderExport follows a separate path: it skips work when the day row already
 * holds a withdraw-file URL, and otherwise fetches, downloads and converts a reconciliation file
 * through ApiDfService.
 */
package com.valratix.fubei.shop.service;

import com.valratix.fubei.shop.common.constants.FbsConstants;
import com.valratix.fubei.shop.common.enums.UnionEasypayOrderStatus;
import com.valratix.fubei.shop.common.utils.CSVUtil;
import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.common.utils.FileConfigUtil;
import com.valratix.fubei.shop.common.utils.FileUtil;
import com.valratix.fubei.shop.common.utils.QiniuUtil;
import com.valratix.fubei.shop.dao.FbsAgencyDayBalanceMapperExt;
import com.valratix.fubei.shop.dao.FbsAgencyWithdrawDayHistoryMapperExt;
import com.valratix.fubei.shop.dao.FbsDayFileMapperExt;
import com.valratix.fubei.shop.dao.FbsDayOrderMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantDayBalanceMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantUnionWithdrawDayHistoryMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantWithdrawDayHistoryMapperExt;
import com.valratix.fubei.shop.dao.FbsUnionEasypayOrderMapperExt;
import com.valratix.fubei.shop.facade.IApiFileService;
import com.valratix.fubei.shop.model.FbsAgencyDayBalance;
import com.valratix.fubei.shop.model.FbsDayFile;
import com.valratix.fubei.shop.model.FbsDayOrder;
import com.valratix.fubei.shop.model.FbsMerchantDayBalance;
import com.valratix.fubei.shop.model.FbsMerchantUnionWithdrawDayHistoryExt;
import com.valratix.fubei.shop.model.FbsMerchantWithdrawHistoryExt;
import com.valratix.fubei.shop.model.FbsUnionEasypayOrder;
import com.valratix.fubei.shop.model.result.ValratixUnionIncomeResult;
import com.valratix.fubei.shop.model.result.agencyCommissionWithdrawExt;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ApiFileService implements IApiFileService {

    /**
     * Shared by every method; messages go to the logger named "task", not to one named after this
     * class, so they appear wherever that logger is configured.
     */
    private static Logger logger = LoggerFactory.getLogger("task");

    @Resource
    private FbsDayOrderMapperExt fbsDayOrderMapperExt;

    /**
     * Mapper for the per-day FbsDayFile row. createDay is its primary key, as
     * selectByPrimaryKey(nowDate) in dfOrderExport shows, and every export writes its upload key
     * through it.
     */
    @Resource
    private FbsDayFileMapperExt fbsDayFileMapperExt;

    @Resource
    private FbsMerchantDayBalanceMapperExt fbsMerchantDayBalanceMapperExt;

    /**
     * Source of merchant withdraw rows for withdrawExtToXls; its ext model carries the fee columns
     * of that file.
     */
    @Resource
    private FbsMerchantWithdrawDayHistoryMapperExt withdrawDayHistoryMapperExt;

    /**
     * Source of merchant union withdraw rows for unionWithdrawExtToXls, selected by create day
     * rather than statistics date.
     */
    @Resource
    private FbsMerchantUnionWithdrawDayHistoryMapperExt unionWithdrawDayHistoryMapperExt;

    @Resource
    private FbsAgencyDayBalanceMapperExt agencyDayBalanceMapperExt;

    @Resource
    private FbsAgencyWithdrawDayHistoryMapperExt agencyWithdrawDayHistoryMapperExt;

    @Resource
    private FbsUnionEasypayOrderMapperExt unionEasypayOrderMapperExt;

    /**
     * Used only by dfOrderExport, to fetch the reconciliation file name and password, download the
     * file and convert it.
     */
    @Resource
    private ApiDfService dfService;

    /**
     * 插入日导出数据初始记录
     * @param fbsDayFile 数据
     * @return 插入记录
     */
    @Override public Boolean insertDayFile(FbsDayFile fbsDayFile) {
        try {
            // Refuses a second row for the same createDay: if countByCreateDay finds any, it
            // returns FALSE without inserting, so two calls for one day yield TRUE and then FALSE.
            if (fbsDayFileMapperExt.countByCreateDay(fbsDayFile.getCreateDay()) != 0) {
                return Boolean.FALSE;
            } else {
                // TRUE only when the insert reports exactly one affected row; any other count is
                // FALSE.
                return fbsDayFileMapperExt.insertSelective(fbsDayFile) == 1;
            }
        } catch (Exception e) {
            // Any exception in the count or insert is logged with its stack trace and reported as
            // FALSE instead of being thrown. This includes the NullPointerException from a null
            // fbsDayFile.
            logger.error("定时任务 >> 插入日导出数据初始记录 出错, time = {}, ex = {}", DateUtil.getNowDateTimeFormat(), ExceptionUtils.getStackTrace(e));
            return Boolean.FALSE;
        }
    }


    /**
     * 根据日期生成付呗每日流水订单文件
     */
    @Override public void orderExtToXls(Integer nowDate) {
        // Reads rows for the date that DateUtil.getYesterdayDate derives from nowDate. The file
        // name and the FbsDayFile row below use nowDate itself, so the two dates differ.
        List<FbsDayOrder> dataList = fbsDayOrderMapperExt.selectListByStatisticsDate(DateUtil.getYesterdayDate(nowDate));
        // This name plus ".csv" is reused for the temp path, the upload key and deleteFile, so all
        // three must be built the same way.
        String fileName = FileUtil.createEveryFinanceFileName("DayOrder", nowDate);

        // Each element is one CSV row whose values are read in insertion order.
        List<LinkedHashMap> exportData = Lists.newArrayList();
        // A null result is treated as no rows, which leads to the placeholder row further down.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }

        for (FbsDayOrder order : dataList) {
            // Keys are strings, so "10" would sort before "2"; only the LinkedHashMap insertion
            // order keeps the cells aligned with orderFileHeader.
            LinkedHashMap<String, String> row = Maps.newLinkedHashMap();
            //数据添加顺序必须跟csv文件表头顺序一致
            row.put("1", order.getOrderSn() + "\t");  //付呗订单号
            // ID cells are the value followed by a tab. String concatenation turns a null ID into
            // the text "null" plus a tab rather than failing.
            row.put("2", order.getLpOrderSn() + "\t");  //付呗交易流水号
            row.put("3", order.getMerchantId() + "\t");  //商户id
            row.put("4", order.getAgencyId() + "\t"); //代理商ID
            row.put("5", order.getPayCompanyId() + "\t");  //合作厂商ID
            // Written with toString and not rescaled. A null value here, or in any rounded column,
            // throws NullPointerException, which escapes the method because it happens before the
            // try block.
            row.put("6", order.getPayPlatform().toString()); //支付方式
            // Money columns round half-up to two places: 12.345 becomes 12.35 and 12.344 becomes
            // 12.34.
            row.put("7", order.getRealMoney().setScale(2, BigDecimal.ROUND_HALF_UP).toString()); //支付金额
            // Rate columns keep five places: 0.0038 becomes 0.00380 and 0.000125 becomes 0.00013.
            row.put("8", order.getPayCompanyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP).toString());  //合作厂商分润比例
            row.put("9", order.getPayCompanyCommissionFee().setScale(2, BigDecimal.ROUND_HALF_UP).toString());  //合作商分润费用
            row.put("10", order.getAgencyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP).toString());  //代理商分润比例
            row.put("11", order.getAgencyCommissionFee().setScale(2, BigDecimal.ROUND_HALF_UP).toString());  //代理商分润费用
            row.put("12", order.getMerchantCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP).toString());  //商户手续费率
            row.put("13", order.getMerchantCommissionFee().setScale(2, BigDecimal.ROUND_HALF_UP).toString());  //商户手续费
            // A missing superior merchant yields an empty cell with no tab, unlike the other ID
            // columns, where null becomes "null".
            row.put("14", order.getSuperiorMerchantId() == null ? "" : order.getSuperiorMerchantId() + "\t");  //上级商户ID
            row.put("15", order.getSuperiorMerchantProfitsRate().setScale(5, BigDecimal.ROUND_HALF_UP).toString());  //上级商户开通费利润费率
            row.put("16", order.getSuperiorMerchantProfitsFee().setScale(2, BigDecimal.ROUND_HALF_UP).toString());  //上级商户利润费用
            row.put("17", order.getNetMoney().setScale(2, BigDecimal.ROUND_HALF_UP).toString());  //清算金额
            row.put("18", order.getMchMoney().setScale(2, BigDecimal.ROUND_HALF_UP).toString());  //商户实收金额
            exportData.add(row);
        }

        // With no rows, one row of eighteen "0" cells is written under the same keys, so the file
        // always has at least one data row after the header.
        if (dataList.isEmpty()) {
            LinkedHashMap<String, String> row = Maps.newLinkedHashMap();
            row.put("1", "0");  //付呗订单号
            row.put("2", "0");  //付呗交易流水号
            row.put("3", "0");  //商户id
            row.put("4", "0"); //代理商ID
            row.put("5", "0");  //合作厂商ID
            row.put("6", "0"); //支付方式
            row.put("7", "0"); //支付金额
            row.put("8", "0");  //合作厂商分润比例
            row.put("9", "0");  //合作商分润费用
            row.put("10", "0");  //代理商分润比例
            row.put("11", "0");  //代理商分润费用
            row.put("12", "0");  //商户手续费率
            row.put("13", "0");  //商户手续费
            row.put("14", "0");  //上级商户ID
            row.put("15", "0");  //上级商户开通费利润费率
            row.put("16", "0");  //上级商户利润费用
            row.put("17", "0");  //清算金额
            row.put("18", "0");  //商户实收金额
            exportData.add(row);
        }

        // Runs outside the try, so a failure while writing the CSV propagates to the caller and
        // skips the upload, the row update and the deletion.
        CSVUtil.createCSVFile(exportData, FileConfigUtil.orderFileHeader, FileUtil.FINANCE_EVERY_BANK_FILE_SAVE_TEMP_DIR, fileName);
        try {
            // With prefix P and name N, the key is P + N + ".csv" and the local path is the temp
            // dir + N + ".csv"; the key is also what gets stored in the row.
            String key = FileUtil.FINANCE_EVERY_FILE_PRE + fileName + ".csv";
            QiniuUtil.upload(FbsConstants.FILE_BUCKETNAME, key, FileUtil.FINANCE_EVERY_BANK_FILE_SAVE_TEMP_DIR + fileName + ".csv", 1);
            // A fresh object with only createDay, updateTime and one URL set, so the selective
            // update by primary key changes just those columns and leaves the other exports' URLs
            // alone.
            FbsDayFile file = new FbsDayFile();
            file.setCreateDay(nowDate);
            file.setUpdateTime(DateUtil.getNow());
            file.setOrderFileUrl(key);
            // If zero rows are updated, as when no row for nowDate exists, the method logs at info
            // level and returns early, leaving the local CSV on disk.
            if (fbsDayFileMapperExt.updateByPrimaryKeySelective(file) == 0) {
                logger.info("更新订单地址失败, nowDate = {}", nowDate);
                return;
            }
            // The local file is removed only after both the upload and the row update succeed.
            deleteFile(fileName);
        } catch (Exception e) {
            // Upload and update failures are logged and swallowed, so the caller sees a normal
            // return while the local CSV stays on disk and the URL column stays unchanged.
            logger.error("七牛上传失败：e = {}", ExceptionUtils.getStackTrace(e));
        }
    }

    /**
     * 根据日期生成 商户每日云账户余额文件
     */
    @Override
    public void balanceExtToXls(Integer nowDate) {
        // Null and empty results both become a new empty list; either way the placeholder row
        // below is written.
        List<FbsMerchantDayBalance> data = fbsMerchantDayBalanceMapperExt.selectListByStatisticsDate(DateUtil.getYesterdayDate(nowDate));
        if (data == null || data.size() == 0) {
            data = new ArrayList<>();
        }
        // The "MerchantDayBalance" prefix keeps this file's name, key and temp path apart from the
        // other exports for the same nowDate.
        String fileName = FileUtil.createEveryFinanceFileName("MerchantDayBalance", nowDate);
        List<LinkedHashMap> exportData = Lists.newArrayList();

        for (FbsMerchantDayBalance balance : data) {
            LinkedHashMap<String, String> row = Maps.newLinkedHashMap();
            //数据添加顺序必须跟csv文件表头顺序一致
            row.put("1", balance.getMerchantId() + "\t");  //商户ID
            // The balance is written at its stored scale, not rounded to two places like the money
            // columns of the other files.
            row.put("2", balance.getBalance().toString());  //余额
            exportData.add(row);
        }

        // Two "0" cells match the two-column balanceFileHeader.
        if (data.isEmpty()) {
            LinkedHashMap<String, String> row = Maps.newLinkedHashMap();
            row.put("1", "0");  //商户ID
            row.put("2", "0");  //余额
            exportData.add(row);
        }

        // Same write, upload, update and delete sequence as orderExtToXls; the key ends up in
        // balanceFileUrl.
        CSVUtil.createCSVFile(exportData, FileConfigUtil.balanceFileHeader, FileUtil.FINANCE_EVERY_BANK_FILE_SAVE_TEMP_DIR, fileName);
        try {
            String key = FileUtil.FINANCE_EVERY_FILE_PRE + fileName + ".csv";
            QiniuUtil.upload(FbsConstants.FILE_BUCKETNAME, key, FileUtil.FINANCE_EVERY_BANK_FILE_SAVE_TEMP_DIR + fileName + ".csv", 1);
            FbsDayFile file = new FbsDayFile();
            file.setCreateDay(nowDate);
            file.setUpdateTime(DateUtil.getNow());
            file.setBalanceFileUrl(key);
            if (fbsDayFileMapperExt.updateByPrimaryKeySelective(file) == 0) {
                logger.info("更新商户余额地址失败, nowDate = {}", nowDate);
                return;
            }
            deleteFile(fileName);
        } catch (Exception e) {
            logger.error("七牛上传失败：e = {}", ExceptionUtils.getStackTrace(e));
        }
    }

    /**
     * 根据日期生成 商户每日提现文件
     */
    @Override
    public void withdrawExtToXls(Integer nowDate) {
        // Rows come from selectListByStatisticsDate on the merchant withdraw mapper for the
        // derived date; null and empty both become an empty list.
        List<FbsMerchantWithdrawHistoryExt> data = withdrawDayHistoryMapperExt.selectListByStatisticsDate(DateUtil.getYesterdayDate(nowDate));
        if (data == null || data.size() == 0) {
            data = new ArrayList<>();
        }
        String fileName = FileUtil.createEveryFinanceFileName("MerchantWithdrawHistory", nowDate);
        List<LinkedHashMap> exportData = Lists.newArrayList();

        // Nine cells per withdrawal: four tab-suffixed IDs, then five amounts rounded half-up to
        // two places, so a fee of 0.605 becomes 0.61.
        for (FbsMerchantWithdrawHistoryExt withdraw : data) {
            LinkedHashMap<String, String> row = Maps.newLinkedHashMap();
            //数据添加顺序必须跟csv文件表头顺序一致
            row.put("1", withdraw.getId() + "\t");  //订单ID
            row.put("2", withdraw.getAgencyId() + "\t"); //代理商ID
            row.put("3", withdraw.getPayCompanyId() + "\t");  //合作厂商ID
            row.put("4", withdraw.getMerchantId() + "\t");  //商户ID
            row.put("5", withdraw.getWithdrawCash().setScale(2, BigDecimal.ROUND_HALF_UP).toString());  //提现金额
            row.put("6", withdraw.getPlatformWithdrawFee().setScale(2, BigDecimal.ROUND_HALF_UP).toString());  //平台提现费率
            row.put("7", withdraw.getPayCompanyWithdrawFee().setScale(2, BigDecimal.ROUND_HALF_UP).toString());  //合作商提现费率
            row.put("8", withdraw.getAgencyWithdrawFee().setScale(2, BigDecimal.ROUND_HALF_UP).toString());        //代理商提现费率
            row.put("9", withdraw.getTotalWithdrawCash().setScale(2, BigDecimal.ROUND_HALF_UP).toString());        //总提现金额
            exportData.add(row);
        }

        // Nine "0" cells keep the placeholder the same width as withdrawFileHeader.
        if (data.isEmpty()) {
            LinkedHashMap<String, String> row = Maps.newLinkedHashMap();
            row.put("1", "0");  //订单ID
            row.put("2", "0"); //代理商ID
            row.put("3", "0");  //合作厂商ID
            row.put("4", "0");  //商户ID
            row.put("5", "0");  //提现金额
            row.put("6", "0");  //平台提现费率
            row.put("7", "0");  //合作商提现费率
            row.put("8", "0");        //代理商提现费率
            row.put("9", "0");        //总提现金额
            exportData.add(row);
        }
        // The key is stored in withdrawFileUrl; a zero-row update again keeps the local file.
        CSVUtil.createCSVFile(exportData, FileConfigUtil.withdrawFileHeader, FileUtil.FINANCE_EVERY_BANK_FILE_SAVE_TEMP_DIR, fileName);
        try {
            String key = FileUtil.FINANCE_EVERY_FILE_PRE + fileName + ".csv";
            QiniuUtil.upload(FbsConstants.FILE_BUCKETNAME, key, FileUtil.FINANCE_EVERY_BANK_FILE_SAVE_TEMP_DIR + fileName + ".csv", 1);
            FbsDayFile file = new FbsDayFile();
            file.setCreateDay(nowDate);
            file.setUpdateTime(DateUtil.getNow());
            file.setWithdrawFileUrl(key);
            if (fbsDayFileMapperExt.updateByPrimaryKeySelective(file) == 0) {
                logger.info("更新商户提现记录地址失败, nowDate = {}", nowDate);
                return;
            }
            deleteFile(fileName);
        } catch (Exception e) {
            logger.error("七牛上传失败：e = {}", ExceptionUtils.getStackTrace(e));
        }
    }

    /**
     * 根据日期生成 商户每日银联提现文件
     */
    @Override
    public void unionWithdrawExtToXls(Integer nowDate) {
        // Only null is normalised here. An empty list from selectListByCreateDay still leads to
        // the placeholder row through isEmpty below.
        List<FbsMerchantUnionWithdrawDayHistoryExt> data = unionWithdrawDayHistoryMapperExt.selectListByCreateDay(DateUtil.getYesterdayDate(nowDate));
        if (data == null) {
            data = new ArrayList<>();
        }
        String fileName = FileUtil.createEveryFinanceFileName("MerchantUnionWithdrawHistory", nowDate);
        List<LinkedHashMap> exportData = Lists.newArrayList();

        for (FbsMerchantUnionWithdrawDayHistoryExt withdraw : data) {
            LinkedHashMap<String, String> row = Maps.newLinkedHashMap();
            //数据添加顺序必须跟csv文件表头顺序一致
            row.put("1", withdraw.getId() + "\t");  //订单ID
            row.put("2", withdraw.getAgencyId() + "\t"); //代理商ID
            row.put("3", withdraw.getPayCompanyId() + "\t");  //合作商ID
            row.put("4", withdraw.getMerchantId() + "\t");  //商户ID
            // The order here is total, service fee, then cash, which must match
            // unionWithdrawFileHeader rather than the order of the plain withdraw file.
            row.put("5", withdraw.getTotalWithdrawCash().setScale(2, BigDecimal.ROUND_HALF_UP).toString());  //总提现金额
            row.put("6", withdraw.getWithdrawServiceFee().setScale(2, BigDecimal.ROUND_HALF_UP).toString());  //提现收费
            row.put("7", withdraw.getWithdrawCash().setScale(2, BigDecimal.ROUND_HALF_UP).toString());        //提现金额
            // The bank card number is kept as text with a trailing tab, like the IDs; a null card
            // becomes "null" plus a tab.
            row.put("8", withdraw.getBankCardNo() + "\t");      //银行卡号
            // Application time is formatted by DateUtil.formatDateString, which sets the text
            // pattern of this column.
            row.put("9", DateUtil.formatDateString(withdraw.getCreateTime()));    //申请时间
            exportData.add(row);
        }

        if (data.isEmpty()) {
            LinkedHashMap<String, String> row = Maps.newLinkedHashMap();
            row.put("1", "0");  //订单ID
            row.put("2", "0"); //代理商ID
            row.put("3", "0");  //合作商ID
            row.put("4", "0");  //商户ID
            row.put("5", "0");  //总提现金额
            row.put("6", "0");  //提现收费
            row.put("7", "0");  //提现金额
            row.put("8", "0");  //银行卡号
            row.put("9", "0");  //申请时间
            exportData.add(row);
        }
        // Uses unionWithdrawFileHeader, and the key is stored in unionWithdrawFileUrl.
        CSVUtil.createCSVFile(exportData, FileConfigUtil.unionWithdrawFileHeader, FileUtil.FINANCE_EVERY_BANK_FILE_SAVE_TEMP_DIR, fileName);
        try {
            String key = FileUtil.FINANCE_EVERY_FILE_PRE + fileName + ".csv";
            QiniuUtil.upload(FbsConstants.FILE_BUCKETNAME, key, FileUtil.FINANCE_EVERY_BANK_FILE_SAVE_TEMP_DIR + fileName + ".csv", 1);
            FbsDayFile file = new FbsDayFile();
            file.setCreateDay(nowDate);
            file.setUpdateTime(DateUtil.getNow());
            file.setUnionWithdrawFileUrl(key);
            if (fbsDayFileMapperExt.updateByPrimaryKeySelective(file) == 0) {
                logger.info("更新商户银联提现记录地址失败, nowDate = {}", nowDate);
                return;
            }
            deleteFile(fileName);
        } catch (Exception e) {
            logger.error("七牛上传失败：e = {}", ExceptionUtils.getStackTrace(e));
        }
    }

    /**
     * 根据日期生成 代理商佣金余额文件
     */
    @Override
    public void agencyCommissionBalanceExtToXls(
        Integer nowDate) {
        // Agency balances for the derived date come from getByStatisticsDate; a null result
        // becomes an empty list.
        List<FbsAgencyDayBalance> list = agencyDayBalanceMapperExt.getByStatisticsDate(DateUtil.getYesterdayDate(nowDate));
        if (list == null) {
            list = Lists.newArrayList();
        }
        String fileName = FileUtil.createEveryFinanceFileName("AgencyCommissionBalance", nowDate);
        List<LinkedHashMap> exportData = Lists.newArrayList();
        for (FbsAgencyDayBalance agencyDayBalance : list) {
            LinkedHashMap<String, String> row = Maps.newLinkedHashMap();
            //数据添加顺序必须跟csv文件表头顺序一致
            row.put("1", agencyDayBalance.getAgencyId() + "\t");  //代理商ID
            // The commission balance rounds half-up to two places, unlike the merchant balance
            // file.
            row.put("2", agencyDayBalance.getCommissionBalance().setScale(2, BigDecimal.ROUND_HALF_UP).toString());  //分润余额
            exportData.add(row);
        }
        if (list.isEmpty()) {
            LinkedHashMap<String, String> row = Maps.newLinkedHashMap();
            row.put("1", "0");  //代理商ID
            row.put("2", "0");  //分润余额
            exportData.add(row);
        }

        // Uses agencyCommissionBalanceFileHeader, and the key is stored in
        // agencyCommissionBalanceFileUrl.
        CSVUtil.createCSVFile(exportData, FileConfigUtil.agencyCommissionBalanceFileHeader, FileUtil.FINANCE_EVERY_BANK_FILE_SAVE_TEMP_DIR, fileName);
        try {
            String key = FileUtil.FINANCE_EVERY_FILE_PRE + fileName + ".csv";
            QiniuUtil.upload(FbsConstants.FILE_BUCKETNAME, key, FileUtil.FINANCE_EVERY_BANK_FILE_SAVE_TEMP_DIR + fileName + ".csv", 1);
            FbsDayFile file = new FbsDayFile();
            file.setCreateDay(nowDate);
            file.setUpdateTime(DateUtil.getNow());
            file.setAgencyCommissionBalanceFileUrl(key);
            if (fbsDayFileMapperExt.updateByPrimaryKeySelective(file) == 0) {
                logger.info("更新代理商佣金余额地址 失败 nowDate = {}", nowDate);
                return;
            }
            deleteFile(fileName);
        } catch (Exception e) {
            logger.error("七牛上传失败：e = {}", ExceptionUtils.getStackTrace(e));
        }
    }

    /**
     * 根据日期生成 代理商佣金提现记录文件
     */
    @Override
    public void agencyCommissionWithdrawExtToXls(Integer nowDate) {
        // Withdrawals are selected by create day and returned as agencyCommissionWithdrawExt rows;
        // null becomes an empty list.
        List<agencyCommissionWithdrawExt> list = agencyWithdrawDayHistoryMapperExt.getByCreateDay(DateUtil.getYesterdayDate(nowDate));
        if (list == null) {
            list = Lists.newArrayList();
        }
        String fileName = FileUtil.createEveryFinanceFileName("AgencyCommissionWithdrawHistory", nowDate);
        List<LinkedHashMap> exportData = Lists.newArrayList();
        // Seven cells per withdrawal: three tab-suffixed IDs, then four amounts rounded half-up to
        // two places.
        for (agencyCommissionWithdrawExt w : list) {
            LinkedHashMap<String, String> row = Maps.newLinkedHashMap();
            //数据添加顺序必须跟csv文件表头顺序一致
            row.put("1", w.getId() + "\t");  //订单ID
            row.put("2", w.getAgencyId() + "\t"); //代理商ID
            row.put("3", w.getPayCompanyId() + "\t");  //合作商ID
            row.put("4", w.getWithdrawCash().setScale(2, BigDecimal.ROUND_HALF_UP).toString());  //提现金额
            row.put("5", w.getPlatformWithdrawFee().setScale(2, BigDecimal.ROUND_HALF_UP).toString());  //提现手续费
            row.put("6", w.getPayCompanyWithdrawFee().setScale(2, BigDecimal.ROUND_HALF_UP).toString());        //合作商手续费
            row.put("7", w.getTotalWithdrawCash().setScale(2, BigDecimal.ROUND_HALF_UP).toString());        //总提现金额
            exportData.add(row);
        }

        if (list.isEmpty()) {
            LinkedHashMap<String, String> row = Maps.newLinkedHashMap();
            row.put("1", "0");  //订单ID
            row.put("2", "0"); //代理商ID
            row.put("3", "0");  //合作商ID
            row.put("4", "0");  //提现金额
            row.put("5", "0");  //提现手续费
            row.put("6", "0");        //合作商手续费
            row.put("7", "0");        //总提现金额
            exportData.add(row);
        }

        // Uses agencyCommissionWithdrawFileHeader, and the key is stored in
        // agencyCommissionWithdrawFileUrl.
        CSVUtil.createCSVFile(exportData, FileConfigUtil.agencyCommissionWithdrawFileHeader, FileUtil.FINANCE_EVERY_BANK_FILE_SAVE_TEMP_DIR, fileName);
        try {
            String key = FileUtil.FINANCE_EVERY_FILE_PRE + fileName + ".csv";
            QiniuUtil.upload(FbsConstants.FILE_BUCKETNAME, key, FileUtil.FINANCE_EVERY_BANK_FILE_SAVE_TEMP_DIR + fileName + ".csv", 1);
            FbsDayFile file = new FbsDayFile();
            file.setCreateDay(nowDate);
            file.setUpdateTime(DateUtil.getNow());
            file.setAgencyCommissionWithdrawFileUrl(key);
            if (fbsDayFileMapperExt.updateByPrimaryKeySelective(file) == 0) {
                logger.info("更新代理商佣金提现记录 地址失败 nowDate = {}", nowDate);
                return;
            }
            deleteFile(fileName);
        } catch (Exception e) {
            logger.error("七牛上传失败：e = {}", ExceptionUtils.getStackTrace(e));
        }
    }

    /**
     * 根据当日日期生成 每日银联打款文件
     */
    @Override
    public void valratixUnionIncomeExtToXls(Integer nowDate) {
        // Reads one aggregate result rather than a list, so the file has exactly one data row
        // whether or not data exists.
        ValratixUnionIncomeResult result = fbsDayOrderMapperExt.getValratixUnionIncome(DateUtil.getYesterdayDate(nowDate));
        String fileName = FileUtil.createEveryFinanceFileName("ValratixUnionIncome", nowDate);
        List<LinkedHashMap> exportData = Lists.newArrayList();
        // A null aggregate gives a single row of four "0" cells.
        if (result == null) {
            LinkedHashMap<String, String> row = Maps.newLinkedHashMap();
            //数据添加顺序必须跟csv文件表头顺序一致
            row.put("1", "0");  //支付金额
            row.put("2", "0"); //商户入账
            row.put("3", "0");  //银联手续费
            row.put("4", "0");  //结算金额
            exportData.add(row);
        } else {

            // Settlement is total paid minus merchant credit minus union cost, rounded once at the
            // end: 100.005 - 99.40 - 0.30 = 0.305, which becomes 0.31. Any null total throws
            // NullPointerException before the CSV is written.
            BigDecimal totalIncome = result.getTotalRealMoney().subtract(result.getTotalMchMoney())
                    .subtract(result.getTotalUnionCostFee())
                    .setScale(2, BigDecimal.ROUND_HALF_UP);
            LinkedHashMap<String, String> row = Maps.newLinkedHashMap();
            //数据添加顺序必须跟csv文件表头顺序一致
            row.put("1", result.getTotalRealMoney().setScale(2, BigDecimal.ROUND_HALF_UP).toString());  //支付金额
            row.put("2", result.getTotalMchMoney().setScale(2, BigDecimal.ROUND_HALF_UP).toString()); //商户入账
            row.put("3", result.getTotalUnionCostFee().setScale(2, BigDecimal.ROUND_HALF_UP).toString());  //银联手续费
            row.put("4", totalIncome.toString());  //结算金额
            exportData.add(row);
        }

        // Uses valratixUnionIncomeFileHeader, and the key is stored in valratixUnionIncomeFileUrl.
        CSVUtil.createCSVFile(exportData, FileConfigUtil.valratixUnionIncomeFileHeader, FileUtil.FINANCE_EVERY_BANK_FILE_SAVE_TEMP_DIR, fileName);
        try {
            String key = FileUtil.FINANCE_EVERY_FILE_PRE + fileName + ".csv";
            QiniuUtil.upload(FbsConstants.FILE_BUCKETNAME, key, FileUtil.FINANCE_EVERY_BANK_FILE_SAVE_TEMP_DIR + fileName + ".csv", 1);
            FbsDayFile file = new FbsDayFile();
            file.setCreateDay(nowDate);
            file.setUpdateTime(DateUtil.getNow());
            file.setValratixUnionIncomeFileUrl(key);
            if (fbsDayFileMapperExt.updateByPrimaryKeySelective(file) == 0) {
                logger.info("更新星河每日银联打款 地址失败 nowDate = {}", nowDate);
                return;
            }
            deleteFile(fileName);
        } catch (Exception e) {
            logger.error("七牛上传失败：e = {}", ExceptionUtils.getStackTrace(e));
        }

    }


    /**
     * 根据日期生成银联快捷支付文件
     */
    @Override
    public void unionEasypayOrderExtToXls(Integer nowDate) {
        // The list is iterated directly, so getDayOrder must return a non-null list; an empty one
        // leads to the placeholder row.
        List<FbsUnionEasypayOrder> lists = unionEasypayOrderMapperExt.getDayOrder(DateUtil.getYesterdayDate(nowDate));
        String fileName = FileUtil.createEveryFinanceFileName("UnionEasypayOrder", nowDate);
        List<LinkedHashMap> exportData = Lists.newArrayList();
        for (FbsUnionEasypayOrder order : lists) {
            LinkedHashMap<String, String> row = Maps.newLinkedHashMap();
            //数据添加顺序必须跟csv文件表头顺序一致
            row.put("1", order.getOrderSn() + "\t");  //付呗订单号
            row.put("2", order.getOutOrderSn() + "\t");  //外部订单号
            row.put("3", order.getPayCompanyId() + "\t");  //合作厂商ID
            row.put("4", order.getAgencyId() + "\t"); //代理商ID
            row.put("5", order.getMerchantId() + "\t");  //商户id
            // Card number, phone and ID card get a trailing tab like the IDs; the card holder name
            // on the next line is written as is.
            row.put("6", order.getBankCardNo() + "\t");  //银行卡
            row.put("7", order.getBankCardUsername()); //开户人姓名
            row.put("8", order.getBankCardPhone() + "\t"); //银行预留手机号
            row.put("9", order.getBankCardIdCard() + "\t"); //身份证号码
            row.put("10", order.getRealMoney().setScale(2, BigDecimal.ROUND_HALF_UP).toString()); //支付总额
            row.put("11", order.getNetMoney().setScale(2, BigDecimal.ROUND_HALF_UP).toString());  //结算金额
            row.put("12", order.getMchMoney().setScale(2, BigDecimal.ROUND_HALF_UP).toString());  //商户入账
            // The union easypay cost rate keeps five places, and the three fee columns after it
            // round to two.
            row.put("13", order.getUnionEasypayCostRate().setScale(5, BigDecimal.ROUND_HALF_UP).toString());  //银联快捷手续费比例
            row.put("14", order.getUnionEasypayCostFee().setScale(2, BigDecimal.ROUND_HALF_UP).toString());  //银联快捷手续费
            row.put("15", order.getUnionEasypayDfCostFee().setScale(2, BigDecimal.ROUND_HALF_UP).toString());  //银联代付总手续费
            row.put("16", order.getUnionEasypayDfEachFee().setScale(2, BigDecimal.ROUND_HALF_UP).toString());  //银联代付单笔手续费
            row.put("17", order.getPayCompanyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP).toString());  //合作厂商分润比例
            row.put("18", order.getPayCompanyCommissionFee().setScale(2, BigDecimal.ROUND_HALF_UP).toString());  //合作厂商分润费用
            row.put("19", order.getAgencyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP).toString());  //代理商分润比例
            row.put("20", order.getAgencyCommissionFee().setScale(2, BigDecimal.ROUND_HALF_UP).toString());  //代理商分润费用
            row.put("21", order.getMerchantCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP).toString());  //商户手续费率
            row.put("22", order.getMerchantCommissionFee().setScale(2, BigDecimal.ROUND_HALF_UP).toString());  //商户手续费
            row.put("23", order.getSuperiorMerchantId() == null ? "" : order.getSuperiorMerchantId() + "\t");  //上级商户ID
            row.put("24", order.getSuperiorMerchantProfitsRate().setScale(5, BigDecimal.ROUND_HALF_UP).toString());  //上级商户开通费利润费率
            row.put("25", order.getSuperiorMerchantProfitsFee().setScale(2, BigDecimal.ROUND_HALF_UP).toString());  //上级商户利润费用
            // The stored status goes through UnionEasypayOrderStatus.valueOf and is written as the
            // constant's name. Any failure there escapes before the try block.
            row.put("26", UnionEasypayOrderStatus.valueOf(order.getOrderStatus()).name());  //订单状态
            exportData.add(row);
        }

        // Twenty-six "0" cells keep the placeholder the same width as unionEasypayOrderFileHeader.
        if (lists.isEmpty()) {
            LinkedHashMap<String, String> row = Maps.newLinkedHashMap();
            //数据添加顺序必须跟csv文件表头顺序一致
            row.put("1", "0");  //付呗订单号
            row.put("2", "0");  //外部订单号
            row.put("3", "0");  //合作厂商ID
            row.put("4", "0"); //代理商ID
            row.put("5", "0");  //商户id
            row.put("6", "0");  //银行卡
            row.put("7", "0"); //开户人姓名
            row.put("8", "0"); //银行预留手机号
            row.put("9", "0"); //身份证号码
            row.put("10", "0"); //支付总额
            row.put("11", "0");  //结算金额
            row.put("12", "0");  //商户入账
            row.put("13", "0");  //银联快捷手续费比例
            row.put("14", "0");  //银联快捷手续费
            row.put("15", "0");  //银联代付总手续费
            row.put("16", "0");  //银联代付单笔手续费
            row.put("17", "0");  //合作厂商分润比例
            row.put("18", "0");  //合作厂商分润费用
            row.put("19", "0");  //代理商分润比例
            row.put("20", "0");  //代理商分润费用
            row.put("21", "0");  //商户手续费率
            row.put("22", "0");  //商户手续费
            row.put("23", "0");  //上级商户ID
            row.put("24", "0");  //上级商户开通费利润费率
            row.put("25", "0");  //上级商户利润费用
            row.put("26", "0");  //订单状态
            exportData.add(row);
        }

        // Uses unionEasypayOrderFileHeader, and the key is stored in unionEasypayOrderUrl.
        CSVUtil.createCSVFile(exportData, FileConfigUtil.unionEasypayOrderFileHeader, FileUtil.FINANCE_EVERY_BANK_FILE_SAVE_TEMP_DIR, fileName);
        try {
            String key = FileUtil.FINANCE_EVERY_FILE_PRE + fileName + ".csv";
            QiniuUtil.upload(FbsConstants.FILE_BUCKETNAME, key, FileUtil.FINANCE_EVERY_BANK_FILE_SAVE_TEMP_DIR + fileName + ".csv", 1);
            FbsDayFile file = new FbsDayFile();
            file.setCreateDay(nowDate);
            file.setUpdateTime(DateUtil.getNow());
            file.setUnionEasypayOrderUrl(key);
            if (fbsDayFileMapperExt.updateByPrimaryKeySelective(file) == 0) {
                logger.info("更新银联快捷支付订单地址失败, nowDate = {}", nowDate);
                return;
            }
            deleteFile(fileName);
        } catch (Exception e) {
            logger.error("七牛上传失败：e = {}", ExceptionUtils.getStackTrace(e));
        }
    }


    /**
     * Builds the same eighteen-column order file as orderExtToXls, but from
     * selectListByStatisticssecondDate, which also receives a cut-off timestamp. The key is
     * recorded in secondDayVerfiyOrderFileUrl.
     */
    @Override public void secondDayOrderExtToXls(Integer nowDate) {
        int yesterdayDate = DateUtil.getYesterdayDate(nowDate);
        // Milliseconds at the start of the current day in the JVM default time zone, taken from
        // the clock and not from nowDate. Running this for a past nowDate still passes today's
        // midnight.
        long timeStamp = new DateTime().withTimeAtStartOfDay().getMillis();
        List<FbsDayOrder> dataList = fbsDayOrderMapperExt.selectListByStatisticssecondDate(yesterdayDate, timeStamp);
        // The "SecondDayOrder" prefix keeps this file apart from the DayOrder file of the same
        // nowDate in the temp dir and in storage.
        String fileName = FileUtil.createEveryFinanceFileName("SecondDayOrder", nowDate);

        List<LinkedHashMap> exportData = Lists.newArrayList();
        if (dataList == null) {
            dataList = new ArrayList<>();
        }

        for (FbsDayOrder order : dataList) {
            LinkedHashMap<String, String> row = Maps.newLinkedHashMap();
            //数据添加顺序必须跟csv文件表头顺序一致
            row.put("1", order.getOrderSn() + "\t");  //付呗订单号
            row.put("2", order.getLpOrderSn() + "\t");  //付呗交易流水号
            row.put("3", order.getMerchantId() + "\t");  //商户id
            row.put("4", order.getAgencyId() + "\t"); //代理商ID
            row.put("5", order.getPayCompanyId() + "\t");  //合作厂商ID
            row.put("6", order.getPayPlatform().toString()); //支付方式
            row.put("7", order.getRealMoney().setScale(2, BigDecimal.ROUND_HALF_UP).toString()); //支付金额
            row.put("8", order.getPayCompanyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP).toString());  //合作厂商分润比例
            row.put("9", order.getPayCompanyCommissionFee().setScale(2, BigDecimal.ROUND_HALF_UP).toString());  //合作商分润费用
            row.put("10", order.getAgencyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP).toString());  //代理商分润比例
            row.put("11", order.getAgencyCommissionFee().setScale(2, BigDecimal.ROUND_HALF_UP).toString());  //代理商分润费用
            row.put("12", order.getMerchantCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP).toString());  //商户手续费率
            row.put("13", order.getMerchantCommissionFee().setScale(2, BigDecimal.ROUND_HALF_UP).toString());  //商户手续费
            row.put("14", order.getSuperiorMerchantId() == null ? "" : order.getSuperiorMerchantId() + "\t");  //上级商户ID
            row.put("15", order.getSuperiorMerchantProfitsRate().setScale(5, BigDecimal.ROUND_HALF_UP).toString());  //上级商户开通费利润费率
            row.put("16", order.getSuperiorMerchantProfitsFee().setScale(2, BigDecimal.ROUND_HALF_UP).toString());  //上级商户利润费用
            row.put("17", order.getNetMoney().setScale(2, BigDecimal.ROUND_HALF_UP).toString());  //清算金额
            row.put("18", order.getMchMoney().setScale(2, BigDecimal.ROUND_HALF_UP).toString());  //商户实收金额
            exportData.add(row);
        }

        if (dataList.isEmpty()) {
            LinkedHashMap<String, String> row = Maps.newLinkedHashMap();
            row.put("1", "0");  //付呗订单号
            row.put("2", "0");  //付呗交易流水号
            row.put("3", "0");  //商户id
            row.put("4", "0"); //代理商ID
            row.put("5", "0");  //合作厂商ID
            row.put("6", "0"); //支付方式
            row.put("7", "0"); //支付金额
            row.put("8", "0");  //合作厂商分润比例
            row.put("9", "0");  //合作商分润费用
            row.put("10", "0");  //代理商分润比例
            row.put("11", "0");  //代理商分润费用
            row.put("12", "0");  //商户手续费率
            row.put("13", "0");  //商户手续费
            row.put("14", "0");  //上级商户ID
            row.put("15", "0");  //上级商户开通费利润费率
            row.put("16", "0");  //上级商户利润费用
            row.put("17", "0");  //清算金额
            row.put("18", "0");  //商户实收金额
            exportData.add(row);
        }

        // Reuses orderFileHeader, so the row layout above must stay identical to the one in
        // orderExtToXls.
        CSVUtil.createCSVFile(exportData, FileConfigUtil.orderFileHeader, FileUtil.FINANCE_EVERY_BANK_FILE_SAVE_TEMP_DIR, fileName);
        try {
            String key = FileUtil.FINANCE_EVERY_FILE_PRE + fileName + ".csv";
            QiniuUtil.upload(FbsConstants.FILE_BUCKETNAME, key, FileUtil.FINANCE_EVERY_BANK_FILE_SAVE_TEMP_DIR + fileName + ".csv", 1);
            FbsDayFile file = new FbsDayFile();
            file.setCreateDay(nowDate);
            file.setUpdateTime(DateUtil.getNow());
            file.setSecondDayVerfiyOrderFileUrl(key);
            if (fbsDayFileMapperExt.updateByPrimaryKeySelective(file) == 0) {
                logger.info("更新订单地址失败, nowDate = {}", nowDate);
                return;
            }
            deleteFile(fileName);
        } catch (Exception e) {
            logger.error("七牛上传失败：e = {}", ExceptionUtils.getStackTrace(e));
        }
    }

    /**
     * Unlike the other exports, nothing here is caught, so any failure propagates to the caller
     * through the throws clause.
     */
    @Override
    public void dfOrderExport(Integer nowDate) throws Exception {
        FbsDayFile dayfile = new FbsDayFile();
        dayfile.setCreateDay(nowDate);
        // Looked up by nowDate as primary key; a missing row does not stop the export.
        FbsDayFile fbsDayFile = fbsDayFileMapperExt.selectByPrimaryKey(nowDate);
        //  当天账单文件地址存在,说明已上传七牛,不执行任务
        if (null != fbsDayFile && StringUtils.isNotEmpty(fbsDayFile.getDfWithdrawFileUrl())) {
            return;
        }
        logger.info("dfOrderExport  execute, date={}", nowDate);
        //  读取对账单文件信息, 拉取对账单文件
        Integer date = DateUtil.getYesterdayDate(nowDate);
        // The return value is cast straight to HashMap. A null return throws NullPointerException
        // at getOrDefault, and any other map type throws ClassCastException.
        HashMap dfReconciliationDetail = (HashMap)dfService.getFileAndPass(String.valueOf(date)).getReturnValue();
        // getOrDefault with a null default behaves like get, so absent keys leave null for the
        // checks below.
        String fileName = (String) dfReconciliationDetail.getOrDefault("FileName", null);
        String randomPwd = (String) dfReconciliationDetail.getOrDefault("RandomPwd", null);
        // Missing values fail fast with NullPointerException carrying these messages, before
        // anything is downloaded.
        Objects.requireNonNull(fileName, "代付fileName 不存在,可能由于当日数据不存在,或账单尚未生成");
        Objects.requireNonNull(randomPwd, "代付randomPwd 不存在");

        //  下载原始对账单文件, 存放于服务器
        String filePath = File.separator + "tmp" + File.separator;
        // Downloads the named file with its password into the directory built just above, which is
        // "/tmp/" on Unix-like systems.
        dfService.downloadReconciliation(fileName, randomPwd, filePath);
        logger.info("dfOrderExport date={}, fileName={}", nowDate, fileName);
        //  生成新的CSV文件, 存放于服务器
        File file = new File(filePath + fileName);
        // Drops the last four characters of fileName and appends ".csv", so "report.zip" becomes
        // "report.csv". A name shorter than four characters throws
        // StringIndexOutOfBoundsException.
        File csvFile = new File(filePath + fileName.substring(0, fileName.length() - 4) + ".csv");
        // This key is the bare CSV name, without FINANCE_EVERY_FILE_PRE, unlike the keys of the
        // other exports.
        String key = fileName.substring(0, fileName.length() - 4) + ".csv";
        logger.info("dfOrderExport  start to createCsv, date={}", nowDate);
        // Conversion and everything after it are left to createCsv; this method sets no FbsDayFile
        // field itself.
        dfService.createCsv(file, csvFile, key, nowDate);
        logger.info("dfOrderExport  createCsv success, date={}", nowDate);
    }

    /**
     * Removes the temp CSV that an export wrote, using the same directory and ".csv" suffix. A
     * missing file is skipped, and exceptions are logged but never rethrown, so cleanup cannot
     * turn a finished export into a failure.
     */
    private void deleteFile(String fileName) {
        try {
            File saveFile = new File(FileUtil.FINANCE_EVERY_BANK_FILE_SAVE_TEMP_DIR + fileName + ".csv");
            if (saveFile.exists()) {
                saveFile.delete();
            }
        } catch (Exception e) {
            logger.error("上传文件到七牛成功，删除文件失败：ex = {}", ExceptionUtils.getStackTrace(e));
        }
    }
}
