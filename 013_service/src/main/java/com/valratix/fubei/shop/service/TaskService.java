/*
 * Batch jobs that roll one day's orders into per-merchant and per-agency daily rows, and that poll
 * outside channels to settle pending withdrawals and quick-pay orders. The two statistics jobs
 * read ready-made day rows from the order mapper, optionally shard them by the last digit of the
 * owner id, round the amounts and insert a row only when none exists for that key and day. The
 * four status checks each read the config row with key 1 and stop early when it lacks its
 * credential, then arm PageHelper so the next mapper query returns one page, and walk that page
 * record by record. For a withdrawal the reply drives a two-step update, first the overall history
 * table and then the per-day table, and sets the overall row back to an accepted state when the
 * day step changes nothing; balance entries are then written through the balance services. Most
 * per-record problems are logged and skipped or raise a query counter, while a thrown exception
 * ends the rest of the page through one outer catch.
 */
package com.valratix.fubei.shop.service;

import com.valratix.fubei.shop.common.constants.FbsConstants;
import com.valratix.fubei.shop.common.enums.AgencySourceType;
import com.valratix.fubei.shop.common.enums.MerchantSourceType;
import com.valratix.fubei.shop.common.enums.UnionEasypayOrderStatus;
import com.valratix.fubei.shop.common.enums.WithdrawStatus;
import com.valratix.fubei.shop.common.fbshop.FbShopUtil;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.common.utils.JsonUtil;
import com.valratix.fubei.shop.common.zjjz.ZjjzUtil;
import com.valratix.fubei.shop.dao.FbsAgencyCommissionBalanceCalculationMapperExt;
import com.valratix.fubei.shop.dao.FbsAgencyDayDataMapperExt;
import com.valratix.fubei.shop.dao.FbsAgencyWithdrawDayHistoryMapperExt;
import com.valratix.fubei.shop.dao.FbsAgencyWithdrawHistoryMapperExt;
import com.valratix.fubei.shop.dao.FbsBankWitnessConfigMapperExt;
import com.valratix.fubei.shop.dao.FbsConfigMapperExt;
import com.valratix.fubei.shop.dao.FbsDayOrderMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantDayDataMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantUnionWithdrawDayHistoryMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantUnionWithdrawHistoryMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantWithdrawDayHistoryMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantWithdrawHistoryMapperExt;
import com.valratix.fubei.shop.dao.FbsUnionEasypayConfigMapperExt;
import com.valratix.fubei.shop.dao.FbsUnionEasypayOrderMapperExt;
import com.valratix.fubei.shop.dao.FbsYqConfigMapperExt;
import com.valratix.fubei.shop.facade.IApiMerchantService;
import com.valratix.fubei.shop.facade.IApiYqService;
import com.valratix.fubei.shop.facade.IApiZjjzService;
import com.valratix.fubei.shop.facade.ITaskService;
import com.valratix.fubei.shop.model.FbsAgencyDayData;
import com.valratix.fubei.shop.model.FbsAgencyWithdrawDayHistory;
import com.valratix.fubei.shop.model.FbsConfigWithBLOBs;
import com.valratix.fubei.shop.model.FbsMerchantDayData;
import com.valratix.fubei.shop.model.FbsMerchantUnionWithdrawDayHistory;
import com.valratix.fubei.shop.model.FbsMerchantWithdrawDayHistory;
import com.valratix.fubei.shop.model.FbsUnionEasypayConfig;
import com.valratix.fubei.shop.model.FbsUnionEasypayOrder;
import com.valratix.fubei.shop.model.FbsYqConfig;
import com.valratix.fubei.shop.model.result.AgencyCommissionWithdrawListResult;
import com.valratix.fubei.shop.model.result.UnionWithdrawCheckResult;
import com.valratix.fubei.shop.model.result.WithdrawListResult;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.opentech.cloud.server.component.api.sdk.ApiResponse;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;

/**
 * Spring bean implementing ITaskService; its fields are only the logger and injected
 * collaborators, so each job keeps all of its working state in local variables.
 */
@Service
public class TaskService implements ITaskService {

    /**
     * Output goes to the logger named "task" rather than one named after this class, so job logs
     * land wherever that logger is routed.
     */
    private static Logger logger = LoggerFactory.getLogger("task");

    /**
     * Pool used in the shown code only to send the fee alert mail, so a slow mail send does not
     * hold up the withdrawal loop in checkWithdrawStatus.
     */
    @Resource(name = "mailThreadPoolExecutor")
    private ThreadPoolTaskExecutor mailThreadPoolExecutor;

    /**
     * Runs the withdrawal result query against the union clearing platform in
     * checkUnionWithdrawStatus.
     */
    @Resource
    private UnionPlatformService unionPlatformService;
    @Resource
    private EmailService emailService;
    /**
     * Bank link client; its YqDfKHKF04 call returns the status map that both bank withdrawal
     * checks parse.
     */
    @Resource
    private IApiYqService apiYqService;
    @Resource
    private IApiZjjzService apiZjjzService;
    @Resource
    private ApiWithdrawService apiWithdrawService;
    @Resource
    private IApiMerchantService apiMerchantService;
    /**
     * Source of both daily aggregations; its statistics queries return day-data objects whose
     * amounts are only rounded and stamped here.
     */
    @Resource
    private FbsDayOrderMapperExt dayOrderMapperExt;
    @Resource
    private FbsMerchantDayDataMapperExt merchantDayDataMapperExt;
    @Resource
    private FbsAgencyDayDataMapperExt agencyDayDataMapperExt;
    /**
     * Per-day merchant withdrawal rows; checkWithdrawStatus always writes these second, after the
     * overall history row held by withdrawHistoryMapperExt.
     */
    @Resource
    private FbsMerchantWithdrawDayHistoryMapperExt withdrawDayHistoryMapperExt;
    @Resource
    private FbsMerchantWithdrawHistoryMapperExt withdrawHistoryMapperExt;
    @Resource
    private FbsMerchantUnionWithdrawDayHistoryMapperExt unionWithdrawDayHistoryMapperExt;
    @Resource
    private FbsMerchantUnionWithdrawHistoryMapperExt unionWithdrawHistoryMapperExt;
    @Resource
    private FbsBankWitnessConfigMapperExt bankWitnessConfigMapperExt;
    @Resource
    private FbsMerchantMapperExt merchantMapperExt;
    /**
     * Bank link config; only the row with primary key 1 is read.
     */
    @Resource
    private FbsYqConfigMapperExt yqConfigMapperExt;
    @Resource
    private FbsAgencyWithdrawDayHistoryMapperExt agencyWithdrawDayHistoryMapperExt;
    @Resource
    private FbsAgencyWithdrawHistoryMapperExt agencyWithdrawHistoryMapperExt;
    /**
     * Writes merchant and agency balance entries; the withdrawal checks treat its error code
     * "10001" as a failed insert that needs a status reset or an alert mail.
     */
    @Resource
    private ApiBalanceService balanceService;
    @Resource
    private ApiWithdrawService withdrawService;
    /**
     * Read for the union private key; only row 1 is used.
     */
    @Resource
    private FbsConfigMapperExt configMapperExt;
    /**
     * Writes entries to the separate union balance, used when a union withdrawal turns out to have
     * failed.
     */
    @Resource
    private ApiUnionBalanceService unionBalanceService;
    /**
     * Quick-pay config; only row 1 is read, and its cert number must be non-blank.
     */
    @Resource
    private FbsUnionEasypayConfigMapperExt unionEasypayConfigMapperExt;
    @Resource
    private FbsUnionEasypayOrderMapperExt unionEasypayOrderMapperExt;
    @Resource
    private UnionEasypayService unionEasypayService;
    @Resource
    private FbsAgencyCommissionBalanceCalculationMapperExt agencyCommissionBalanceCalculationMapperExt;

    /**
     * Turns one day's merchant statistics into stored FbsMerchantDayData rows. createDay goes
     * straight to the mapper; mod and remainder, when both are non-null, shard the work by the
     * last character of the merchant id, so several runs with the same mod and different
     * remainders split the merchants between them. Re-running a day is harmless for merchants
     * already stored because each insert is preceded by an existence count.
     */
    @Override
    public void computeMchDayOrder(Integer createDay, Integer mod, Integer remainder) {
        List<FbsMerchantDayData> list = dayOrderMapperExt.statisticsMchOrderByDay(createDay);
        for (FbsMerchantDayData dayData : list) {
            if (mod != null && remainder != null) {
                String merchantId = dayData.getMerchantId();
                // Only the last character of the id is kept; it must be a digit, since
                // Integer.valueOf on anything else throws outside the try below and ends the whole
                // run.
                merchantId = merchantId.substring(merchantId.length() - 1, merchantId.length());
                // Example: an id ending in 7 with mod 3 gives 7 % 3 = 1, so only the run with
                // remainder 1 handles it. The int on the left unboxes remainder, so the test
                // compares values, not references.
                if (Integer.valueOf(merchantId) % mod != remainder)
                    continue;
            }
            // A null statistics date is treated as a row without totals: it is stamped with
            // createDay and every amount is set to zero, so the insert stores a full row rather
            // than nulls.
            if (dayData.getStatisticsDate() == null) {
                dayData.setStatisticsDate(createDay);
                dayData.setRealTotalMoney(BigDecimal.ZERO);
                dayData.setLpCostTotalMoney(BigDecimal.ZERO);
                dayData.setPayCompanyCommissionTotalMoney(BigDecimal.ZERO);
                dayData.setAgencyCommissionTotalMoney(BigDecimal.ZERO);
                dayData.setMerchantCommissionTotalMoney(BigDecimal.ZERO);
                dayData.setNetTotalMoney(BigDecimal.ZERO);
                dayData.setMchTotalMoney(BigDecimal.ZERO);
            }else{
                //四舍五入
                dayData.setLpCostTotalMoney(dayData.getLpCostTotalMoney().setScale(2,BigDecimal.ROUND_HALF_UP));
                // Example of the half-up rounding to two decimals: 12.345 becomes 12.35 and 12.344
                // becomes 12.34. Every total must be non-null on this path, since setScale is
                // called on each getter result.
                dayData.setPayCompanyCommissionTotalMoney(dayData.getPayCompanyCommissionTotalMoney().setScale(2,BigDecimal.ROUND_HALF_UP));
                dayData.setAgencyCommissionTotalMoney(dayData.getAgencyCommissionTotalMoney().setScale(2,BigDecimal.ROUND_HALF_UP));
                dayData.setMerchantCommissionTotalMoney(dayData.getMerchantCommissionTotalMoney().setScale(2,BigDecimal.ROUND_HALF_UP));
                dayData.setRealTotalMoney(dayData.getRealTotalMoney().setScale(2,BigDecimal.ROUND_HALF_UP));
                dayData.setNetTotalMoney(dayData.getNetTotalMoney().setScale(2,BigDecimal.ROUND_HALF_UP));
                dayData.setMchTotalMoney(dayData.getMchTotalMoney().setScale(2,BigDecimal.ROUND_HALF_UP));

            }
            // Prefix "02" is used for merchant rows and "01" for agency rows; the id and create
            // time are made fresh on every run, so they carry no link to an earlier attempt.
            dayData.setDataId(FbShopUtil.createDayDataId("02"));
            dayData.setCreateTime(DateUtil.getNow());
            // Each row has its own try, so a failing count or insert is logged and the loop moves
            // on to the next merchant.
            try {
                // Insert only when no row exists for this merchant and createDay; an existing row
                // is left as it is and only logged, so re-running a day skips finished merchants
                // instead of duplicating them.
                if (merchantDayDataMapperExt.countByMchIdAndDate(dayData.getMerchantId(), createDay) == 0) {
                    merchantDayDataMapperExt.insertSelective(dayData);
                } else {
                    logger.info("定时任务 >> 统计商户每日订单 >> 此商户已存在统计信息 >> data_day = {}, merchantId = {}", createDay, dayData.getMerchantId());
                }
            } catch (Exception e) {
                logger.error("定时任务 >> 统计商户每日订单出错 >> data_day = {}, merchantId = {}, ex = {}", createDay, dayData.getMerchantId(),
                        ExceptionUtils.getStackTrace(e));
            }
        }
    }

    /**
     * Agency counterpart of computeMchDayOrder: sharding uses the last character of the agency id,
     * there is no merchant commission total to fill, new rows start with isRemitted 0, and
     * uniqueness is checked per pay company, agency and day.
     */
    @Override
    public void computeAgencyDayOrder(Integer createDay, Integer mod, Integer remainder) {
        // Agency rows come from a separate statistics query over the same day-order source and the
        // same createDay.
        List<FbsAgencyDayData> list = dayOrderMapperExt.statisticsAgencyOrderByDay(createDay);
        for (FbsAgencyDayData dayData : list) {
            if (mod != null && remainder != null) {
                String agencyId = dayData.getAgencyId();
                agencyId = agencyId.substring(agencyId.length() - 1, agencyId.length());
                // Example: an agency id ending in 4 with mod 2 and remainder 0 passes, since 4 % 2
                // = 0; a non-digit last character throws outside the try and ends the run.
                if (Integer.valueOf(agencyId) % mod != remainder)
                    continue;
            }
            // Same zero-filling as for merchants, minus the merchant commission total, which
            // agency rows do not carry.
            if (dayData.getStatisticsDate() == null) {
                dayData.setStatisticsDate(createDay);
                dayData.setRealTotalMoney(BigDecimal.ZERO);
                dayData.setLpCostTotalMoney(BigDecimal.ZERO);
                dayData.setPayCompanyCommissionTotalMoney(BigDecimal.ZERO);
                dayData.setAgencyCommissionTotalMoney(BigDecimal.ZERO);
                dayData.setNetTotalMoney(BigDecimal.ZERO);
                dayData.setMchTotalMoney(BigDecimal.ZERO);
            }else{
                //四舍五入

                dayData.setLpCostTotalMoney(dayData.getLpCostTotalMoney().setScale(2,BigDecimal.ROUND_HALF_UP));
                // Same two-decimal half-up rounding as the merchant rows, e.g. 0.005 becomes 0.01;
                // each total must be non-null here.
                dayData.setPayCompanyCommissionTotalMoney(dayData.getPayCompanyCommissionTotalMoney().setScale(2,BigDecimal.ROUND_HALF_UP));
                dayData.setAgencyCommissionTotalMoney(dayData.getAgencyCommissionTotalMoney().setScale(2,BigDecimal.ROUND_HALF_UP));
                dayData.setRealTotalMoney(dayData.getRealTotalMoney().setScale(2,BigDecimal.ROUND_HALF_UP));
                dayData.setNetTotalMoney(dayData.getNetTotalMoney().setScale(2,BigDecimal.ROUND_HALF_UP));
                dayData.setMchTotalMoney(dayData.getMchTotalMoney().setScale(2,BigDecimal.ROUND_HALF_UP));

            }
            // Prefix "01" keeps agency day ids apart from the merchant ids made with "02".
            dayData.setDataId(FbShopUtil.createDayDataId("01"));
            dayData.setCreateTime(DateUtil.getNow());
            // Every new agency day row starts with isRemitted set to 0; nothing in this class
            // changes it afterwards.
            dayData.setIsRemitted(0);
            try {
                // The existence check keys on the pay company id as well as the agency id, so one
                // agency can hold one row per pay company for the same day.
                if (agencyDayDataMapperExt.countByAgencyIdAndDate(dayData.getPayCompanyId(), dayData.getAgencyId(),
                        createDay) == 0) {
                    agencyDayDataMapperExt.insertSelective(dayData);
                } else {
                    logger.info("定时任务 >> 统计代理商每日订单 >> 此代理商已存在统计信息 >> data_day = {}, agencyId = {}", createDay, dayData.getAgencyId());
                }
            } catch (Exception e) {
                logger.error("定时任务 >> 统计代理商每日订单出错 >> data_day = {}, agencyId = {}, ex = {}", createDay, dayData.getAgencyId(),
                        ExceptionUtils.getStackTrace(e));
            }
        }
    }

    /**
     * Polls the bank for the merchant withdrawals that getCheckWithdraw returns for createDay, one
     * page at a time; page also serves as the thread label in every log line. Only withdrawal
     * types 2 and 3 are queried, and the reply decides whether a record is confirmed with a fee
     * credit to its agency, failed with a refund to the merchant, or only has its query count
     * raised on both tables.
     */
    @Override
    public void checkWithdrawStatus(Integer createDay, Integer mod, Integer remainder, Integer page, Integer pageSize) {
        logger.info("定时任务 >> 查询商户提现记录的状态 >> 线程{}开始 createDay = {}", page, createDay);
        // 先判空
        try {
            // Only config row 1 is read; without it, or with a blank account number, the job
            // returns before touching any record.
            FbsYqConfig yqConfig = yqConfigMapperExt.selectByPrimaryKey(1);
            if (yqConfig == null || StringUtils.isBlank(yqConfig.getAcctNo())) {
                logger.info("定时任务 >> 查询提现记录的状态 >> 线程{} >> 银企直联配置为空, 停止任务", page);
                logger.info("定时任务 >> 查询提现记录的状态 >> 线程{} 结束", page);
                return;
            }
            // PageHelper.startPage applies to the next MyBatis query on this thread, which is why
            // it sits right before getCheckWithdraw; with page or pageSize null no paging is
            // applied.
            if (page != null && pageSize != null) {
                PageHelper.startPage(page, pageSize);
            }

            Page<WithdrawListResult> list = withdrawDayHistoryMapperExt.getCheckWithdraw(createDay, page);
            for (WithdrawListResult result : list) {
                String id = result.getId();
                String merchantId = result.getMerchantId();
                // Type 1 records are skipped at once and any type other than 2 or 3 falls through
                // the inner test, so only types 2 and 3 reach the bank, and skipped records get no
                // query-count increase.
                if (result.getWithdrawType() != 1) {
                    if (result.getWithdrawType() == 2 || result.getWithdrawType() == 3) {
                        // The front log number stored with the withdrawal is passed as the
                        // business flow number, together with a fresh third log number made for
                        // each query.
                        String bussFlowNo = result.getClassificationFrontLogNo();
                        Map<String, String> khkf04Map = apiYqService.YqDfKHKF04(yqConfig, ZjjzUtil.createThirdLogNo(), null,
                                bussFlowNo);
                        // A null or empty reply is only logged further down and does not raise the
                        // query count, unlike a reply carrying an error code.
                        if (khkf04Map != null && !khkf04Map.isEmpty()) {
                            String khkf04MapCode = khkf04Map.get("RspCode");
                            // "000000" is the only reply code read as an answer; any other code is
                            // logged with RspMsg and counts as one more query on both tables.
                            if ("000000".equals(khkf04MapCode)) {
                                String status = khkf04Map.get("Status");
                                // 银行返回交易流水号
                                String tranFlowNo = khkf04Map.get("TranFlowNo");
                                // 出账日期
                                Long settleDate = null;
                                // SettleDate defaults to "0" when the key is absent. An empty
                                // value or the literal text "null" also becomes 0. Any other
                                // non-numeric text reaches Long.valueOf and throws.
                                String settleDate1 = khkf04Map.getOrDefault("SettleDate", "0");
                                if (StringUtils.isEmpty(settleDate1) || "null".equalsIgnoreCase(settleDate1)) {
                                    settleDate = 0L;
                                    if ("null".equalsIgnoreCase(khkf04Map.get("SettleDate"))) {
                                        settleDate = 0L;
                                    }
                                } else {
                                    settleDate = Long.valueOf(settleDate1);
                                }
                                // 分别更新总记录与每日记录
                                Integer hisFlag = 0;
                                Integer dayHisFlag = 0;
                                // The status arrives as text: the literal string "null" and any
                                // status other than "20" or "30", a missing one included, only
                                // raise the query count on the day and overall records.
                                if ("null".equals(status)) {
                                    logger.info("定时任务 >> 查询提现记录的状态 >> 线程{} >> 代付 银行返回交易状态为空 >> merchantId = {}, id = {}", page,
                                            merchantId, id);
                                    // 状态未返或者为空 计算查询次数
                                    withdrawDayHistoryMapperExt.addWithDrawCheckCount(createDay, id, DateUtil.getNow());
                                    withdrawHistoryMapperExt.addWithDrawCheckCount(merchantId, id, DateUtil.getNow());
                                    continue;
                                } else if ("20".equals(status)) {
                                    // Status "20" updates the overall record first, with the
                                    // bank's TranFlowNo, status 1 and the parsed settle date; zero
                                    // changed rows means nothing matched, and the record is
                                    // skipped before the day table or any balance is touched.
                                    hisFlag = withdrawHistoryMapperExt.updateDfStatus(merchantId, id, tranFlowNo, 1, settleDate,
                                            DateUtil.getNow());
                                    if (hisFlag == 0) {
                                        logger.info(
                                                "定时任务 >> 查询提现记录的状态 >> 线程{} >> 代付 更新提现记录表失败 >> merchantId = {}, id = {}, status = {}, settleDate = {}",
                                                page, merchantId, id, status, settleDate);
                                        continue;
                                    }
                                    // The day table goes second; if it changes no row, the overall
                                    // record already moved is set back to status 2, the value the
                                    // code below calls accepted (受理成功), so the two tables do not
                                    // disagree.
                                    dayHisFlag = withdrawDayHistoryMapperExt.updateDfStatus(createDay, id, tranFlowNo, 1, settleDate,
                                            DateUtil.getNow());
                                    if (dayHisFlag == 0) {
                                        withdrawHistoryMapperExt.updateWithDrawStatus(merchantId, id, null, 2,
                                                DateUtil.getNow());
                                        logger.info(
                                                "定时任务 >> 查询提现记录的状态 >> 线程{} >> 代付 更新提现每日记录表失败 >> merchantId = {}, id = {}, status = {}", page,
                                                merchantId, id, status);
                                        continue;
                                    }
                                    //增加代理商手续费收入
                                    FbsAgencyWithdrawDayHistory dayHistory = new FbsAgencyWithdrawDayHistory();
                                    // This agency day-history object only carries the withdrawal
                                    // id, create time and create day into the balance entry; the
                                    // create time and day arrive as text and must parse as
                                    // numbers, or the outer catch ends the page.
                                    dayHistory.setId(id);
                                    dayHistory.setCreateTime(Long.valueOf(result.getCreateTime()));
                                    dayHistory.setCreateDay(Integer.valueOf(result.getCreateDay()));
                                    // The agency's withdrawal fee is credited as ADD_WITHDRAW_FEE,
                                    // and only after both status updates changed a row.
                                    ResultModel resultModel = balanceService.insertAgencyCommissionBalance(
                                            AgencySourceType.ADD_WITHDRAW_FEE,
                                            result.getAgencyId(), result.getAgencyWithdrawFee(), null, dayHistory,
                                            "定时任务 >> 代付 查询提现记录的状态 >> 新余额逻辑 >> 增加代理商手续费收入 >> ");
                                    if (resultModel.isSuccess()) {
                                        logger.info("定时任务 >> 代付 查询提现记录的状态 >> 新余额逻辑 >> 增加代理商手续费收入 >> 成功 >> withdrawId = {}, agencyId = {}, agencyWithdrawFee = {}",id,result.getAgencyId(),result.getAgencyWithdrawFee());
                                    }
                                    // Error "10001" does not undo the confirmed withdrawal; it
                                    // only sends a mail to FbsConstants.MAIL_RECEIVER with the id,
                                    // agency and three amounts, and other failures are neither
                                    // mailed nor retried here.
                                    if ("10001".equals(resultModel.getErrorCode())) {
                                        //插入失败，发邮件通知
                                        StringBuffer sb1 = new StringBuffer();
                                        sb1.append("定时任务 查询提现结果: id = ").append(id).append(", 插入代理商手续费收入失败 ");
                                        StringBuffer sb2 = new StringBuffer();
                                        sb2.append("提现记录信息 \n").append("withdrawId:").append(id).append(" agencyId:").append(result.getAgencyId()).append("  totalWithdrawCash:")
                                                .append(result.getTotalWithdrawCash().toString()).append("  withdrawCash:")
                                                .append(result.getWithdrawCash().toString()).append("  agencyWithdrawFee:").append(result.getAgencyWithdrawFee().toString());
                                        // Both texts are effectively final, so the lambda can
                                        // capture them, and the send runs on the mail pool so the
                                        // loop continues at once.
                                        mailThreadPoolExecutor.execute(() -> emailService.send(FbsConstants.MAIL_RECEIVER, sb1.toString(), sb2.toString()));
                                    }
                                } else if ("30".equals(status)) {
                                    // 双边更新提现记录表
                                    hisFlag = withdrawHistoryMapperExt.updateDfStatus(merchantId, id, null, 0, null, DateUtil.getNow());
                                    // For status "30" the overall row has just been set to status
                                    // 0 with no flow number or settle date; the day row follows
                                    // under the same set-back-to-2 rule when it changes nothing.
                                    if (hisFlag == 0) {
                                        logger.info(
                                                "定时任务 >> 查询提现记录的状态 >> 线程{} >> 代付 更新提现记录表失败 >> merchantId = {}, id = {}, withdrawStatus = {}",
                                                page, merchantId, id, 0);
                                        continue;
                                    }
                                    dayHisFlag = withdrawDayHistoryMapperExt.updateDfStatus(createDay, id, null, 0, null, DateUtil.getNow());
                                    if (dayHisFlag == 0) {
                                        withdrawHistoryMapperExt.updateWithDrawStatus(merchantId, id, null, 2,
                                                DateUtil.getNow());
                                        logger.info(
                                                "定时任务 >> 查询提现记录的状态 >> 线程{} >> 代付 更新提现每日记录表失败 >> merchantId = {}, id = {}, withdrawStatus = {}",
                                                page, merchantId, id, 0);
                                        continue;
                                    }

                                    //原余额增加
                                    FbsMerchantWithdrawDayHistory dayHistory = new FbsMerchantWithdrawDayHistory();
                                    // The day-history object carries the id and times into the
                                    // merchant balance entry; the amount credited back is
                                    // totalWithdrawCash, not withdrawCash, under source
                                    // WITHDRAW_FAILED.
                                    dayHistory.setId(id);
                                    dayHistory.setCreateTime(Long.valueOf(result.getCreateTime()));
                                    dayHistory.setCreateDay(Integer.valueOf(result.getCreateDay()));
                                    ResultModel resultModel = balanceService.insertMerchantBalance(MerchantSourceType.WITHDRAW_FAILED, merchantId,
                                            result.getTotalWithdrawCash(), null, dayHistory, "定时任务 >> 查询提现记录的状态 >> 新余额逻辑 >> ");
                                    // When the refund entry fails with "10001", both tables, day
                                    // first, go from status 0 back to 2, so the record is not left
                                    // at 0 while the merchant balance was not credited.
                                    if ("10001".equals(resultModel.getErrorCode())) {
                                        //重置为受理成功
                                        logger.info("定时任务 >> 查询提现记录的状态 >> 新余额逻辑 >> 线程{} >> 代付 更新商户余额失败 >> 重置提现记录为受理成功 >> merchantId = {}, id = {}, withdrawStatus = {}, totalWithdrawCash = {}",
                                                page, merchantId, id, 0, result.getTotalWithdrawCash());
                                        withdrawDayHistoryMapperExt.updateWithDrawStatus(createDay,id,null,2,DateUtil.getNow());
                                        withdrawHistoryMapperExt.updateWithDrawStatus(merchantId, result.getId(), null, 2, DateUtil.getNow());
                                    }
                                } else {
                                    // 计算查询次数
                                    withdrawDayHistoryMapperExt.addWithDrawCheckCount(createDay, id, DateUtil.getNow());
                                    withdrawHistoryMapperExt.addWithDrawCheckCount(merchantId, id, DateUtil.getNow());
                                    continue;
                                }
                            } else {
                                logger.info("定时任务 >> 查询提现记录的状态 >> 线程{} >> 代付 银行返回报文错误 >> merchantId = {}, id = {}, msg = {}", page,
                                        merchantId, id, khkf04Map.get("RspMsg"));
                                // 计算查询次数
                                withdrawDayHistoryMapperExt.addWithDrawCheckCount(createDay, id, DateUtil.getNow());
                                withdrawHistoryMapperExt.addWithDrawCheckCount(merchantId, id, DateUtil.getNow());
                                continue;
                            }
                        } else {
                            logger.info("定时任务 >> 查询提现记录的状态 >> 线程{} >> 代付 银行返回报文为空 >> merchantId = {}, id = {}", page, merchantId, id);
                            continue;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in the loop, such as a non-numeric SettleDate or create time, lands
            // here and ends the remaining records of this page; records already handled keep their
            // updates.
            logger.error("定时任务 >> 查询提现记录的状态 >> 线程{} 出错, ex = {}", page, ExceptionUtils.getStackTrace(e));
        }
        logger.info("定时任务 >> 查询提现记录的状态 >> 线程{} 结束", page);
    }

    /**
     * 定时查询代理商提现记录状态
     *
     * @param createDay 指定日期
     * @param mod       分片
     * @param remainder 余数
     * @param page      页码
     * @param pageSize  每页条数
     */
    @Override
    public void checkAgencyWithdrawStatus(Integer createDay, Integer mod, Integer remainder, Integer page,
                                          Integer pageSize) {
        // Agency counterpart of checkWithdrawStatus over the agency withdrawal tables. Unlike the
        // merchant job it queries every type except 1, a "20" status only updates statuses without
        // crediting anything, and a "30" status credits the agency commission balance instead of a
        // merchant balance.
        logger.info("定时任务 >> 查询代理商提现记录的状态 >> 线程" + page + "开始 createDay = {}", createDay);
        // 先判空
        try {
            // Same gate as the merchant job: config row 1 with a non-blank account number, or the
            // job returns at once.
            FbsYqConfig yqConfig = yqConfigMapperExt.selectByPrimaryKey(1);
            if (yqConfig == null || StringUtils.isBlank(yqConfig.getAcctNo())) {
                logger.info("定时任务 >> 查询代理商提现记录的状态 >> 线程{} >> 银企直联配置为空, 停止任务", page);
                logger.info("定时任务 >> 查询代理商提现记录的状态 >> 线程{} 结束", page);
                return;
            }
            if (page != null && pageSize != null) {
                PageHelper.startPage(page, pageSize);
            }

            Page<AgencyCommissionWithdrawListResult> list = agencyWithdrawDayHistoryMapperExt.getCheckWithdraw(createDay,
                    page);
            for (AgencyCommissionWithdrawListResult result : list) {
                String id = result.getId();
                String agencyId = result.getAgencyId();
                // Every withdrawal type other than 1 is sent to the bank here, not only types 2
                // and 3.
                if (result.getWithdrawType() != 1) {
                    String bussFlowNo = result.getClassificationFrontLogNo();
                    Map<String, String> khkf04Map = apiYqService.YqDfKHKF04(yqConfig, ZjjzUtil.createThirdLogNo(), null,
                            bussFlowNo);
                    if (khkf04Map != null && !khkf04Map.isEmpty()) {
                        String khkf04MapCode = khkf04Map.get("RspCode");
                        if ("000000".equals(khkf04MapCode)) {
                            String status = khkf04Map.get("Status");
                            // 银行返回交易流水号
                            String tranFlowNo = khkf04Map.get("TranFlowNo");
                            // 出账日期
                            Long settleDate = null;
                            String settleDate1 = khkf04Map.getOrDefault("SettleDate", "0");
                            if (StringUtils.isEmpty(settleDate1) || "null".equalsIgnoreCase(settleDate1)) {
                                settleDate = 0L;
                                if ("null".equalsIgnoreCase(khkf04Map.get("SettleDate"))) {
                                    settleDate = 0L;
                                }
                            } else {
                                settleDate = Long.valueOf(settleDate1);
                            }
                            // 分别更新总记录与每日记录
                            Integer hisFlag = 0;
                            Integer dayHisFlag = 0;
                            if ("null".equals(status)) {
                                logger.info("定时任务 >> 查询代理商提现记录的状态 >> 线程{} >> 代付 银行返回交易状态为空 >> agencyId = {}, id = {}", page,
                                        agencyId, id);
                                // 状态未返或者为空 计算查询次数
                                agencyWithdrawDayHistoryMapperExt.addWithDrawCheckCount(createDay, id, DateUtil.getNow());
                                agencyWithdrawHistoryMapperExt.addWithDrawCheckCount(agencyId, id, DateUtil.getNow());
                                continue;
                            } else if ("20".equals(status)) {
                                hisFlag = agencyWithdrawHistoryMapperExt.updateDfStatus(agencyId, id, tranFlowNo, 1, settleDate,
                                        DateUtil.getNow());
                                if (hisFlag == 0) {
                                    logger.info(
                                            "定时任务 >> 查询代理商提现记录的状态 >> 线程{} >> 代付 更新提现记录表失败 >> agencyId = {}, id = {}, status = {}, settleDate = {}",
                                            page, agencyId, id, status, settleDate);
                                    continue;
                                }
                                dayHisFlag = agencyWithdrawDayHistoryMapperExt.updateDfStatus(createDay, id, tranFlowNo, 1, settleDate,
                                        DateUtil.getNow());
                                // When the day update changes nothing the overall row is set back
                                // to status 2 through updateWithDrawStatus; either way the loop
                                // then continues, since status "20" earns the agency nothing in
                                // this job.
                                if (dayHisFlag == 0) {
                                    agencyWithdrawHistoryMapperExt.updateWithDrawStatus(agencyId, id, null, 2,
                                            DateUtil.getNow());
                                    logger.info(
                                            "定时任务 >> 查询代理商提现记录的状态 >> 线程{} >> 代付 更新提现每日记录表失败 >> agencyId = {}, id = {}, status = {}",
                                            page, agencyId, id, status);
                                }
                                continue;
                            } else if ("30".equals(status)) {
                                // 双边更新提现记录表
                                hisFlag = agencyWithdrawHistoryMapperExt.updateDfStatus(agencyId, id, null, 0, null, DateUtil.getNow());
                                if (hisFlag == 0) {
                                    logger.info(
                                            "定时任务 >> 查询代理商提现记录的状态 >> 线程{} >> 代付 更新提现记录表失败 >> agencyId = {}, id = {}, withdrawStatus = {}",
                                            page, agencyId, id, 0);
                                    continue;
                                }
                                dayHisFlag = agencyWithdrawDayHistoryMapperExt.updateDfStatus(createDay, id, null, 0, null, DateUtil.getNow());
                                if (dayHisFlag == 0) {
                                    // Here the overall row is set back to 2 through updateDfStatus
                                    // with a null flow number and settle date, unlike the "20"
                                    // branch, and the record is skipped without any credit.
                                    agencyWithdrawHistoryMapperExt.updateDfStatus(agencyId, id, null, 2, null, DateUtil.getNow());
                                    logger.info(
                                            "定时任务 >> 查询代理商提现记录的状态 >> 线程{} >> 代付 更新提现每日记录表失败 >> agencyId = {}, id = {}, withdrawStatus = {}",
                                            page, agencyId, id, 0);
                                    continue;
                                }

                                //增加佣金余额
                                FbsAgencyWithdrawDayHistory dayHistory = new FbsAgencyWithdrawDayHistory();
                                // The day-history object carries the id and times into the
                                // commission entry, and the full totalWithdrawCash is credited
                                // back under source WITHDRAW_FAILED; a createTime or createDay
                                // that is not numeric throws into the outer catch.
                                dayHistory.setId(id);
                                dayHistory.setCreateTime(Long.valueOf(result.getCreateTime()));
                                dayHistory.setCreateDay(Integer.valueOf(result.getCreateDay()));
                                ResultModel resultModel = balanceService.insertAgencyCommissionBalance(AgencySourceType.WITHDRAW_FAILED,
                                        agencyId, result.getTotalWithdrawCash(), null, dayHistory, "定时任务 >> 代付 查询代理商提现记录的状态 >> 新余额逻辑 >> ");
                                if (resultModel.isSuccess()) {
                                    logger.info("定时任务 >> 代付 查询代理商提现记录的状态 >> 新余额逻辑 >> 线程{} >> 增加代理商佣金余额 >> 成功 >> agencyId = {}, id = {}, totalWithdrawCash = {}",
                                            page, agencyId, id, result.getTotalWithdrawCash());
                                }
                                // On "10001" both agency tables, day first, return from status 0
                                // to 2 through updateDfStatus, since the commission balance was
                                // not credited.
                                if ("10001".equals(resultModel.getErrorCode())) {
                                    //重置为受理成功
                                    logger.info("定时任务 >> 代付 查询代理商提现记录的状态 >> 新余额逻辑 >> 线程{} >> 代付 更新代理商佣金余额失败 >> 重置提现记录为受理成功 >> agencyId = {}, id = {}, totalWithdrawCash = {}",
                                            page, agencyId, id, result.getTotalWithdrawCash());
                                    agencyWithdrawDayHistoryMapperExt.updateDfStatus(createDay, id, null, 2, null, DateUtil.getNow());
                                    agencyWithdrawHistoryMapperExt.updateDfStatus(agencyId, result.getId(), null, 2, null, DateUtil.getNow());
                                }
                            } else {
                                // 计算查询次数
                                agencyWithdrawDayHistoryMapperExt.addWithDrawCheckCount(createDay, id, DateUtil.getNow());
                                agencyWithdrawHistoryMapperExt.addWithDrawCheckCount(agencyId, id, DateUtil.getNow());
                                continue;
                            }
                        } else {
                            logger.info("定时任务 >> 查询代理商提现记录的状态 >> 线程{} >> 代付 银行返回报文错误 >> agencyId = {}, id = {}, msg = {}", page,
                                    agencyId, id, khkf04Map.get("RspMsg"));
                            // 计算查询次数
                            agencyWithdrawDayHistoryMapperExt.addWithDrawCheckCount(createDay, id, DateUtil.getNow());
                            agencyWithdrawHistoryMapperExt.addWithDrawCheckCount(agencyId, id, DateUtil.getNow());
                            continue;
                        }
                    } else {
                        logger.info("定时任务 >> 查询代理商提现记录的状态 >> 线程{} >> 代付 银行返回报文为空 >> agencyId = {}, id = {}", page, agencyId, id);
                        continue;
                    }
                }
            }
        } catch (Exception e) {
            // An exception ends the rest of this page; rows already updated stay updated.
            logger.error("定时任务 >> 查询代理商提现记录的状态 >> 线程{} 出错, ex = {}", page, ExceptionUtils.getStackTrace(e));
        }
        logger.info("定时任务 >> 查询代理商提现记录的状态 >> 线程{} 结束", page);
    }

    /**
     * 定时查询银联提现记录
     */
    @Override
    public void checkUnionWithdrawStatus(Integer createDay, Integer mod, Integer remainder, Integer page, Integer pageSize) {
        // Checks merchant withdrawals made over the union channel against the union clearing
        // platform rather than the bank, and writes statuses as WithdrawStatus enum values. A
        // reply of success false with error "-1000", or withdraw_status "0", marks the record
        // failed and refunds the union balance; withdraw_status "1" marks it successful with its
        // finish time; anything else parsed raises the query count.
        logger.info("定时任务 >> 查询商户银联提现记录的状态 >> 线程{} 开始, createDay = {}", page, createDay);
        try {
            // Config row 1 must carry a non-blank union private key, which is passed to every
            // query, or the job stops before paging.
            FbsConfigWithBLOBs config = configMapperExt.selectOne(1);
            if (config == null || StringUtils.isBlank(config.getUnionPrivateKey())) {
                logger.info("定时任务 >> 查询商户银联提现记录的状态 >> 线程{} >> 银联配置为空, 停止任务 >> 结束", page);
                return;
            }
            if (page != null && pageSize != null) {
                PageHelper.startPage(page, pageSize);
            }
            Page<UnionWithdrawCheckResult> list = unionWithdrawDayHistoryMapperExt.getCheckWithdraw(createDay, page);
            for (UnionWithdrawCheckResult withdrawCheckResult : list) {
                String id = withdrawCheckResult.getId();
                String merchantId = withdrawCheckResult.getMerchantId();
                // 向银联清算平台查询提现结果
                ResultModel<String> queryResult = unionPlatformService.unionWithdrawQueryInteractive(
                        withdrawCheckResult.getPclCompanyId(), withdrawCheckResult.getPclServiceId(),
                        withdrawCheckResult.getPlatformWithdrawTradeNo(), config.getUnionPrivateKey());
                // A failed or blank query result skips the record without raising its query count,
                // so only replies that could be parsed count as attempts.
                if (!queryResult.isSuccess()) {
                    logger.info("定时任务 >> 查询商户银联提现记录的状态 >> 线程{} >> 发起查询失败 >> id = {}, merchantId = {}", page, id, merchantId);
                    continue;
                }
                String result = queryResult.getReturnValue();
                if (StringUtils.isBlank(result)) {
                    logger.info("定时任务 >> 查询商户银联提现记录的状态 >> 线程{} >> 银联清算平台返回报文为空 >> id = {}, merchantId = {}", page, id, merchantId);
                    continue;
                }
                // The reply must hold a "success" key, and an "error_code" key when success is
                // false; toString on a missing key throws and the outer catch ends the page.
                Map resultMap = JsonUtil.toHashMap(result);
                // 判断状态
                if ("false".equals(resultMap.get("success").toString())) {
                    if ("-1000".equals(resultMap.get("error_code").toString())) {
                        // Overall row first, set to FAILURE with no finish time; zero changed rows
                        // skips the record before the day table or the balance.
                        Integer hisFlag = unionWithdrawHistoryMapperExt.updateWithdrawStatus(merchantId, id, null, null, null, null,
                                WithdrawStatus.FAILURE.value(), null, DateUtil.getNow());
                        if (hisFlag == 0) {
                            logger.info(
                                    "定时任务 >> 查询商户银联提现记录的状态 >> 线程{} >> 更新银联提现记录表失败 >> id = {}, merchantId = {}, withdrawStatus = {}",
                                    page, id, merchantId, WithdrawStatus.FAILURE.value());
                            continue;
                        }
                        Integer dayHisFlag = unionWithdrawDayHistoryMapperExt.updateWithdrawStatus(createDay, id, null, null, null,
                                null, WithdrawStatus.FAILURE.value(), DateUtil.getNow());
                        // If the day row is not changed, the overall row goes back to
                        // RECEIVE_SUCCESS and no refund is made.
                        if (dayHisFlag == 0) {
                            logger.info(
                                    "定时任务 >> 查询商户银联提现记录的状态 >> 线程{} >> 更新银联每日提现记录表失败 >> id = {}, merchantId = {}, withdrawStatus = {}",
                                    page, id, merchantId, WithdrawStatus.FAILURE.value());
                            unionWithdrawHistoryMapperExt.updateWithdrawStatus(merchantId, id, null, null, null, null,
                                    WithdrawStatus.RECEIVE_SUCCESS.value(), null, DateUtil.getNow());
                            continue;
                        }
                        FbsMerchantUnionWithdrawDayHistory dayHistory = new FbsMerchantUnionWithdrawDayHistory();
                        dayHistory.setId(id);
                        dayHistory.setCreateTime(withdrawCheckResult.getCreateTime());
                        dayHistory.setCreateDay(withdrawCheckResult.getCreateDay());
                        // The refund is the total withdrawal cash rounded to two decimals half-up,
                        // e.g. 100.005 becomes 100.01, credited to the union balance as
                        // WITHDRAW_FAILED.
                        ResultModel resultModel = unionBalanceService.insertMerchantUnionBalance(MerchantSourceType.WITHDRAW_FAILED, merchantId,
                                withdrawCheckResult.getTotalWithdrawCash().setScale(2,BigDecimal.ROUND_HALF_UP), null, dayHistory, "定时任务 >> 查询商户银联提现记录的状态 >> 线程"
                                        + page + " >> 提现失败 >> 更新银联余额 >> ");
                        if (resultModel.isSuccess()) {
                            logger.info("定时任务 >> 查询商户银联提现记录的状态 >> 线程{} >> 提现失败 >> 更新银联余额 >> 插入商户余额计算表 成功 >> merchantId = {}, id = {}, totalWithdrawCash = {}",
                                    page, merchantId, id, withdrawCheckResult.getTotalWithdrawCash());
                        }
                        // Error "10001" resets both union tables, day first, to RECEIVE_SUCCESS,
                        // so the record is no longer marked FAILURE while its union balance was
                        // not credited.
                        if ("10001".equals(resultModel.getErrorCode())) {
                            logger.info("定时任务 >> 查询商户银联提现记录的状态 >> 线程{} >> 提现失败 >> 更新银联余额 >> 插入商户银联余额 失败 >> 重置提现记录为 受理成功 >> merchantId = {}, id = {}, totalWithdrawCash = {}",
                                    page, merchantId, id, withdrawCheckResult.getTotalWithdrawCash());
                            unionWithdrawDayHistoryMapperExt.updateWithdrawStatus(createDay, id, null, null, null, null,
                                    WithdrawStatus.RECEIVE_SUCCESS.value(), DateUtil.getNow());
                            unionWithdrawHistoryMapperExt.updateWithdrawStatus(merchantId, id, null, null, null, null,
                                    WithdrawStatus.RECEIVE_SUCCESS.value(), null, DateUtil.getNow());
                        }
                    } else {
                        // 计算查询次数
                        unionWithdrawDayHistoryMapperExt.updateWithDrawCheckCount(createDay, id, DateUtil.getNow());
                        unionWithdrawHistoryMapperExt.updateWithDrawCheckCount(merchantId, id, DateUtil.getNow());
                    }
                } else {
                    // 开始解析return_value
                    if (resultMap.get("return_value") == null) {
                        // 计算查询次数
                        unionWithdrawDayHistoryMapperExt.updateWithDrawCheckCount(createDay, id, DateUtil.getNow());
                        unionWithdrawHistoryMapperExt.updateWithDrawCheckCount(merchantId, id, DateUtil.getNow());
                        continue;
                    }
                    // return_value is JSON text nested in the reply and is parsed a second time; a
                    // null parse result or a missing withdraw_status only raises the query count.
                    HashMap retMap = JsonUtil.toHashMap(resultMap.get("return_value").toString());
                    if (retMap == null || retMap.get("withdraw_status") == null) {
                        // 计算查询次数
                        unionWithdrawDayHistoryMapperExt.updateWithDrawCheckCount(createDay, id, DateUtil.getNow());
                        unionWithdrawHistoryMapperExt.updateWithDrawCheckCount(merchantId, id, DateUtil.getNow());
                        continue;
                    }
                    String withdrawStatus = retMap.get("withdraw_status").toString();
                    // Only "1" and "0" settle the record. Variables declared in one case share the
                    // whole switch scope, which is why the "0" case uses hisFlag1 and dayHisFlag1,
                    // and a continue inside the switch moves on to the next record of the for
                    // loop.
                    switch (withdrawStatus) {
                        case "1":
                            // finish_time must be present and numeric, since it is stored on the
                            // overall row through Long.valueOf; a missing key throws into the
                            // outer catch.
                            String finishTime = retMap.get("finish_time").toString();
                            Integer hisFlag = unionWithdrawHistoryMapperExt.updateWithdrawStatus(merchantId, id, null, null, null, null,
                                    WithdrawStatus.SUCCESS.value(), Long.valueOf(finishTime), DateUtil.getNow());
                            if (hisFlag == 0) {
                                logger.info(
                                        "定时任务 >> 查询商户银联提现记录的状态 >> 线程{} >> 更新银联提现记录表失败 >> id = {}, merchantId = {}, withdrawStatus = {}",
                                        page, id, merchantId, WithdrawStatus.SUCCESS.value());
                                continue;
                            }
                            Integer dayHisFlag = unionWithdrawDayHistoryMapperExt.updateWithdrawStatus(createDay, id, null, null, null,
                                    null, WithdrawStatus.SUCCESS.value(), DateUtil.getNow());
                            // A failed day update resets the overall row to RECEIVE_SUCCESS and
                            // then breaks, which has the same effect as continue because nothing
                            // follows the switch in the loop.
                            if (dayHisFlag == 0) {
                                logger.info(
                                        "定时任务 >> 查询商户银联提现记录的状态 >> 线程{} >> 更新银联每日提现记录表失败 >> id = {}, merchantId = {}, withdrawStatus = {}",
                                        page, id, merchantId, WithdrawStatus.SUCCESS.value());
                                unionWithdrawHistoryMapperExt.updateWithdrawStatus(merchantId, id, null, null, null, null,
                                        WithdrawStatus.RECEIVE_SUCCESS.value(), null, DateUtil.getNow());
                            }
                            break;
                        case "0":
                            // Case "0" repeats the "-1000" path step for step: overall then day
                            // row to FAILURE, refund of the rounded total to the union balance,
                            // and reset to RECEIVE_SUCCESS when a step fails.
                            Integer hisFlag1 = unionWithdrawHistoryMapperExt.updateWithdrawStatus(merchantId, id, null, null, null, null,
                                    WithdrawStatus.FAILURE.value(), null, DateUtil.getNow());
                            if (hisFlag1 == 0) {
                                logger.info(
                                        "定时任务 >> 查询商户银联提现记录的状态 >> 线程{} >> 更新银联提现记录表失败 >> id = {}, merchantId = {}, withdrawStatus = {}",
                                        page, id, merchantId, WithdrawStatus.FAILURE.value());
                                continue;
                            }
                            Integer dayHisFlag1 = unionWithdrawDayHistoryMapperExt.updateWithdrawStatus(createDay, id, null, null, null,
                                    null, WithdrawStatus.FAILURE.value(), DateUtil.getNow());
                            if (dayHisFlag1 == 0) {
                                logger.info(
                                        "定时任务 >> 查询商户银联提现记录的状态 >> 线程{} >> 更新银联每日提现记录表失败 >> id = {}, merchantId = {}, withdrawStatus = {}",
                                        page, id, merchantId, WithdrawStatus.FAILURE.value());
                                unionWithdrawHistoryMapperExt.updateWithdrawStatus(merchantId, id, null, null, null, null,
                                        WithdrawStatus.RECEIVE_SUCCESS.value(), null, DateUtil.getNow());
                                continue;
                            }
                            FbsMerchantUnionWithdrawDayHistory dayHistory = new FbsMerchantUnionWithdrawDayHistory();
                            dayHistory.setId(id);
                            dayHistory.setCreateTime(withdrawCheckResult.getCreateTime());
                            dayHistory.setCreateDay(withdrawCheckResult.getCreateDay());
                            ResultModel resultModel = unionBalanceService.insertMerchantUnionBalance(MerchantSourceType.WITHDRAW_FAILED,
                                    merchantId, withdrawCheckResult.getTotalWithdrawCash().setScale(2,BigDecimal.ROUND_HALF_UP), null, dayHistory,
                                    "定时任务 >> 查询商户银联提现记录的状态 >> 线程" + page + " >> 提现失败 >> 更新银联余额 >> ");
                            if (resultModel.isSuccess()) {
                                logger.info(
                                        "定时任务 >> 查询商户银联提现记录的状态 >> 线程{} >> 提现失败 >> 更新银联余额 >> 插入商户余额计算表 成功 >> merchantId = {}, id = {}, totalWithdrawCash = {}",
                                        page, merchantId, id, withdrawCheckResult.getTotalWithdrawCash());
                            }
                            if ("10001".equals(resultModel.getErrorCode())) {
                                logger.info(
                                        "定时任务 >> 查询商户银联提现记录的状态 >> 线程{} >> 提现失败 >> 更新银联余额 >> 插入商户银联余额 失败 >> 重置提现记录为 受理成功 >> merchantId = {}, id = {}, totalWithdrawCash = {}",
                                        page, merchantId, id, withdrawCheckResult.getTotalWithdrawCash());
                                unionWithdrawDayHistoryMapperExt.updateWithdrawStatus(createDay, id, null, null, null, null,
                                        WithdrawStatus.RECEIVE_SUCCESS.value(), DateUtil.getNow());
                                unionWithdrawHistoryMapperExt.updateWithdrawStatus(merchantId, id, null, null, null, null,
                                        WithdrawStatus.RECEIVE_SUCCESS.value(), null, DateUtil.getNow());
                            }
                            break;
                        default:
                            // 计算查询次数
                            unionWithdrawDayHistoryMapperExt.updateWithDrawCheckCount(createDay, id, DateUtil.getNow());
                            unionWithdrawHistoryMapperExt.updateWithDrawCheckCount(merchantId, id, DateUtil.getNow());
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // An exception ends the remaining records of this page; earlier updates stay.
            logger.error("定时任务 >> 查询商户银联提现记录的状态 >> 线程{} 出错, ex = {}", page, ExceptionUtils.getStackTrace(e));
        }
        logger.info("定时任务 >> 查询商户银联提现记录的状态 >> 线程{} 结束", page);
    }

    /**
     * 查询银联快捷支付状态
     */
    @Override
    public void checkUnionEasypayStatus(Integer createDay, Integer mod, Integer remainder, Integer page,
                                        Integer pageSize) {
        // Refreshes the quick-pay orders of createDay from the union trade query, writing back
        // each order's status and, when given, its paid time. Unlike the withdrawal checks, no
        // failure here raises a count: each one is logged and the order is skipped.
        logger.info("定时任务 >> 查询银联快捷支付状态 >> 线程{} 开始, createDay = {}", page, createDay);
        try {
            // Config row 1 must have a non-blank cert number; the whole config is passed to
            // tradeQuery for every order.
            FbsUnionEasypayConfig config = unionEasypayConfigMapperExt.selectByPrimaryKey(1);
            if (config == null || StringUtils.isBlank(config.getCertNo())) {
                logger.info("定时任务 >> 查询银联快捷支付状态 >> 快捷支付配置不存在 >> 线程{} 结束, createDay = {}", page, createDay);
                return;
            }
            if (page != null && pageSize != null) {
                PageHelper.startPage(page, pageSize);
            }
            // This mapper call takes only createDay; paging comes solely from PageHelper when page
            // and pageSize are both set.
            Page<FbsUnionEasypayOrder> checkResults = unionEasypayOrderMapperExt.getcheckOrder(createDay);
            for (FbsUnionEasypayOrder order : checkResults) {
                // 查询支付结果
                ResultModel<ApiResponse> queryResult = unionEasypayService.tradeQuery(config, order);
                if (!queryResult.isSuccess()) {
                    logger.info("定时任务 >> 查询银联快捷支付状态 >> 线程{} >> 查询出错 >> createDay = {}, orderSn = {}, queryResult = {}", page,
                            createDay, order.getOrderSn(), JsonUtil.toJsonString(queryResult));
                    continue;
                }
                ApiResponse response = queryResult.getReturnValue();
                if (!response.isSucceed()) {
                    logger.info("定时任务 >> 查询银联快捷支付状态 >> 线程{} >> 银联返回错误 >> createDay = {}, orderSn = {}, code = {}, msg = {}", page,
                            createDay, order.getOrderSn(), response.getErrorCode(), response.getMsg());
                    continue;
                }
                HashMap dataMap = response.getData(HashMap.class);
                if (dataMap == null) {
                    logger.info("定时任务 >> 查询银联快捷支付状态 >> 线程{} >> 转换map出错 >> createDay = {}, orderSn = {}, response = {}", page,
                            createDay, order.getOrderSn(), JsonUtil.toJsonString(response));
                    continue;
                }
                // status and payedTime are cast straight to String, so a non-string value in the
                // data throws ClassCastException into the outer catch.
                String status = (String) dataMap.get("status");
                String payedTime = (String) dataMap.get("payedTime");
                // Status text that maps to no UnionEasypayOrderStatus gives null, and the order is
                // left unchanged.
                UnionEasypayOrderStatus orderStatus = UnionEasypayOrderStatus.valueOfByString(status);
                if (orderStatus == null) {
                    logger.info("定时任务 >> 查询银联快捷支付状态 >> 线程{} >> 转换status出错 >> createDay = {}, orderSn = {}, status = {}, response = {}",
                            page, createDay, order.getOrderSn(), status, JsonUtil.toJsonString(response));
                    continue;
                }
                order.setOrderStatus(orderStatus.value());
                order.setUpdateTime(DateUtil.getNow());
                // A payedTime of exactly 13 characters, e.g. "1700000000000", is taken as epoch
                // milliseconds; other non-blank text is parsed with the pattern yyyy-MM-dd
                // HH:mm:ss, and a blank value leaves the order's payedTime as it was read.
                if (StringUtils.isNotBlank(payedTime)) {
                    if (payedTime.length() == 13) {
                        order.setPayedTime(Long.valueOf(payedTime));
                    } else {
                        order.setPayedTime(DateUtil.getMillisByString(payedTime, "yyyy-MM-dd HH:mm:ss"));
                    }
                }
                // The order object read by getcheckOrder is written back by primary key with its
                // new status, update time and paid time; fewer than one changed row is logged and
                // skipped.
                if (unionEasypayOrderMapperExt.updateByPrimaryKeySelective(order) < 1) {
                    logger.info(
                            "定时任务 >> 查询银联快捷支付状态 >> 线程{} >> 更新订单信息失败 >> order_sn = {}, order_status = {}, response = {}", page,
                            order.getOrderSn(), orderStatus.value(), JsonUtil.toJsonString(response));
                    continue;
                }
                logger.info("定时任务 >> 查询银联快捷支付状态 >> 线程{} >> 更新订单信息成功 >> order_sn = {}, order_status = {}, response = {}", page,
                        order.getOrderSn(), orderStatus.value(), JsonUtil.toJsonString(response));
            }
        } catch (Exception e) {
            // An exception anywhere in the loop ends the remaining orders of the page.
            logger.error("定时任务 >> 查询银联快捷支付状态 >> 线程{} 出错, ex = {}", page, ExceptionUtils.getStackTrace(e));
        }
    }

    /**
     * 查询银联快捷支付代理商分润
     *
     * @param pageSize 查询条数
     */
    @Override
    public void checkUnionEasypayAgencyMoney(Integer pageSize) {
        // Credits agency commission for the quick-pay orders that checkUnionEasypayAgencyMoney
        // returns, then flags each with checkFlag 1. pageSize goes straight to the mapper rather
        // than to PageHelper, and no config is checked.
        logger.info("定时任务 >> 查询银联快捷支付代理商分润 >> 开始");
        try {
            List<FbsUnionEasypayOrder> checkResults = unionEasypayOrderMapperExt.checkUnionEasypayAgencyMoney(pageSize);
            for (FbsUnionEasypayOrder order : checkResults) {
                // The credit is the order's agency commission fee rounded to two decimals half-up,
                // e.g. 2.345 becomes 2.35, under ADD_UNION_EASYPAY_COMMISSION_FEE; a failed credit
                // leaves the order unflagged.
                ResultModel insertCommissionBalanceResult = balanceService.insertAgencyCommissionBalance(AgencySourceType.ADD_UNION_EASYPAY_COMMISSION_FEE,
                        order.getAgencyId(), order.getAgencyCommissionFee().setScale(2,BigDecimal.ROUND_HALF_UP), order,
                        "定时任务 >> 查询银联快捷支付代理商分润 >> ");
                if(!insertCommissionBalanceResult.isSuccess()){
                    continue;
                }
                // A fresh object holding only the order number, update time and checkFlag is used,
                // so the selective update by primary key writes just those columns and leaves the
                // rest of the order as stored.
                FbsUnionEasypayOrder upOrder = new FbsUnionEasypayOrder();
                upOrder.setOrderSn(order.getOrderSn());
                upOrder.setUpdateTime(DateUtil.getNow());
                upOrder.setCheckFlag(1);
                // If the flag update changes no row, the same amount is posted negated under
                // ADD_UNION_EASYPAY_COMMISSION_FEE_FAILED, e.g. 2.35 credited and then -2.35, so
                // the agency balance nets to zero for this order.
                if (unionEasypayOrderMapperExt.updateByPrimaryKeySelective(upOrder) < 1) {
                    balanceService.insertAgencyCommissionBalance(AgencySourceType.ADD_UNION_EASYPAY_COMMISSION_FEE_FAILED,
                            order.getAgencyId(), order.getAgencyCommissionFee().setScale(2,BigDecimal.ROUND_HALF_UP).negate(), order,
                            "定时任务 >> 查询银联快捷支付代理商分润 >> 更新订单信息失败, 重置佣金 >> ");
                }
            }
        } catch (Exception e) {
            // There is no per-order try, so one exception stops the remaining orders; credits
            // already made and flagged stay in place.
            logger.error("定时任务 >> 查询银联快捷支付代理商分润 >> 出错, ex = {}", ExceptionUtils.getStackTrace(e));
        }
    }
}
