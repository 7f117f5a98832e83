/*
 * Handles agency commission withdrawals: a paged withdraw list for display, and a withdraw request
 * that validates the agency, its balance and the global switch, then books a ledger debit and
 * sends a single bank payment request. A withdraw passes through agencyCommissionWithdraw, then
 * agencyWithdrawCommissionByDf, which writes a main row and a per-day copy through
 * insertAgencyWithdrawHistory and later sets their statuses through updateAgencyWithdrawAllStatus.
 * Each failure after the rows exist sets the agency's prohibited-transaction flag and queues an
 * email on the mail pool. The flag then blocks that agency's later withdrawals at the first
 * checks. updateAgencyCommissionBalance adjusts the balance column on the agency record and writes
 * matching history and day-history rows.
 */
package com.valratix.fubei.shop.service;

import com.valratix.fubei.shop.common.constants.FbsConstants;
import com.valratix.fubei.shop.common.enums.AgencySourceType;
import com.valratix.fubei.shop.common.enums.SourceType;
import com.valratix.fubei.shop.common.enums.WithdrawType;
import com.valratix.fubei.shop.common.fbshop.FbShopUtil;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.BigDecimalUtil;
import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.common.utils.JsonUtil;
import com.valratix.fubei.shop.common.zjjz.ZjjzUtil;
import com.valratix.fubei.shop.dao.FbsAgencyBankMapperExt;
import com.valratix.fubei.shop.dao.FbsAgencyCommissionBalanceCalculationMapperExt;
import com.valratix.fubei.shop.dao.FbsAgencyCommissionBalanceDayHistoryMapperExt;
import com.valratix.fubei.shop.dao.FbsAgencyCommissionBalanceHistoryMapperExt;
import com.valratix.fubei.shop.dao.FbsAgencyMapperExt;
import com.valratix.fubei.shop.dao.FbsAgencyWithdrawDayHistoryMapperExt;
import com.valratix.fubei.shop.dao.FbsAgencyWithdrawHistoryMapperExt;
import com.valratix.fubei.shop.dao.FbsConfigMapperExt;
import com.valratix.fubei.shop.dao.FbsPayCompanyMapperExt;
import com.valratix.fubei.shop.dao.FbsYqConfigMapperExt;
import com.valratix.fubei.shop.facade.IApiYqService;
import com.valratix.fubei.shop.model.FbsAgency;
import com.valratix.fubei.shop.model.FbsAgencyBank;
import com.valratix.fubei.shop.model.FbsAgencyCommissionBalanceDayHistory;
import com.valratix.fubei.shop.model.FbsAgencyCommissionBalanceHistory;
import com.valratix.fubei.shop.model.FbsAgencyWithdrawDayHistory;
import com.valratix.fubei.shop.model.FbsAgencyWithdrawHistory;
import com.valratix.fubei.shop.model.FbsPayCompany;
import com.valratix.fubei.shop.model.FbsYqConfig;
import com.valratix.fubei.shop.model.from.WithdrawCashFrom;
import com.valratix.fubei.shop.model.from.WithdrawListFrom;
import com.valratix.fubei.shop.model.result.AgencyCommissionWithdrawListResult;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.Maps;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;

/**
 * Both public mutating methods are synchronized on this instance, so withdrawals and balance
 * updates run one at a time per instance. Nothing here locks across processes.
 */
@Service
public class ApiWithdrawService {

    private static Logger logger = LoggerFactory.getLogger(ApiWithdrawService.class);

    /**
     * Used only to send failure emails, so mail delivery does not hold up the request that hit the
     * failure.
     */
    @Resource(name = "mailThreadPoolExecutor")
    private ThreadPoolTaskExecutor mailThreadPoolExecutor;
    @Resource
    private EmailService emailService;
    /**
     * Sends the single bank payment request. Its result map is read for RspCode, RspMsg and
     * BussFlowNo.
     */
    @Resource
    private IApiYqService yqService;

    @Resource
    private FbsConfigMapperExt configMapperExt;
    @Resource
    private FbsYqConfigMapperExt yqConfigMapperExt;
    @Resource
    private FbsPayCompanyMapperExt payCompanyMapperExt;
    @Resource
    private FbsAgencyMapperExt agencyMapperExt;
    @Resource
    private FbsAgencyBankMapperExt agencyBankMapperExt;
    @Resource
    private FbsAgencyWithdrawHistoryMapperExt agencyWithdrawHistoryMapperExt;
    @Resource
    private FbsAgencyWithdrawDayHistoryMapperExt agencyWithdrawDayHistoryMapperExt;
    @Resource
    private FbsAgencyCommissionBalanceHistoryMapperExt agencyCommissionBalanceHistoryMapperExt;
    @Resource
    private FbsAgencyCommissionBalanceDayHistoryMapperExt agencyCommissionBalanceDayHistoryMapperExt;
    @Resource
    private FbsAgencyCommissionBalanceCalculationMapperExt agencyCommissionBalanceCalculationMapperExt;

    /**
     * balanceService books the ledger entry for a withdraw, while agencyService computes the
     * balance that the withdraw amount is checked against.
     */
    @Resource
    private ApiBalanceService balanceService;
    @Resource
    private ApiAgencyService agencyService;
    
    /**
     * 提现单列表
     * @param from
     * @param page
     * @param pageSize
     * @return
     */
    public ResultModel getAgencyCommissionWithdrawList(WithdrawListFrom from, Integer page, Integer pageSize) {
        // The whole list path runs inside one try. Any exception, including a null amount or a
        // non-numeric create time in a row, yields a generic server error with nothing logged.
        try {
            // 判断是否对接了提现通道
            Integer isBankWitness = payCompanyMapperExt.isBankWitness(from.getPayCompanyId());
            if (isBankWitness == null || isBankWitness == 0) {
                return ResultModel.commonError("未对接见证宝");
            }
            // PageHelper paging applies to the next query on this thread. If either argument is
            // null, no paging is set and every matching row is returned.
            if (page != null && pageSize != null) {
                PageHelper.startPage(page, pageSize);
            }
            Page<AgencyCommissionWithdrawListResult> list = agencyWithdrawHistoryMapperExt.getCommissionWithdrawList(from);
            if (null == list || list.isEmpty()) {
                // An empty Page replaces a null result, so the "data" entry is never null.
                list = new Page<>();
            } else {
                for (AgencyCommissionWithdrawListResult result : list) {
                    // The third-party log number is blanked on every row so that it is never
                    // returned to the caller.
                    result.setWithdrawThirdLogNo("");
                    // Amounts are rounded to two places with HALF_UP, so 12.345 becomes 12.35 and
                    // 12.344 becomes 12.34. A null amount throws here.
                    result.setTotalWithdrawCash(result.getTotalWithdrawCash().setScale(2, RoundingMode.HALF_UP));
                    result.setWithdrawFee(result.getWithdrawFee().setScale(2, RoundingMode.HALF_UP));
                    result.setWithdrawCash(result.getWithdrawCash().setScale(2, RoundingMode.HALF_UP));
                    // createTime holds epoch milliseconds as a string. It is parsed with
                    // Long.valueOf and replaced by the formatted date.
                    result.setCreateTime(DateUtil.formatDateString(Long.valueOf(result.getCreateTime())));
                    // Rows are inserted with a null withdraw status and only get one after the
                    // bank call. A null status is shown as 3, the value the withdraw path writes
                    // when the bank rejects a request.
                    if (result.getWithdrawStatus() == null) {
                        result.setWithdrawStatus(3);
                    }
                }
            }
            Map<String, Object> retMap = Maps.newHashMap();
            retMap.put("data", list);
            return ResultModel.success(retMap);
        } catch(Exception e) {
            return ResultModel.serverError();
        }
    }

    /**
     * 佣金账户-提现操作
     *
     * @param from
     * @return
     */
    public synchronized ResultModel agencyCommissionWithdraw(WithdrawCashFrom from) {
        try {
            String agencyId = from.getAgencyId();

            // 获取代理商数据
            FbsAgency agency = agencyMapperExt.selectByPrimaryKey(agencyId);
            // A status of 0 is reported as a missing agency. Any other status except 1 is reported
            // as not approved.
            if (agency == null || agency.getStatus() == 0) {
                return ResultModel.commonError("代理商不存在");
            }
            if (agency.getStatus() != 1) {
                return ResultModel.commonError("代理商未通过审核");
            }
            // A nonzero value here is set by the failure paths of agencyWithdrawCommissionByDf.
            // Once set, it blocks this agency from withdrawing.
            if (agency.getIsProhibitedTransaction() != 0) {
                return ResultModel.commonError("代理商存在异常，已被禁止交易，请联系客服处理");
            }

            // 支付公司信息
            FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(from.getPayCompanyId());
            if (payCompany == null) {
                return ResultModel.commonError("支付公司不存在");
            }

            // 核对账户余额是否足够
            BigDecimal commissionBalance = agencyService.getAgencyBlance(agencyId, DateUtil.getNowDate(), DateUtil.getYesterdayDate());
            BigDecimal withdrawCash = from.getWithdrawCash();
            if (withdrawCash == null || withdrawCash.compareTo(BigDecimal.ZERO) <= 0) {
                return ResultModel.commonError("提现金额必须大于0");
            }
            // Withdraw minus balance must not be positive. With a balance of 100.00, a request of
            // 100.00 gives 0 and passes, while 100.01 gives 0.01 and is refused.
            if (BigDecimalUtil.subtract(withdrawCash, commissionBalance).compareTo(BigDecimal.ZERO) > 0) {
                return ResultModel.commonError("提现金额大于余额");
            }

            // 判断是否对接了提现通道
            Integer isBankWitness = payCompanyMapperExt.isBankWitness(from.getPayCompanyId());
            if (isBankWitness == null || isBankWitness == 0) {
                return ResultModel.commonError("未对接见证宝");
            }

            // 管理员是否关闭提现, 仅此代理商不受限制
            Integer isProhibitedTransaction = configMapperExt.selectIsProhibitedTransaction(1);
            if (isProhibitedTransaction == null) {
                return ResultModel.commonError("抱歉, 由于银行结算, 21点后无法提现, 请于次日3点再试。");
            }
            if (isProhibitedTransaction != 0 && !"20161018224244253009".equals(agencyId)) {
                return ResultModel.commonError("抱歉, 由于银行结算, 21点后无法提现, 请于次日3点再试。");
            }

            /*
             * 核对成功, 按对接类型走不同的处理流程
             */
            switch (isBankWitness) {
                case 1:
                    return ResultModel.commonError("类型错误");
                case 2:
                    // 见证宝逻辑处理
                    return agencyWithdrawCommissionByDf(from, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO);
                default:
                    // 没有对应的支付类型
                    return ResultModel.commonError("类型错误");
            }
        } catch (Exception e) {
            logger.error("提现操作出错 >> from = {}， ex = {}", JsonUtil.toJsonString(from), ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }
    }

    /**
     * 见证宝(单笔付款)
     *
     * @param from
     * @param withdrawFee               提现手续费
     * @param platformWithdrawFee       平台提现手续费
     * @param payCompanyWithdrawFee     支付公司提现手续费
     * @return
     */
    private ResultModel agencyWithdrawCommissionByDf(WithdrawCashFrom from, BigDecimal withdrawFee, BigDecimal platformWithdrawFee, BigDecimal payCompanyWithdrawFee) {
        try {
            String agencyId = from.getAgencyId();
            BigDecimal totalWithdrawCash = from.getWithdrawCash();

            // 获取银企直联配置
            FbsYqConfig yqConfig = yqConfigMapperExt.selectByPrimaryKey(1);
            if (null == yqConfig || StringUtils.isBlank(yqConfig.getYqdm())) {
                return ResultModel.commonError("银企直联配置未配置");
            }

            // 提现至用户最终金额
            BigDecimal withdrawCash = BigDecimalUtil.subtract(totalWithdrawCash, withdrawFee).setScale(2, RoundingMode.HALF_UP);

            // 获取代理商银行卡
            List<FbsAgencyBank> agencyBankList = agencyBankMapperExt.selectBankInfoList(agencyId, 1);
            if (null == agencyBankList || agencyBankList.isEmpty()) {
                return ResultModel.customError("10003", "银行卡存在风险 请重新绑卡");
            }
            FbsAgencyBank agencyBank = agencyBankList.get(0);

            // withdrawId, the third-party log number and nowTime are each generated once here.
            // They are shared by both rows, the ledger entry, the bank request and the emails.
            String withdrawId = FbShopUtil.createDataId();
            Long nowTime = DateUtil.getNow();
            String withdrawThirdLogNo = ZjjzUtil.createThirdLogNo();

            FbsAgencyWithdrawHistory withdrawHistory = new FbsAgencyWithdrawHistory();
            FbsAgencyWithdrawDayHistory withdrawDayHistory = new FbsAgencyWithdrawDayHistory();
            withdrawHistory.setId(withdrawId);
            withdrawHistory.setAgencyId(agencyId);
            withdrawHistory.setWithdrawType(WithdrawType.DF.value());
            withdrawHistory.setWithdrawCash(withdrawCash);
            withdrawHistory.setBankCardNo(agencyBank.getBankCardNo());
            withdrawHistory.setCreateTime(nowTime);
            withdrawHistory.setUpdateTime(nowTime);
            // The create day is the first eight characters of the id, parsed as an integer. The
            // day table is later updated by this value, so the id must begin with eight digits.
            // Otherwise the parse throws and the caller gets a server error.
            withdrawHistory.setCreateDay(Integer.valueOf(withdrawId.substring(0, 8)));
            withdrawHistory.setCheckCount(0);
            withdrawHistory.setWithdrawThirdLogNo(withdrawThirdLogNo);
            withdrawHistory.setPlatformWithdrawFee(platformWithdrawFee);
            withdrawHistory.setPayCompanyWithdrawFee(payCompanyWithdrawFee);
            withdrawHistory.setTotalWithdrawCash(totalWithdrawCash);
            // 初始化打款状态为null
            withdrawHistory.setSettleTime(null);
            withdrawHistory.setClassificationFrontLogNo(null);
            withdrawHistory.setClassificationStatus(null);
            withdrawHistory.setWithdrawFrontLogNo(null);
            withdrawHistory.setWithdrawStatus(null);
            // copyProperties must come after every field is set, so the day row mirrors the main
            // row. Later status changes are set on both objects by hand.
            BeanUtils.copyProperties(withdrawHistory, withdrawDayHistory);

            // 插入提现表
            if (!this.insertAgencyWithdrawHistory(withdrawHistory, withdrawDayHistory, "代理商代付提现 >> ")) {
                return ResultModel.commonError("创建提现失败");
            }

            // 首先, 在代理商佣金余额计算表中记录流水
            ResultModel insertAgencyCommissionBalanceResult = balanceService.insertAgencyCommissionBalance(AgencySourceType.WITHDRAW_SUCCESS, agencyId, totalWithdrawCash.negate(), null, withdrawDayHistory, "代理商代付提现 >> 余额新逻辑 >> ");
            if ("10001".equals(insertAgencyCommissionBalanceResult.getErrorCode())) {
                // 更新余额失败了
                logger.info("代理商代付提现 >> 余额新逻辑 >> 插入代理商佣金余额计算表失败 >> 设置代理商禁止交易 >> agencyId = {}, withdrawCash = {}, totalWithdrawCash = {}, withdrawId = {}", agencyId, withdrawCash, totalWithdrawCash, withdrawId);
                // Flagging the agency makes the check in agencyCommissionWithdraw refuse its later
                // withdrawals. The two withdraw rows keep their null statuses on this path.
                agencyMapperExt.setIsProhibitedTransaction(agencyId, 1);

                // 异步邮件通知
                StringBuffer sb1 = new StringBuffer();
                sb1.append("提现操作 ")
                    .append("代理商-").append(agencyId).append(" ")
                    .append("更新佣金余额失败");

                StringBuffer sb2 = new StringBuffer();
                sb2.append("代理商信息 \n")
                    .append("agencyId:").append(agencyId).append("  ")
                    .append("totalWithdrawCash:").append(totalWithdrawCash.toString()).append("  ")
                    .append("withdrawCash:").append(withdrawCash.toString()).append("  ")
                    .append("withdrawId:").append(withdrawId);

                // 执行邮件发送任务
                mailThreadPoolExecutor.execute(() -> emailService.send(FbsConstants.MAIL_RECEIVER, sb1.toString(), sb2.toString()));

                return ResultModel.commonError("提现异常，将被禁止交易，请联系客服处理");
            }

            // 银行付款申请
            Map<String, String> khkf03Map = yqService.YqDfKHKF03(yqConfig, withdrawThirdLogNo, withdrawCash, agencyBank.getBankCardNo(),
                    agencyBank.getUsername(), agencyBank.getBankAliasName(), null);
            String khkf03MapCode = khkf03Map.get("RspCode");
            // Any RspCode other than "000000" is treated as a rejection. A null map throws and
            // falls to the outer catch.
            if (!"000000".equals(khkf03MapCode)) {
                String msg = khkf03Map.get("RspMsg");
                logger.info("代理商代付提现 >> 单笔付款申请 >> 银行返回错误 >> yqConfig = {}, withdrawId = {}, withdrawCash = {}, totalWithdrawCash = {}, code = {}, msg = {}",
                        JsonUtil.toJsonString(yqConfig), withdrawId, withdrawCash, totalWithdrawCash, khkf03MapCode, msg);

                // The agency is flagged on a bank rejection as well as on a ledger failure. The
                // ledger debit booked above is left as it was on this path.
                agencyMapperExt.setIsProhibitedTransaction(agencyId, 1);
                // 异步邮件通知
                StringBuffer sb1 = new StringBuffer();
                sb1.append("提现操作 ")
                    .append("代理商-").append(agencyId).append(" ")
                    .append("银行返回错误");

                StringBuffer sb2 = new StringBuffer();
                sb2.append("代理商信息 \n")
                    .append("agencyId:").append(agencyId).append("  ")
                    .append("totalWithdrawCash:").append(totalWithdrawCash.toString()).append("  ")
                    .append("withdrawCash:").append(withdrawCash.toString()).append("  ")
                    .append("withdrawId:").append(withdrawId).append(" ")
                    .append("code:").append(khkf03MapCode).append(" ")
                    .append("msg:").append(msg);

                // 执行邮件发送任务
                mailThreadPoolExecutor.execute(() -> emailService.send(FbsConstants.MAIL_RECEIVER, sb1.toString(), sb2.toString()));

                // 设置支付请求状态: 成功 失败 系统错误 已受理
                withdrawHistory.setClassificationStatus(0);
                // 设置所有提现单的状态: 成功 失败 系统错误 已受理
                withdrawDayHistory.setClassificationStatus(0);
                // 设置提现请求状态: 成功 失败 系统错误 已受理
                withdrawHistory.setWithdrawStatus(3);
                // 设置所有提现单的提现状态
                withdrawDayHistory.setWithdrawStatus(3);

                this.updateAgencyWithdrawAllStatus(withdrawHistory, withdrawDayHistory, "代理商代付提现 >> ");

                // 不返回银行的错误原因, 直接提示稍后再试
                return ResultModel.customError(khkf03MapCode, "银行受理忙碌~ 请稍后再试");
            }

            // BussFlowNo becomes the classification front log number on both rows. Acceptance is
            // recorded as classification status 1 and withdraw status 2.
            String bussFlowNo = khkf03Map.get("BussFlowNo");

            // 设置支付请求状态: 成功 失败
            withdrawHistory.setClassificationStatus(1);
            // 设置所有提现单的请求状态: 成功 失败 系统错误 已受理
            withdrawDayHistory.setClassificationStatus(1);
            // 设置支付单号
            withdrawHistory.setClassificationFrontLogNo(bussFlowNo);
            withdrawDayHistory.setClassificationFrontLogNo(bussFlowNo);
            // 设置提现请求状态: 成功 失败
            withdrawHistory.setWithdrawStatus(2);
            // 设置所有提现单的提现状态
            withdrawDayHistory.setWithdrawStatus(2);

            // If this update fails, the caller gets an error even though the bank has already
            // accepted the payment and the debit is booked.
            if (!this.updateAgencyWithdrawAllStatus(withdrawHistory, withdrawDayHistory, "代理商代付提现 >> ")) {
                return ResultModel.commonError("更新提现状态失败");
            }

            return ResultModel.success("提现受理成功");
        } catch (Exception e) {
            logger.error("代理商代付提现操作出错, from = {}, ex = {}", JsonUtil.toJsonString(from), ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }
    }

    /**
     * Inserts the main row and then the day row. If the day insert fails, the main row is deleted
     * by agency id and id, so that normally both rows exist or neither does. Each insert must
     * report exactly one row.
     */
    private Boolean insertAgencyWithdrawHistory(FbsAgencyWithdrawHistory withdrawHistory, FbsAgencyWithdrawDayHistory withdrawDayHistory, String logMsg) {
        if (agencyWithdrawHistoryMapperExt.insertSelective(withdrawHistory) != 1) {
            logger.info(logMsg + "插入提现历史表失败 >> withdrawHistory = {}, withdrawDayHistory = {}", JsonUtil.toJsonString(withdrawHistory), JsonUtil.toJsonString(withdrawDayHistory));
            return false;
        }

        if (agencyWithdrawDayHistoryMapperExt.insertSelective(withdrawDayHistory) != 1) {
            logger.info(logMsg + "插入提现每日历史表失败 >> withdrawHistory = {}, withdrawDayHistory = {}", JsonUtil.toJsonString(withdrawHistory), JsonUtil.toJsonString(withdrawDayHistory));
            // 删掉已插入的
            agencyWithdrawHistoryMapperExt.deleteOne(withdrawHistory.getAgencyId(), withdrawHistory.getId());

            return false;
        }

        return true;
    }

    /**
     * 更新提现单
     *
     * @param withdrawHistory
     * @param withdrawDayHistory
     * @return
     */
    private Boolean updateAgencyWithdrawAllStatus(FbsAgencyWithdrawHistory withdrawHistory, FbsAgencyWithdrawDayHistory withdrawDayHistory, String logMsg) {
        Integer updateHis = agencyWithdrawHistoryMapperExt.updateAllStatus(withdrawHistory.getAgencyId(), withdrawHistory.getId(),
                withdrawHistory.getClassificationFrontLogNo(), withdrawHistory.getClassificationStatus(),
                withdrawHistory.getWithdrawFrontLogNo(), withdrawHistory.getWithdrawStatus(),
                DateUtil.getNow());
        if (updateHis != 1) {
            logger.info(logMsg + "更新提现历史表失败 >> withdrawHistory = {}, withdrawDayHistory = {}", JsonUtil.toJsonString(withdrawHistory), JsonUtil.toJsonString(withdrawDayHistory));
            return false;
        }
        Integer updateDayHis = agencyWithdrawDayHistoryMapperExt.updateAllStatus(withdrawDayHistory.getCreateDay(), withdrawDayHistory.getId(),
                withdrawDayHistory.getClassificationFrontLogNo(), withdrawDayHistory.getClassificationStatus(),
                withdrawHistory.getWithdrawFrontLogNo(), withdrawHistory.getWithdrawStatus(),
                DateUtil.getNow());
        if (updateDayHis != 1) {
            logger.info(logMsg + "更新提现日历史表失败 >> withdrawHistory = {}, withdrawDayHistory = {}", JsonUtil.toJsonString(withdrawHistory), JsonUtil.toJsonString(withdrawDayHistory));
            return false;
        }

        return true;
    }

    /**
     * 更新佣金金额
     * @param sourceType 更新类型
     * @param agencyId 代理商id
     * @param commissionMoney 更新金额
     * @param logMsg 日志头
     * @return
     */
    public synchronized ResultModel updateAgencyCommissionBalance(SourceType sourceType, String agencyId, BigDecimal commissionMoney, String logMsg) {
        // 验证代理商
        FbsAgency agency = agencyMapperExt.selectByPrimaryKey(agencyId);
        if (null == agency) {
            logger.info(logMsg + "更新代理商佣金余额 >> 代理商id错误 >> agencyId = {}, commissionMoney = {}", agencyId, commissionMoney);
            return ResultModel.updateBalanceError();
        }

        // 验证余额
        BigDecimal formerBalance = agency.getCommissionBalance().setScale(2, RoundingMode.HALF_UP);
        BigDecimal finalBalance = BigDecimalUtil.add(formerBalance, commissionMoney).setScale(2, RoundingMode.HALF_UP);

        try {
            // 更新
            if (agencyMapperExt.updateCommissionBalance(agencyId, finalBalance) != 1) {
                logger.info(logMsg + "更新代理商佣金余额 >> 更新代理商表佣金余额失败 >> agencyId = {}, commissionMoney = {}, formerBalance = {}, finalBalance = {}", agencyId, commissionMoney, formerBalance, finalBalance);
                return ResultModel.updateBalanceError();
            }
        } catch (Exception e) {
            logger.error(logMsg + "更新代理商佣金余额 >> 更新代理商表佣金余额失败 >> agencyId = {}, commissionMoney = {}, formerBalance = {}, finalBalance = {}, ex = {}", agencyId, commissionMoney, formerBalance, finalBalance, ExceptionUtils.getStackTrace(e));
            return ResultModel.updateBalanceError();
        }

        logger.info(logMsg + "更新代理商佣金余额完成 >> agencyId = {}, commissionMoney = {}, formerBalance = {}, finalBalance = {}", agencyId, commissionMoney, formerBalance, finalBalance);

        // Both history rows share one new id, status 1 and the code of the given source type. The
        // day row is copied after every field is set.
        String id = FbShopUtil.createDataId();
        FbsAgencyCommissionBalanceHistory history = new FbsAgencyCommissionBalanceHistory();
        FbsAgencyCommissionBalanceDayHistory dayHistory = new FbsAgencyCommissionBalanceDayHistory();
        history.setId(id);
        history.setAgencyId(agencyId);
        history.setFormerBalance(formerBalance);
        history.setCommissionMoney(commissionMoney);
        history.setFinalBalance(finalBalance);
        history.setCreateTime(DateUtil.getNow());
        history.setCreateDay(DateUtil.getNowDate());
        history.setStatus(1);
        history.setSourceType(sourceType.value());
        BeanUtils.copyProperties(history, dayHistory);

        // 插入余额历史表
        if (agencyCommissionBalanceHistoryMapperExt.insertSelective(history) != 1) {
            logger.info(logMsg + "更新商户余额 >> 插入余额历史表失败 >> agencyId = {}, commissionMoney = {}, formerBalance = {}, finalBalance = {}", agencyId, commissionMoney, formerBalance, finalBalance);
            return ResultModel.customError("10002", "插入余额记录表失败");
        }

        // 插入余额每日历史表
        if (agencyCommissionBalanceDayHistoryMapperExt.insertSelective(dayHistory) != 1) {
            logger.info(logMsg + "更新商户余额 >> 插入余额每日历史表失败 >> agencyId = {}, commissionMoney = {}, formerBalance = {}, finalBalance = {}", agencyId, commissionMoney, formerBalance, finalBalance);
            // The main history row is deleted when the day insert fails. This keeps the two
            // history tables matched while the balance change stays in place.
            agencyCommissionBalanceHistoryMapperExt.deleteOne(agencyId, id);

            return ResultModel.customError("10002", "插入余额记录表失败");
        }

        return ResultModel.success("成功");
    }
}
