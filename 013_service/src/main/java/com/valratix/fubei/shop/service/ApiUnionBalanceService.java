/*
 * Inserts and deletes rows in the merchant union balance calculation table. Both insert methods
 * build a record the same way: a new data id, the current time, a create day taken from the first
 * eight characters of the id, and status 1, written with insertSelective. They differ in where the
 * source fields come from. Initialization uses the merchant itself as the source, while the
 * regular insert takes them from a day order or a union withdraw history. Any row count other than
 * one, or any exception, is logged with the caller's logMsg prefix and returned as
 * updateBalanceError.
 */
package com.valratix.fubei.shop.service;

import com.valratix.fubei.shop.common.enums.MerchantSourceType;
import com.valratix.fubei.shop.common.fbshop.FbShopUtil;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.dao.FbsMerchantUnionBalanceCalculationMapperExt;
import com.valratix.fubei.shop.model.FbsDayOrder;
import com.valratix.fubei.shop.model.FbsMerchantUnionBalanceCalculation;
import com.valratix.fubei.shop.model.FbsMerchantUnionWithdrawDayHistory;

import java.math.BigDecimal;

import javax.annotation.Resource;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ApiUnionBalanceService {
    private static final Logger logger = LoggerFactory.getLogger(ApiUnionBalanceService.class);
    @Resource
    private FbsMerchantUnionBalanceCalculationMapperExt merchantUnionBalanceCalculationMapperExt;

    /**
     * Returns true only when at least one row was deleted. Exceptions are swallowed without
     * logging and return false, so callers cannot tell a missing id from a failure.
     */
    public Boolean deleteMerchantUnionBalance(String id) {
        try {
            int i = this.merchantUnionBalanceCalculationMapperExt.deleteByPrimaryKey(id);
            return i > 0;
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }

    /**
     * Returns the new row's id as the result data, unlike insertMerchantUnionBalance, which
     * returns only "成功". This lets the caller refer to the row later, for example through
     * deleteMerchantUnionBalance.
     */
    public ResultModel<String> initializeMerchantUnionBalance(MerchantSourceType merchantSourceType, String merchantId, BigDecimal money, Long sourceTime, Integer sourceDay, String logMsg) {
        try {
            FbsMerchantUnionBalanceCalculation balanceCalculation = new FbsMerchantUnionBalanceCalculation();
            String id = FbShopUtil.createDataId();
            Long nowTime = DateUtil.getNow();
            balanceCalculation.setId(id);
            balanceCalculation.setMerchantId(merchantId);
            // For an initial balance the source id is the merchant id itself, while the source
            // time and day come from the arguments.
            balanceCalculation.setSourceId(merchantId);
            balanceCalculation.setSourceTime(sourceTime);
            balanceCalculation.setSourceDay(sourceDay);
            // A null source type throws here, and the catch turns that into updateBalanceError.
            balanceCalculation.setSourceType(merchantSourceType.value());
            balanceCalculation.setCalculationMoney(money);
            balanceCalculation.setCreateTime(nowTime);
            // Integer.valueOf needs the id's first eight characters to be digits. Anything else
            // throws NumberFormatException and ends in updateBalanceError.
            balanceCalculation.setCreateDay(Integer.valueOf(id.substring(0, 8)));
            balanceCalculation.setStatus(1);
            int i = this.merchantUnionBalanceCalculationMapperExt.insertSelective(balanceCalculation);
            // Only exactly one inserted row counts as success; zero is logged at info level, not
            // error.
            if (i != 1) {
                logger.info(logMsg + "初始化商户银联余额计算表 >> 失败, merchantId = {}, money = {}", merchantId, money);
                return ResultModel.updateBalanceError();
            } else {
                return ResultModel.success(id);
            }
        } catch (Exception e) {
            logger.error(logMsg + "初始化商户银联余额计算表 >> 报错, merchantId = {}, money = {}, ex = {}", new Object[]{merchantId, money, ExceptionUtils.getStackTrace(e)});
            return ResultModel.updateBalanceError();
        }
    }

    public ResultModel insertMerchantUnionBalance(MerchantSourceType merchantSourceType, String merchantId, BigDecimal money, FbsDayOrder dayOrder, FbsMerchantUnionWithdrawDayHistory unionWithdrawDayHistory, String logMsg) {
        try {
            FbsMerchantUnionBalanceCalculation balanceCalculation = new FbsMerchantUnionBalanceCalculation();
            String id = FbShopUtil.createDataId();
            Long nowTime = DateUtil.getNow();
            balanceCalculation.setId(id);
            balanceCalculation.setMerchantId(merchantId);
            // If both sources are given, the withdraw history block runs second and overwrites
            // these fields. If neither is given, the source id, time and day stay unset.
            if (dayOrder != null) {
                balanceCalculation.setSourceId(dayOrder.getOrderSn());
                balanceCalculation.setSourceTime(dayOrder.getCreateTime());
                balanceCalculation.setSourceDay(dayOrder.getCreateDay());
            }

            if (unionWithdrawDayHistory != null) {
                balanceCalculation.setSourceId(unionWithdrawDayHistory.getId());
                balanceCalculation.setSourceTime(unionWithdrawDayHistory.getCreateTime());
                balanceCalculation.setSourceDay(unionWithdrawDayHistory.getCreateDay());
            }

            // The source type is set from the enum regardless of which source object, if any,
            // supplied the other source fields.
            balanceCalculation.setSourceType(merchantSourceType.value());
            balanceCalculation.setCalculationMoney(money);
            balanceCalculation.setCreateTime(nowTime);
            balanceCalculation.setCreateDay(Integer.valueOf(id.substring(0, 8)));
            balanceCalculation.setStatus(1);
            int i = this.merchantUnionBalanceCalculationMapperExt.insertSelective(balanceCalculation);
            if (i != 1) {
                // Logs one line per source object supplied, so a call with neither writes no log
                // on failure.
                if (dayOrder != null) {
                    logger.info(logMsg + "插入商户银联余额计算表 >> 失败, orderSn = {}, merchantId = {}, money = {}", new Object[]{dayOrder.getOrderSn(), merchantId, money});
                }

                if (unionWithdrawDayHistory != null) {
                    logger.info(logMsg + "插入商户银联余额计算表 >> 失败, withdrawId = {}, merchantId = {}, money = {}", new Object[]{unionWithdrawDayHistory.getId(), merchantId, money});
                }

                return ResultModel.updateBalanceError();
            } else {
                // Unlike initializeMerchantUnionBalance, this returns a fixed "成功" instead of the
                // new id.
                return ResultModel.success("成功");
            }
        } catch (Exception e) {
            // The stack trace is logged only when a source object is present; a call with neither
            // source fails silently apart from the returned error.
            if (dayOrder != null) {
                logger.error(logMsg + "插入商户银联余额计算表 >> 报错, orderSn = {}, merchantId = {}, money = {}, ex = {}", new Object[]{dayOrder.getOrderSn(), merchantId, money, ExceptionUtils.getStackTrace(e)});
            }

            if (unionWithdrawDayHistory != null) {
                logger.error(logMsg + "插入商户银联余额计算表 >> 报错, withdrawId = {}, merchantId = {}, money = {}, ex = {}", new Object[]{unionWithdrawDayHistory.getId(), merchantId, money, ExceptionUtils.getStackTrace(e)});
            }

            return ResultModel.updateBalanceError();
        }
    }
}
