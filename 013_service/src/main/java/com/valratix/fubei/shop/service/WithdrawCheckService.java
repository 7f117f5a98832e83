/*
 * Checks one withdrawal against a payment company's daily withdrawal limit. The request is added
 * to everything already withdrawn through that company today, read from the withdrawal day
 * history, and the sum is compared with the limit.
 */
package com.valratix.fubei.shop.service;

import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.BigDecimalUtil;
import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.dao.FbsMerchantWithdrawDayHistoryMapperExt;

import java.math.BigDecimal;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class WithdrawCheckService {

    private static final Logger logger = LoggerFactory.getLogger(WithdrawCheckService.class);

    @Resource
    private FbsMerchantWithdrawDayHistoryMapperExt fbsMerchantWithdrawDayHistoryMapperExt;

    /**
     * 校验支付公司当日提现限额
     */
    public ResultModel<String> checkPayCompanyLimit(BigDecimal withdrawCash, BigDecimal dayLimitWithdraw, String payCompanyId, String merchantId, String source) throws Exception {
        logger.info("提现金额校验 >> checkPayCompanyLimit start >> merchantId = {}, payCompanyId = {}, withdrawCash={}, dayLimitWithdraw={}, source={} ",
                merchantId, payCompanyId, withdrawCash, dayLimitWithdraw, source);
        //支付公司没有设置限额 不做校验
        if (dayLimitWithdraw == null || dayLimitWithdraw.compareTo(BigDecimal.ZERO) <= 0) {
            return ResultModel.success("该支付公司 没有设置限额  直接返回true");
        }

        // The total is summed per company and day across all merchants. merchantId and source only
        // appear in the logs. A null total, meaning no withdrawals today, is treated as zero.
        BigDecimal totalWithdrawCash = fbsMerchantWithdrawDayHistoryMapperExt.getTotalWithdrawCashByCompanyIdAndCreateDay(DateUtil.getNowDate(), payCompanyId);
        if (totalWithdrawCash == null) {
            totalWithdrawCash = BigDecimal.ZERO;
        }
        BigDecimal total = BigDecimalUtil.add(withdrawCash, totalWithdrawCash);
        // Reaching the limit exactly also fails. Example: limit 1000, 900 already withdrawn and a
        // request of 100 gives 1000 >= 1000, so the request is rejected; a request of 99.99
        // passes.
        if (total.compareTo(dayLimitWithdraw) >= 0) { //当日已提现金额+本次提现金额达到限额，返回失败
            logger.info("提现金额校验 >> 校验失败 >> merchantId = {}, payCompanyId = {}, withdrawCash={}, dayLimitWithdraw={}, total={}, source={} ",
                    merchantId, payCompanyId, withdrawCash, dayLimitWithdraw, total, source);
            return ResultModel.commonError("平台方T0余额不足，请稍后重试。（最晚T1可提现）");
        }
        return ResultModel.success("提现 支付公司限额验证成功");
    }
}
