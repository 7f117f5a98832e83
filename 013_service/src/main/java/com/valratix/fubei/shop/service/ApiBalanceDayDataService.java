/*
 * Fills the daily merchant and agency balance tables one page at a time; each page is logged as a
 * thread. getGroupNum and getAgencyGroupNum return the row count for the same mod, remainder and
 * createDay filter that the insert methods pass to their mappers. Each insert method reads one
 * window of rows, fills in computed balances and inserts each row. Errors are logged per row and
 * per page and never thrown, so one bad merchant or agency does not stop the rest. The merchant
 * path also adds to a Redis counter keyed by createDay after each row.
 */
package com.valratix.fubei.shop.service;

import com.valratix.fubei.shop.common.constants.RedisConstant;
import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.common.utils.JsonUtil;
import com.valratix.fubei.shop.dao.FbsAgencyCommissionBalanceCalculationMapperExt;
import com.valratix.fubei.shop.dao.FbsAgencyDayBalanceMapperExt;
import com.valratix.fubei.shop.dao.FbsAgencyMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantBalanceCalculationMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantDayBalanceMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantUnionBalanceCalculationMapperExt;
import com.valratix.fubei.shop.model.FbsAgencyDayBalance;
import com.valratix.fubei.shop.model.FbsMerchantDayBalance;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.core.ValueOperations;
import org.springframework.stereotype.Service;

@Service
public class ApiBalanceDayDataService {

    /**
     * Messages go to the logger named task rather than to one named after this class.
     */
    private static Logger logger = LoggerFactory.getLogger("task");


    @Resource
    private FbsMerchantMapperExt fbsMerchantMapperExt;

    @Resource
    private FbsMerchantDayBalanceMapperExt merchantDayBalanceMapperExt;

    @Resource
    private FbsAgencyMapperExt agencyMapperExt;

    @Resource
    private FbsAgencyDayBalanceMapperExt agencyDayBalanceMapperExt;

    @Resource
    private FbsMerchantBalanceCalculationMapperExt merchantBalanceCalculationMapperExt;

    @Resource
    private FbsAgencyCommissionBalanceCalculationMapperExt  agencyCommissionBalanceCalculationMapperExt;

    @Resource
    private FbsMerchantUnionBalanceCalculationMapperExt merchantUnionBalanceCalculationMapperExt;

    @Resource
    private ApiBalanceService balanceService;

    @Resource
    private ApiAgencyService agencyService;

    /**
     * Used only for the per-day merchant counter that insertMerchantBalance increments.
     */
    @Resource(name = "stringRedisTemplate")
    private ValueOperations<String, Object> valueOpsCache;


    /**
     * Returns the mapper's count for the filter, or null when the query throws, so callers must
     * handle null before using it to size pages.
     */
    public Integer getGroupNum(Integer mod,Integer remainder,Integer createDay){
        try {
            return fbsMerchantMapperExt.countGroup(mod, remainder, createDay);
        }catch (Exception e){
            logger.error("定时任务 >> 统计商户日余额 >> 统计数据数 出错, ex = {}", ExceptionUtils.getStackTrace(e));
        }
        return null;
    }

    /**
     * 统计生成商户日余额数据
     */
    public void insertMerchantBalance(Integer createDay,Integer page,Integer pageSize,Integer mod,Integer remainder){
        logger.info("定时任务 >> 统计商户日余额 >> 线程"+page+"开始");
        int total = 0;
        try{
            // 查询商户信息
            List<FbsMerchantDayBalance> merchantBalances = fbsMerchantMapperExt.selectList(mod,remainder, (page - 1) * pageSize, pageSize,createDay);
            if(merchantBalances == null || merchantBalances.isEmpty()){
                logger.info("定时任务 >> 统计商户日余额 >> 线程"+page+" >> 无商户信息 >> 结束");
                return;
            }
            // One timestamp is taken before the loop, so every row from this page gets the same
            // create time.
            Long nowTime = DateUtil.getNow();
            // 统计日期
            int calTime = DateUtil.getYesterdayDate();
            // staTime is derived from calTime (yesterday) by the same helper, and the pair is
            // passed to the union balance sum below.
            int staTime = DateUtil.getYesterdayDate(calTime);

            for(FbsMerchantDayBalance merchantDayBalance:merchantBalances){
                // Each merchant is handled in its own try, so a failure skips only that merchant
                // and the rest of the page still runs.
                try {
                    // 累计交易余额
                    BigDecimal balance = balanceService.sumMerchantYeseterdayBalance(merchantDayBalance.getMerchantId());
                    // A null sum is stored as zero, so the inserted row always has a balance.
                    balance = balance == null?BigDecimal.ZERO:balance;
                    // 累计分润余额
                    BigDecimal unionBalance = balanceService.sumMerchantUnionBalance(merchantDayBalance.getMerchantId(),calTime,staTime);
                    unionBalance = unionBalance == null?BigDecimal.ZERO:unionBalance;

                    merchantDayBalance.setBalance(balance);
                    merchantDayBalance.setUnionBalance(unionBalance);
                    merchantDayBalance.setCreateTime(nowTime);
                    if (merchantDayBalanceMapperExt.insertSelective(merchantDayBalance) != 1){
                        logger.info("定时任务 >> 统计商户日余额 >> 线程"+page+" >> 插入商户日余额失败, merchantDayBalance = {}", JsonUtil.toJsonString(merchantDayBalance));
                    }
                    // Per-merchant detail is logged only for the first page.
                    if(page == 1){
                        logger.info("merchantBalance create end, merchantId={},balance={},unionBalance={}",merchantDayBalance.getMerchantId(),balance,unionBalance);
                    }
                    // total and the Redis counter advance once for each merchant that reaches this
                    // point, even when insertSelective returned something other than 1.
                    total++;
                    // The Redis increment is atomic on the server, so calls for different pages of
                    // the same createDay all add to one shared count, even when they run at once.
                    valueOpsCache.increment(RedisConstant.KFSHOP_DAY_BALANCE_PRIFIX+createDay, 1L); // 增值
                } catch (Exception e) {
                    logger.error("定时任务 >> 统计商户日余额 >> 线程"+page+" >> 商户{}出错, ex = {}", merchantDayBalance.getMerchantId(), ExceptionUtils.getStackTrace(e));
                }
            }
        }catch (Exception e){
            logger.error("定时任务 >> 统计商户日余额 >> 线程"+page+"出错, ex = {}", ExceptionUtils.getStackTrace(e));
        }
        logger.info("定时任务 >> 统计商户日余额 >> 线程{}结束, insertNum={}",page,total);
    }


    /**
     * Works like getGroupNum for agencies: it returns the count, or null if the query fails.
     */
    public Integer getAgencyGroupNum(Integer mod,Integer remainder,Integer createDay){
        try {
            return agencyMapperExt.countGroup(mod, remainder,createDay);
        }catch (Exception e){
            logger.error("定时任务 >> 统计代理商日余额 >> 统计数据数 出错, ex = {}", ExceptionUtils.getStackTrace(e));
        }
        return null;
    }

    /**
     * 定时任务 统计代理商日余额
     */
    public void insertAgencyDayCommissionBalance(Integer createDay,Integer page,Integer pageSize,Integer mod,Integer remainder){
        logger.info("定时任务 >> 统计代理商日佣金余额 >> 线程"+page+"开始");
        // Computed once per call from the current local date: two days back, as a yyyyMMdd
        // integer, passed with createDay to the commission lookup.
        String yyyyMMdd = new DateTime().minusDays(2).toString("yyyyMMdd");
        int theDaybeforeYesterDay = Integer.parseInt(yyyyMMdd);
        try{
            // 查询代理商信息
            List<FbsAgencyDayBalance> agencyDayBalances = agencyMapperExt.selectList(mod, remainder,(page - 1) * pageSize, pageSize, createDay);
            if(agencyDayBalances == null || agencyDayBalances.isEmpty()){
                logger.info("定时任务 >> 统计代理商日佣金余额 >> 无代理商信息 >> 结束");
                return;
            }
            Long nowTime = DateUtil.getNow();

            for(FbsAgencyDayBalance agencyDayBalance:agencyDayBalances){
                try {
                    // 查询佣金余额
                    BigDecimal commissionBalance = agencyService.getAgencyBlance(agencyDayBalance.getAgencyId(),createDay,theDaybeforeYesterDay);
                    commissionBalance = commissionBalance == null?BigDecimal.ZERO:commissionBalance;

                    agencyDayBalance.setCommissionBalance(commissionBalance);
                    agencyDayBalance.setCreateTime(nowTime);
                    // An insert that does not report exactly one row is logged with the full
                    // record, and the loop moves on.
                    if (agencyDayBalanceMapperExt.insertSelective(agencyDayBalance) != 1){
                        logger.info("定时任务 >> 统计代理商日佣金余额 >> 线程"+page+" >> 插入代理商日佣金余额失败, agencyDayBalance = {}", JsonUtil.toJsonString(agencyDayBalance));
                    }
                } catch (Exception e) {
                    logger.error("定时任务 >> 统计代理商日佣金余额 >> 线程"+page+" >> 代理商{}出错, ex = {}", agencyDayBalance.getAgencyId(), ExceptionUtils.getStackTrace(e));
                }
            }
        }catch (Exception e){
            logger.error("定时任务 >> 统计代理商日佣金余额 >> 线程"+page+"出错, ex = {}", ExceptionUtils.getStackTrace(e));
        }
        logger.info("定时任务 >> 统计代理商日佣金余额 >> 线程"+page+"结束");
    }
}
