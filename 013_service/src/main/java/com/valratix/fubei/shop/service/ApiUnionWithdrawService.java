/*
 * Starts a fast union-pay withdrawal for a merchant, recording it in two history tables, debiting
 * the merchant balance and calling the clearing platform. unionWithdraw builds one history row,
 * copies it into a day-history row, inserts both through insertUnionWithdrawHistory and writes a
 * negative balance entry through unionBalanceService. It then calls unionPlatformService and
 * parses the JSON reply, and updateWithdrawStatus writes the card number, trade number, fees and
 * final status back to both rows. Several failure branches set the merchant's
 * prohibited-transaction flag to 2 and queue an alert email on mailThreadPoolExecutor, and a
 * platform error also credits the amount back. Any exception is logged and turned into a server
 * error.
 */
package com.valratix.fubei.shop.service;

import com.valratix.fubei.shop.common.constants.FbsConstants;
import com.valratix.fubei.shop.common.enums.MerchantSourceType;
import com.valratix.fubei.shop.common.enums.UnionWithdrawType;
import com.valratix.fubei.shop.common.enums.WithdrawStatus;
import com.valratix.fubei.shop.common.fbshop.FbShopUtil;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.common.utils.JsonUtil;
import com.valratix.fubei.shop.dao.FbsMerchantMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantUnionWithdrawDayHistoryMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantUnionWithdrawHistoryMapperExt;
import com.valratix.fubei.shop.model.FbsMerchantUnionWithdrawDayHistory;
import com.valratix.fubei.shop.model.FbsMerchantUnionWithdrawHistory;
import com.valratix.fubei.shop.model.from.WithdrawCashFrom;

import java.math.BigDecimal;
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
 * 银联提现
 */
@Service
public class ApiUnionWithdrawService {

    private static final Logger logger = LoggerFactory.getLogger(ApiUnionWithdrawService.class);

    /**
     * Used here only to send alert emails off the request thread, so the withdrawal response does
     * not wait on mail delivery.
     */
    @Resource(name = "mailThreadPoolExecutor")
    private ThreadPoolTaskExecutor mailThreadPoolExecutor;

    @Resource
    private UnionPlatformService unionPlatformService;

    @Resource
    private EmailService emailService;

    @Resource
    private FbsMerchantUnionWithdrawHistoryMapperExt merchantUnionWithdrawHistoryMapperExt;

    @Resource
    private FbsMerchantUnionWithdrawDayHistoryMapperExt merchantUnionWithdrawDayHistoryMapperExt;

    @Resource
    private ApiUnionBalanceService unionBalanceService;

    @Resource
    private FbsMerchantMapperExt merchantMapperExt;

    /**
     * 银联提现
     * @param from 提现请求
     * @param withdrawFee 提现服务费
     * @return 提现结果
     */
    public ResultModel unionWithdraw(WithdrawCashFrom from, BigDecimal withdrawFee) {

        // The catch covers everything below, including a NullPointerException from a missing JSON
        // key or a NumberFormatException from the day parse. It only logs and returns a server
        // error, and does not remove history rows or balance entries already written.
        try {
            String merchantId = from.getMerchantId();
            // 提现金额/金额格式化
            BigDecimal totalWithdrawCash = from.getWithdrawCash().setScale(2, BigDecimal.ROUND_HALF_UP);
            // 生成提现ID
            String withdrawId = FbShopUtil.createDataId();
            // 当前时间戳
            Long nowTime = DateUtil.getNow();

            /** 构建提现记录 */
            FbsMerchantUnionWithdrawHistory withdrawHistory = new FbsMerchantUnionWithdrawHistory();
            // Left empty here and filled by the property copy below, once every shared field on
            // the main record has been set.
            FbsMerchantUnionWithdrawDayHistory withdrawDayHistory = new FbsMerchantUnionWithdrawDayHistory();
            withdrawHistory.setId(withdrawId);
            withdrawHistory.setMerchantId(merchantId);
            // Every withdrawal started by this method is recorded as FAST.
            withdrawHistory.setWithdrawType(UnionWithdrawType.FAST.value());
            withdrawHistory.setTotalWithdrawCash(totalWithdrawCash);
            // 服务费
            withdrawHistory.setWithdrawServiceFee(withdrawFee);
            // 到账金额
            withdrawHistory.setWithdrawCash(totalWithdrawCash.subtract(withdrawFee));
            // Creation and update time share one timestamp, so a new row shows no update yet.
            withdrawHistory.setCreateTime(nowTime);
            withdrawHistory.setUpdateTime(nowTime);
            // The day key is the first eight characters of the generated id. They must all be
            // digits or Integer.valueOf throws, which the catch turns into a server error before
            // anything is inserted.
            withdrawHistory.setCreateDay(Integer.valueOf(withdrawId.substring(0, 8)));
            // The check count starts at zero for a new withdrawal.
            withdrawHistory.setCheckCount(0);
            /** 银行卡/收款平台交易号/结算时间. 此时还没去调平台，还不知道，设置为空 */
            withdrawHistory.setBankCardNo(null);
            withdrawHistory.setPlatformWithdrawTradeNo(null);
            withdrawHistory.setSettleTime(null);
            // The status stays null until the platform answers. It then becomes RECEIVE_FAILURE or
            // RECEIVE_SUCCESS through updateWithdrawStatus.
            withdrawHistory.setWithdrawStatus(null);

            // Spring copies each matching property from the history row into the day row. Id and
            // createDay must match, because updateWithdrawStatus finds the day row by createDay
            // and id.
            BeanUtils.copyProperties(withdrawHistory, withdrawDayHistory);

            /** 插入提现记录 */
            if (!this.insertUnionWithdrawHistory(withdrawHistory, withdrawDayHistory, "银联提现 >> ")) {
                // A failed insert returns before any balance change, so nothing needs to be
                // undone.
                return ResultModel.commonError("插入银联提现历史表失败");
            }

            /** 更新商户余额 */
            ResultModel insertMerchantUnionBalanceResult = unionBalanceService.insertMerchantUnionBalance(MerchantSourceType.WITHDRAW_SUCCESS,
                    merchantId, totalWithdrawCash.negate(), null, withdrawDayHistory, "银联提现 >> 更新余额 >> ");
            // A successful balance entry is only logged, and the flow goes on to the platform
            // call.
            if (insertMerchantUnionBalanceResult.isSuccess()) {
                logger.info("银联提现 >> 更新余额 >> 插入商户余额计算表 >> 成功 >> merchantId = {}, withdrawId = {}, totalWithdrawCash = {}", merchantId, withdrawId, totalWithdrawCash);
            }
            // Only error code 10001 stops the flow here. For example, a request of 100.005 is
            // rounded to 100.01 and recorded as -100.01. If that entry fails with 10001, the
            // merchant is blocked and an email is sent.
            if ("10001".equals(insertMerchantUnionBalanceResult.getErrorCode())) {
                logger.info("银联提现 >> 更新余额 >> 插入商户银联余额计算表失败 >> 设置商户禁止交易 >> merchantId = {}, withdrawId = {}, totalWithdrawCash = {}", merchantId, withdrawId, totalWithdrawCash);
                // 设置该商户禁止交易
                merchantMapperExt.setIsProhibitedTransaction(merchantId, 2);
                // 异步发送邮件
                StringBuilder sb1 = new StringBuilder();
                sb1.append("银联提现操作 商户-").append(merchantId).append(" 更新银联余额失败");
                StringBuilder sb2 = new StringBuilder();
                sb2.append("商户信息 \n").
                        append("merchantId:").append(merchantId)
                        .append("  totalWithdrawCash:").append(totalWithdrawCash.toString())
                        .append("  withdrawId:").append(withdrawId);
                // The lambda captures the two builders, so the subject and body are fixed before
                // the task runs on the pool.
                mailThreadPoolExecutor.execute(() -> {
                    emailService.send(FbsConstants.MAIL_RECEIVER, sb1.toString(),
                            sb2.toString());
                });

                // This branch returns a success result carrying a warning message, and leaves the
                // history status null.
                return ResultModel.success("提现异常，将被禁止交易，请联系客服处理");
            }

            /** 调用银联接口 */
            ResultModel<String> withdrawResult = unionPlatformService.unionWithdrawInteractive(from, withdrawId);
            // The platform result is returned unchanged to the caller. Unlike the branches below,
            // no email is queued and the history status is not changed.
            if (!withdrawResult.isSuccess()) {
                // 设置该商户禁止交易
                merchantMapperExt.setIsProhibitedTransaction(merchantId, 2);
                return withdrawResult;
            }

            String result = withdrawResult.getReturnValue();
            // A blank reply blocks the merchant, emails, and marks both rows RECEIVE_FAILURE. No
            // credit-back balance entry is written in this branch.
            if (StringUtils.isBlank(result)) {
                logger.info("银联提现 >> 发起提现 >> 银联清算平台返回报文为空 >> merchantId = {}, withdrawId = {}, totalWithdrawCash = {}", merchantId, withdrawId, totalWithdrawCash);
                // 设置该商户禁止交易
                merchantMapperExt.setIsProhibitedTransaction(merchantId, 2);
                // 异步发送邮件
                StringBuilder sb1 = new StringBuilder();
                sb1.append("提现操作 商户-").append(merchantId).append(" 银联清算平台返回报文为空");
                StringBuilder sb2 = new StringBuilder();
                sb2.append("商户信息 \n").
                        append("merchantId:").append(merchantId)
                        .append("  totalWithdrawCash:").append(totalWithdrawCash.toString())
                        .append("  withdrawId:").append(withdrawId);

                mailThreadPoolExecutor.execute(() -> {
                    emailService.send(FbsConstants.MAIL_RECEIVER, sb1.toString(),
                            sb2.toString());
                });
                /** 将提现历史记录更新为失败 */
                withdrawHistory.setWithdrawStatus(WithdrawStatus.RECEIVE_FAILURE.value());
                withdrawDayHistory.setWithdrawStatus(WithdrawStatus.RECEIVE_FAILURE.value());
                // The update result is ignored, so the caller gets the busy message either way.
                this.updateWithdrawStatus(withdrawHistory, withdrawDayHistory, "银联提现 >> ");

                return ResultModel.commonError("银行受理忙碌~ 请稍后再试");
            }

            // The reply must contain a success key. Otherwise toString throws and the catch
            // returns a server error.
            Map retMap = JsonUtil.toHashMap(result);
            // Comparing the string form accepts both a JSON boolean true and the string "true".
            if (!"true".equals(retMap.get("success").toString())) {
                logger.info("银联提现 >> 发起提现 >> 平台返回错误 >> merchantId = {}, withdrawId = {}, totalWithdrawCash = {}, code = {}, msg = {}", merchantId,
                        withdrawId, totalWithdrawCash, retMap.get("error_code"), retMap.get("error_message"));
                // 设置该商户禁止交易
                merchantMapperExt.setIsProhibitedTransaction(merchantId, 2);
                // 异步发送邮件
                StringBuilder sb1 = new StringBuilder();
                sb1.append("提现操作 商户-").append(merchantId).append(" 银联清算平台返回错误");
                StringBuilder sb2 = new StringBuilder();
                sb2.append("商户信息 \n").
                        append("merchantId:").append(merchantId)
                        .append("  totalWithdrawCash:").append(totalWithdrawCash.toString())
                        .append("  withdrawId:").append(withdrawId)
                        .append("  code:").append(retMap.get("error_code"))
                        .append("  msg:").append(retMap.get("error_message"));

                mailThreadPoolExecutor.execute(() -> {
                    emailService.send(FbsConstants.MAIL_RECEIVER, sb1.toString(),
                            sb2.toString());
                });
                /** 再进行一次余额插入 */
                ResultModel reInsertMerchantUnionBalanceResult = unionBalanceService.insertMerchantUnionBalance(MerchantSourceType.WITHDRAW_FAILED,
                        merchantId, totalWithdrawCash, null, withdrawDayHistory, "银联提现 >> 提现受理失败 >> 更新余额 >> ");
                // The credit-back above uses WITHDRAW_FAILED with the positive amount, the reverse
                // of the earlier -100.01 entry. Success is only logged.
                if (reInsertMerchantUnionBalanceResult.isSuccess()) {
                    logger.info("银联提现 >> 提现受理失败 >> 更新余额 >> 插入商户余额计算表 >> 成功 >> merchantId = {}, withdrawId = {}, totalWithdrawCash = {}", merchantId, withdrawId, totalWithdrawCash);
                }
                // If the credit-back also fails with 10001, only a second email is sent, because
                // the merchant was already blocked in this branch.
                if ("10001".equals(reInsertMerchantUnionBalanceResult.getErrorCode())) {
                    logger.info("银联提现 >> 提现受理失败 >> 更新余额 >> 插入商户银联余额计算表失败 >> 设置商户禁止交易>> merchantId = {}, withdrawId = {}, totalWithdrawCash = {}", merchantId, withdrawId, totalWithdrawCash);
                    // 异步发送邮件
                    StringBuilder balanceSb1 = new StringBuilder();
                    balanceSb1.append("银联提现操作 商户-").append(merchantId).append(" 平台返回失败").append(" >> ").append("更新银联余额失败");
                    StringBuilder balanceSb2 = new StringBuilder();
                    balanceSb2.append("商户信息 \n").
                            append("merchantId:").append(merchantId)
                            .append("  totalWithdrawCash:").append(totalWithdrawCash.toString())
                            .append("  withdrawId:").append(withdrawId)
                            .append("  code:").append(retMap.get("error_code"))
                            .append("  msg:").append(retMap.get("error_message"));

                    mailThreadPoolExecutor.execute(() -> {
                        emailService.send(FbsConstants.MAIL_RECEIVER, balanceSb1.toString(),
                                balanceSb2.toString());
                    });
                }

                /** 将提现历史记录更新为失败 */
                withdrawHistory.setWithdrawStatus(WithdrawStatus.RECEIVE_FAILURE.value());
                withdrawDayHistory.setWithdrawStatus(WithdrawStatus.RECEIVE_FAILURE.value());
                this.updateWithdrawStatus(withdrawHistory, withdrawDayHistory, "银联提现 >> ");

                // The platform's error_message is shown to the caller. If that key is absent, the
                // message ends in "null".
                return ResultModel.commonError("平台返回:" + retMap.get("error_message"));
            }

            /** 提现: 回显以下字段
             *  bank_card_no 银行卡号
             *  withdraw_trade_no 三方订单号
             *  service_withdraw_fee 代付服务费
             *  withdraw_cost_fee 代付手续费
             */
            Map valueMap = JsonUtil.toHashMap(retMap.get("return_value").toString());
            // return_value is itself a JSON string, so it is parsed a second time. Each of the
            // four keys must be present, or toString throws.
            String bankCardNo = valueMap.get("bank_card_no").toString();
            String withdrawTradeNo = valueMap.get("withdraw_trade_no").toString();
            // 代付服务费
            BigDecimal serviceWithdrawFee = new BigDecimal(valueMap.get("service_withdraw_fee").toString()).setScale(5, BigDecimal.ROUND_HALF_UP);
            // 代付手续费
            BigDecimal withdrawCostFee = new BigDecimal(valueMap.get("withdraw_cost_fee").toString()).setScale(5, BigDecimal.ROUND_HALF_UP);
            // 代付服务费 = 代付服务费 + 代付手续费 (保留2位小数)
            BigDecimal withdrawServiceFee = serviceWithdrawFee.add(withdrawCostFee).setScale(2, BigDecimal.ROUND_HALF_UP);

            /** 更新提现记录 */
            withdrawHistory.setBankCardNo(bankCardNo);
            withdrawHistory.setPlatformWithdrawTradeNo(withdrawTradeNo);
            // The platform fees replace the caller's withdrawFee. For example, a service fee of
            // 1.234564 becomes 1.23456 and a cost fee of 0.5 becomes 0.50000. Their sum, 1.73456,
            // rounds to 1.73, so 100.01 gives a paid-out amount of 98.28.
            withdrawHistory.setWithdrawServiceFee(withdrawServiceFee);
            withdrawHistory.setWithdrawCash(totalWithdrawCash.subtract(withdrawServiceFee));
            withdrawHistory.setWithdrawStatus(WithdrawStatus.RECEIVE_SUCCESS.value());

            // The day row is a separate object after the copy, so each new value must be set on it
            // as well, or the two tables would differ.
            withdrawDayHistory.setBankCardNo(bankCardNo);
            withdrawDayHistory.setPlatformWithdrawTradeNo(withdrawTradeNo);
            withdrawDayHistory.setWithdrawServiceFee(withdrawServiceFee);
            withdrawDayHistory.setWithdrawCash(totalWithdrawCash.subtract(withdrawServiceFee));
            withdrawDayHistory.setWithdrawStatus(WithdrawStatus.RECEIVE_SUCCESS.value());

            // If this update fails, the platform has already accepted the withdrawal and the
            // balance has already been debited, yet the caller still gets an error.
            if (!this.updateWithdrawStatus(withdrawHistory, withdrawDayHistory, "银联提现 >> ")) {
                return ResultModel.commonError("小店出错, 更新提现状态失败");
            }
            return ResultModel.success("提现受理成功");
        } catch (Exception e) {
            // The request object is logged with the full stack trace to help match the failure to
            // a merchant.
            logger.error("银联提现 发起提现 出错, from = {}, ex = {}", from.toString(), ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }
    }

    /** 以下: 对提现历史记录表的操作 *****************************************************************************************/
    /**
     *
     * 插入提现历史
     * @param withdrawHistory 提现历史记录
     * @param withdrawDayHistory 提现每日历史记录
     * @return 是否成功
     */
    private Boolean insertUnionWithdrawHistory(FbsMerchantUnionWithdrawHistory withdrawHistory,
                                               FbsMerchantUnionWithdrawDayHistory withdrawDayHistory,
                                               String logPrefix) {
        // insertSelective returns the affected row count, and anything other than exactly one row
        // counts as failure.
        if (merchantUnionWithdrawHistoryMapperExt.insertSelective(withdrawHistory) != 1) {
            logger.info("{}插入银联提现历史表失败 >> withdrawHistory = {}, withdrawDayHistory = {}", logPrefix, JsonUtil.toJsonString(withdrawHistory));
            return false;
        }
        if (merchantUnionWithdrawDayHistoryMapperExt.insertSelective(withdrawDayHistory) != 1) {
            logger.info("{}插入银联提现每日历史表失败 >> withdrawHistory = {}, withdrawDayHistory = {}", logPrefix, JsonUtil.toJsonString(withdrawHistory), JsonUtil.toJsonString(withdrawDayHistory));
            // When the day row cannot be inserted, the main row just written is deleted by
            // merchant id and record id, so neither table keeps half of the pair. The delete's own
            // result is not checked.
            merchantUnionWithdrawHistoryMapperExt.deleteOne(withdrawHistory.getMerchantId(), withdrawHistory.getId());
            return false;
        }
        return true;
    }

    /**
     * 更新提现状态
     * @param withdrawHistory 提现历史记录
     */
    private Boolean updateWithdrawStatus(FbsMerchantUnionWithdrawHistory withdrawHistory, FbsMerchantUnionWithdrawDayHistory withdrawDayHistory, String logPrefix) {

        // The main table row is found by merchant id and record id. The card, trade number, fees,
        // amount and status are all written together, with null for one argument and the current
        // time as the update time.
        Integer updateHis = merchantUnionWithdrawHistoryMapperExt.updateWithdrawStatus(
                withdrawHistory.getMerchantId(), withdrawHistory.getId(), withdrawHistory.getBankCardNo(),
                withdrawHistory.getPlatformWithdrawTradeNo(), withdrawHistory.getWithdrawServiceFee(),
                withdrawHistory.getWithdrawCash(), withdrawHistory.getWithdrawStatus(), null, DateUtil.getNow());

        // Returning early leaves the day row untouched when the main row did not update exactly
        // once.
        if (updateHis != 1) {
            logger.info("{}更新银联提现历史表失败 >> withdrawHistory = {}, withdrawDayHistory = {}", logPrefix, JsonUtil.toJsonString(withdrawHistory), JsonUtil.toJsonString(withdrawDayHistory));
            return false;
        }

        // The day table row is found by createDay and record id, which is why both must match the
        // main record.
        Integer updateDayHis = merchantUnionWithdrawDayHistoryMapperExt.updateWithdrawStatus(
                withdrawDayHistory.getCreateDay(), withdrawDayHistory.getId(), withdrawDayHistory.getBankCardNo(),
                withdrawDayHistory.getPlatformWithdrawTradeNo(), withdrawDayHistory.getWithdrawServiceFee(),
                withdrawDayHistory.getWithdrawCash(), withdrawDayHistory.getWithdrawStatus(), DateUtil.getNow());

        // A failure here leaves the main row already holding the new values, while the method
        // still reports false.
        if (updateDayHis != 1) {
            logger.info("{}更新银联提现日历史表失败 >> withdrawHistory = {}, withdrawDayHistory = {}", logPrefix, JsonUtil.toJsonString(withdrawHistory), JsonUtil.toJsonString(withdrawDayHistory));
            return false;
        }
        return true;
    }
}
