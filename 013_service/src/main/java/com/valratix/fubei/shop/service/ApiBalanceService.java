/*
 * Records merchant balance movements and agency commission movements as rows in calculation
 * tables, and works out a merchant's running balance from a stored day balance plus the net of one
 * day's calculation rows. Each writer builds a row with a fresh data id and status 1, and takes
 * its source id, time and day from whichever source argument is non-null. The create day is parsed
 * from the first eight characters of that id. Writers insert the row and return success or
 * updateBalanceError through ResultModel; they catch every exception and log it. The sum methods
 * have no try block, so mapper exceptions reach their callers, and they treat any missing stored
 * value as zero.
 */
package com.valratix.fubei.shop.service;

import com.valratix.fubei.shop.common.enums.AgencySourceType;
import com.valratix.fubei.shop.common.enums.MerchantSourceType;
import com.valratix.fubei.shop.common.fbshop.FbShopUtil;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.BigDecimalUtil;
import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.dao.FbsAgencyCommissionBalanceCalculationMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantBalanceCalculationMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantDayBalanceMapperExt;
import com.valratix.fubei.shop.model.FbsAgencyCommissionBalanceCalculation;
import com.valratix.fubei.shop.model.FbsAgencyWithdrawDayHistory;
import com.valratix.fubei.shop.model.FbsDayOrder;
import com.valratix.fubei.shop.model.FbsMerchantBalanceCalculation;
import com.valratix.fubei.shop.model.FbsMerchantWithdrawDayHistory;
import com.valratix.fubei.shop.model.FbsUnionEasypayOrder;

import java.math.BigDecimal;

import javax.annotation.Resource;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ApiBalanceService {

    private static final Logger logger = LoggerFactory.getLogger(ApiBalanceService.class);

    @Resource
    private FbsMerchantBalanceCalculationMapperExt merchantBalanceCalculationMapperExt;

    @Resource
    private FbsAgencyCommissionBalanceCalculationMapperExt agencyCommissionBalanceCalculationMapperExt;

    @Resource
    private FbsMerchantDayBalanceMapperExt merchantDayBalanceMapperExt;

    /**
     * Returns true only when the delete affected at least one row; zero rows and any exception
     * both give false, so a caller cannot tell an unknown id from a database failure.
     */
    public Boolean deleteMerchantBalance(String id) {


        try {
            int count = merchantBalanceCalculationMapperExt.deleteByPrimaryKey(id);
            return count > 0 ? true : false;
        } catch (Exception e) {

            return Boolean.FALSE;
        }
    }

    /**
     * Inserts a seed row whose source id is the merchant id itself, with source time and day
     * supplied by the caller rather than read from an order or withdrawal. On success the result
     * carries the new row id. An insert count other than one, or any exception (including a null
     * merchantSourceType), gives updateBalanceError.
     */
    public ResultModel<String> initializeMerchantBalance(MerchantSourceType merchantSourceType, String merchantId, BigDecimal money, Long sourceTime, Integer sourceDay, String logMsg) {

        try {
            FbsMerchantBalanceCalculation balanceCalculation = new FbsMerchantBalanceCalculation();

            String id = FbShopUtil.createDataId();
            Long nowTime = DateUtil.getNow();
            balanceCalculation.setId(id);
            balanceCalculation.setMerchantId(merchantId);
            balanceCalculation.setSourceId(merchantId);
            balanceCalculation.setSourceTime(sourceTime);
            balanceCalculation.setSourceDay(sourceDay);
            balanceCalculation.setSourceType(merchantSourceType.value());
            balanceCalculation.setCalculationMoney(money);
            balanceCalculation.setCreateTime(nowTime);
            // The create day comes from the generated id, not from nowTime. If the id's first
            // eight characters are not digits, Integer.valueOf throws, the insert is skipped and
            // the catch returns updateBalanceError.
            balanceCalculation.setCreateDay(Integer.valueOf(id.substring(0, 8)));
            balanceCalculation.setStatus(1);

            int count = merchantBalanceCalculationMapperExt.insertSelective(balanceCalculation);
            if (count != 1) {
                logger.info(logMsg + "初始化商户余额计算表 >> 失败, merchantId = {}, money = {}", merchantId, money);
                return ResultModel.updateBalanceError();
            }
            return ResultModel.success(id);
        } catch (Exception e) {
            logger.error(logMsg + "初始化商户余额计算表 >> 报错, merchantId = {}, money = {}, ex = {}", merchantId, money, ExceptionUtils.getStackTrace(e));
            return ResultModel.updateBalanceError();
        }
    }

    /**
     * Unlike initializeMerchantBalance, the source fields come from dayOrder or
     * withdrawDayHistory, and success carries the text "成功" instead of the new id. If both source
     * arguments are null, the row is still inserted with no source id, time or day.
     */
    public ResultModel insertMerchantBalance(MerchantSourceType merchantSourceType, String merchantId, BigDecimal money, FbsDayOrder dayOrder, FbsMerchantWithdrawDayHistory withdrawDayHistory, String logMsg) {

        try {
            FbsMerchantBalanceCalculation balanceCalculation = new FbsMerchantBalanceCalculation();

            String id = FbShopUtil.createDataId();
            Long nowTime = DateUtil.getNow();
            balanceCalculation.setId(id);
            balanceCalculation.setMerchantId(merchantId);
            if (dayOrder != null) {
                balanceCalculation.setSourceId(dayOrder.getOrderSn());
                balanceCalculation.setSourceTime(dayOrder.getVerifyTime());
                // The verify time in millis is formatted with the pattern yyyyMMdd and parsed back
                // as an integer, so the source day is an eight-digit number derived from the same
                // instant stored as source time.
                balanceCalculation.setSourceDay(Integer.valueOf(DateUtil.getStringByMillis(dayOrder.getVerifyTime(), "yyyyMMdd")));
            }
            // This block runs after the dayOrder block, so when both arguments are non-null the
            // withdrawal's id, time and day overwrite the order's values.
            if (withdrawDayHistory != null) {
                balanceCalculation.setSourceId(withdrawDayHistory.getId());
                balanceCalculation.setSourceTime(withdrawDayHistory.getCreateTime());
                balanceCalculation.setSourceDay(withdrawDayHistory.getCreateDay());
            }
            balanceCalculation.setSourceType(merchantSourceType.value());
            balanceCalculation.setCalculationMoney(money);
            balanceCalculation.setCreateTime(nowTime);
            balanceCalculation.setCreateDay(Integer.valueOf(id.substring(0, 8)));
            balanceCalculation.setStatus(1);

            int count = merchantBalanceCalculationMapperExt.insertSelective(balanceCalculation);
            if (count != 1) {
                // Each non-null source argument gets its own log line. When both are null, the
                // error is returned without any log.
                if (dayOrder != null) {

                    logger.info(logMsg + "插入商户余额计算表 >> 失败, orderSn = {}, merchantId = {}, money = {}", dayOrder.getOrderSn(), merchantId, money);

                }
                if (withdrawDayHistory != null) {

                    logger.info(logMsg + "插入商户余额计算表 >> 失败, withdrawId = {}, merchantId = {}, money = {}", withdrawDayHistory.getId(), merchantId, money);

                }
                return ResultModel.updateBalanceError();
            }
            return ResultModel.success("成功");
        } catch (Exception e) {
            if (dayOrder != null) {

                logger.error(logMsg + "插入商户余额计算表 >> 报错, orderSn = {}, merchantId = {}, money = {}, ex = {}", dayOrder.getOrderSn(), merchantId, money, ExceptionUtils.getStackTrace(e));

            }
            if (withdrawDayHistory != null) {

                logger.error(logMsg + "插入商户余额计算表 >> 报错, withdrawId = {}, merchantId = {}, money = {}, ex = {}", withdrawDayHistory.getId(), merchantId, money, ExceptionUtils.getStackTrace(e));

            }

            return ResultModel.updateBalanceError();
        }
    }

    /**
     * Agency counterpart of initializeMerchantBalance: it writes to the commission calculation
     * table with the agency id as source id and caller-supplied source time and day. On success it
     * returns the new row id; a failed insert or any exception gives updateBalanceError.
     */
    public ResultModel<String> initializeAgencyCommissionBalance(AgencySourceType agencySourceType, String agencyId, BigDecimal money, Long sourceTime, Integer sourceDay, String logMsg) {

        try {
            FbsAgencyCommissionBalanceCalculation commissionBalanceCalculation = new FbsAgencyCommissionBalanceCalculation();
            String id = FbShopUtil.createDataId();
            Long nowTime = DateUtil.getNow();
            commissionBalanceCalculation.setId(id);
            commissionBalanceCalculation.setAgencyId(agencyId);
            commissionBalanceCalculation.setSourceId(agencyId);
            commissionBalanceCalculation.setSourceTime(sourceTime);
            commissionBalanceCalculation.setSourceDay(sourceDay);
            commissionBalanceCalculation.setSourceType(agencySourceType.value());
            commissionBalanceCalculation.setCalculationMoney(money);
            commissionBalanceCalculation.setCreateTime(nowTime);
            commissionBalanceCalculation.setCreateDay(Integer.valueOf(id.substring(0, 8)));
            commissionBalanceCalculation.setStatus(1);

            int count = agencyCommissionBalanceCalculationMapperExt.insertSelective(commissionBalanceCalculation);
            if (count != 1) {

                logger.info(logMsg + "初始化代理商佣金余额计算表 >> 失败, agencyId = {}, money = {}", agencyId, money);

                return ResultModel.updateBalanceError();
            }
            return ResultModel.success(id);
        } catch (Exception e) {

            logger.error(logMsg + "初始化代理商佣金余额计算表 >> 报错, agencyId = {}, money = {}, ex = {}", agencyId, money, ExceptionUtils.getStackTrace(e));

            return ResultModel.updateBalanceError();
        }
    }

    /**
     * Overload for easypay orders: it passes null for the day order and the withdrawal, so only
     * the easypay order supplies the source fields.
     */
    public ResultModel insertAgencyCommissionBalance(AgencySourceType agencySourceType, String agencyId, BigDecimal commissionMoney, FbsUnionEasypayOrder easypayOrder, String logMsg) {
        return insertAgencyCommissionBalanceBasic(agencySourceType, agencyId, commissionMoney, null, null, easypayOrder, logMsg);
    }

    /**
     * Overload for day orders and withdrawals: it passes null for the easypay order.
     */
    public ResultModel insertAgencyCommissionBalance(AgencySourceType agencySourceType, String agencyId, BigDecimal commissionMoney, FbsDayOrder dayOrder, FbsAgencyWithdrawDayHistory withdrawDayHistory, String logMsg) {
        return insertAgencyCommissionBalanceBasic(agencySourceType, agencyId, commissionMoney, dayOrder, withdrawDayHistory, null, logMsg);
    }

    /**
     * Applies the source arguments in a fixed order (day order, then withdrawal, then easypay
     * order), so a later non-null argument overwrites the source fields set by an earlier one. A
     * day order's source day is derived from its verify time, while the withdrawal and easypay
     * source days are copied as stored. Unlike the merchant insert, this method also logs success,
     * and it passes logMsg as the first placeholder argument instead of concatenating it into the
     * pattern.
     */
    private ResultModel insertAgencyCommissionBalanceBasic(AgencySourceType agencySourceType, String agencyId, BigDecimal commissionMoney, FbsDayOrder dayOrder, FbsAgencyWithdrawDayHistory withdrawDayHistory, FbsUnionEasypayOrder easypayOrder, String logMsg) {

        try {
            FbsAgencyCommissionBalanceCalculation commissionBalanceCalculation = new FbsAgencyCommissionBalanceCalculation();

            String id = FbShopUtil.createDataId();
            commissionBalanceCalculation.setId(id);
            commissionBalanceCalculation.setAgencyId(agencyId);
            commissionBalanceCalculation.setSourceType(agencySourceType.value());
            commissionBalanceCalculation.setCalculationMoney(commissionMoney);
            if (dayOrder != null) {
                commissionBalanceCalculation.setSourceId(dayOrder.getOrderSn());
                commissionBalanceCalculation.setSourceTime(dayOrder.getVerifyTime());
                commissionBalanceCalculation.setSourceDay(Integer.valueOf(DateUtil.getStringByMillis(dayOrder.getVerifyTime(), "yyyyMMdd")));
            }
            if (withdrawDayHistory != null) {
                commissionBalanceCalculation.setSourceId(withdrawDayHistory.getId());
                commissionBalanceCalculation.setSourceTime(withdrawDayHistory.getCreateTime());
                commissionBalanceCalculation.setSourceDay(withdrawDayHistory.getCreateDay());
            }
            // An easypay order uses its create time and create day as the source, not a verify
            // time.
            if (easypayOrder != null) {
                commissionBalanceCalculation.setSourceId(easypayOrder.getOrderSn());
                commissionBalanceCalculation.setSourceTime(easypayOrder.getCreateTime());
                commissionBalanceCalculation.setSourceDay(easypayOrder.getCreateDay());
            }
            commissionBalanceCalculation.setCreateTime(DateUtil.getNow());
            commissionBalanceCalculation.setCreateDay(Integer.valueOf(id.substring(0, 8)));
            commissionBalanceCalculation.setStatus(1);

            int count = agencyCommissionBalanceCalculationMapperExt.insertSelective(commissionBalanceCalculation);
            if (count != 1) {
                if (dayOrder != null) {

                    logger.info("{}插入代理商佣金余额计算表 >> 失败, orderSn = {}, agencyId = {}, commissionMoney = {}", logMsg, dayOrder.getOrderSn(), agencyId, commissionMoney);

                }
                if (withdrawDayHistory != null) {

                    logger.info("{}插入代理商佣金余额计算表 >> 失败, withdrawId = {}, agencyId = {}, commissionMoney = {}", logMsg, withdrawDayHistory.getId(), agencyId, commissionMoney);

                }
                if (easypayOrder != null) {

                    logger.info("{}插入代理商佣金余额计算表 >> 失败, orderSn = {}, agencyId = {}, commissionMoney = {}", logMsg, easypayOrder.getOrderSn(), agencyId, commissionMoney);

                }

                return ResultModel.updateBalanceError();
            }
            // A success line is logged for each non-null source. With all three source arguments
            // null, the row is still inserted but nothing is logged.
            if (dayOrder != null) {

                logger.info("{}插入代理商佣金余额计算表 >> 成功, orderSn = {}, agencyId = {}, commissionMoney = {}", logMsg, dayOrder.getOrderSn(), agencyId, commissionMoney);

            }
            if (withdrawDayHistory != null) {

                logger.info("{}插入代理商佣金余额计算表 >> 成功, withdrawId = {}, agencyId = {}, commissionMoney = {}", logMsg, withdrawDayHistory.getId(), agencyId, commissionMoney);

            }
            if (easypayOrder != null) {

                logger.info("{}插入代理商佣金余额计算表 >> 成功, orderSn = {}, agencyId = {}, commissionMoney = {}", logMsg, easypayOrder.getOrderSn(), agencyId, commissionMoney);

            }
            return ResultModel.success("成功");
        } catch (Exception e) {
            if (dayOrder != null) {

                logger.error("{}插入代理商佣金余额计算表 >> 报错, orderSn = {}, agencyId = {}, commissionMoney = {}, ex = {}", logMsg, dayOrder.getOrderSn(), agencyId, commissionMoney, ExceptionUtils.getStackTrace(e));

            }
            if (withdrawDayHistory != null) {

                logger.error("{}插入代理商佣金余额计算表 >> 报错, withdrawId = {}, agencyId = {}, money = {}, ex = {}", logMsg, withdrawDayHistory.getId(), agencyId, commissionMoney, ExceptionUtils.getStackTrace(e));

            }
            if (easypayOrder != null) {

                logger.error("{}插入代理商佣金余额计算表 >> 报错, orderSn = {}, agencyId = {}, commissionMoney = {}, ex = {}", logMsg, easypayOrder.getOrderSn(), agencyId, commissionMoney, ExceptionUtils.getStackTrace(e));

            }

            return ResultModel.updateBalanceError();
        }
    }

    /**
     * Balance as of now: the stored day balance for yesterday plus the signed sum of today's
     * calculation rows, with either missing value counted as zero. Example: a stored value of
     * 100.00 and today's rows summing to -30.00 give 70.00. The zero that totalBalance starts with
     * is always overwritten.
     */
    public BigDecimal sumMerchantBalance(String merchantId) {
        int today = DateUtil.getNowDate();
        int yesterday = DateUtil.getYesterdayDate();
        BigDecimal totalBalance = new BigDecimal(0);
        // 查询昨日余额
        BigDecimal yesterdayBalance = merchantDayBalanceMapperExt.queryMerchantDayBalance(merchantId, yesterday);
        if (yesterdayBalance == null) {
            yesterdayBalance = BigDecimal.ZERO;
        }

        // 查询今日余额加减法
        BigDecimal todayBalance = merchantBalanceCalculationMapperExt.sumCurrentDayBalance(merchantId, today);
        if (todayBalance == null) {
            todayBalance = BigDecimal.ZERO;
        }

        totalBalance = BigDecimalUtil.add(yesterdayBalance, todayBalance);

        logger.info("sumMerchantBalance executed, yesterdayBalance={}, todayBalance={}, totalBalance={}, day={}",
                yesterdayBalance, todayBalance, totalBalance, today);

        return totalBalance;
    }

    /**
     * Same calculation shifted back one day, giving the balance as of the end of yesterday.
     * Example: a stored balance of 200.00 for the day before yesterday plus 15.50 of net movements
     * yesterday gives 215.50. The today variable only feeds the log line.
     */
    public BigDecimal sumMerchantYeseterdayBalance(String merchantId) {
        int today = DateUtil.getNowDate();
        int yesterday = DateUtil.getYesterdayDate();
        BigDecimal totalBalance = new BigDecimal(0);

        // The day before yesterday is computed with Joda DateTime in the yyyyMMdd pattern, while
        // today and yesterday come from DateUtil.
        int beforeYesterday = Integer.valueOf(DateTime.now().plusDays(-2).toString("yyyyMMdd"));
        // 查询前天余额
        BigDecimal beforeYesterdayBalance = merchantDayBalanceMapperExt.queryMerchantDayBalance(merchantId, beforeYesterday);
        if (beforeYesterdayBalance == null) {
            beforeYesterdayBalance = BigDecimal.ZERO;
        }

        // 查询昨天余额加减法
        BigDecimal yesterdayBalance = merchantBalanceCalculationMapperExt.sumCurrentDayBalance(merchantId, yesterday);
        if (yesterdayBalance == null) {
            yesterdayBalance = BigDecimal.ZERO;
        }

        totalBalance = BigDecimalUtil.add(beforeYesterdayBalance, yesterdayBalance);

        logger.info("sumMerchantYeseterdayBalance executed, beforeYesterdayBalance={}, yesterdayBalance={}, totalBalance={}, day={}",
                beforeYesterdayBalance, yesterdayBalance, totalBalance, today);

        return totalBalance;
    }

    /**
     * The caller picks both days: staTime selects the stored union day balance and calTime selects
     * the day whose union calculation rows are summed. Each missing value counts as zero. The day
     * written to the log is the current date, not calTime.
     */
    public BigDecimal sumMerchantUnionBalance(String merchantId, int calTime, int staTime) {
        // 昨日余额总额
        BigDecimal yesterdayBalance = merchantDayBalanceMapperExt.queryMerchantDayUnionBalance(merchantId, staTime);
        if (yesterdayBalance == null) {
            yesterdayBalance = BigDecimal.ZERO;
        }
        // 当日余额相加减
        BigDecimal todayBalance = merchantBalanceCalculationMapperExt.sumCurrentDayUnionBalance(merchantId, calTime);
        if (todayBalance == null) {
            todayBalance = BigDecimal.ZERO;
        }
        BigDecimal totalBalance = BigDecimalUtil.add(yesterdayBalance, todayBalance);
        logger.info("sumMerchantUnionBalance executed, yesterdayUnionBalance={}, todayUnionBalance={}, totalBalance={}, day={}",
                yesterdayBalance, todayBalance, totalBalance, DateUtil.getNowDate());
        return totalBalance;
    }

}
