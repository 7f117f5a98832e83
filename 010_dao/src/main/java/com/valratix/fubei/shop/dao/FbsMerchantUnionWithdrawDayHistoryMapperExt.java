package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMerchantUnionWithdrawDayHistoryExt;
import com.valratix.fubei.shop.model.from.WithdrawListFrom;
import com.valratix.fubei.shop.model.result.UnionWithdrawCheckResult;
import com.valratix.fubei.shop.model.result.WithdrawListResult;
import com.github.pagehelper.Page;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 银联提现轮询表
 */
public interface FbsMerchantUnionWithdrawDayHistoryMapperExt extends FbsMerchantUnionWithdrawDayHistoryMapper {

    /**
     * 根据提现日期获取提现轮询
     *
     * @param createDay 提现日期
     * @return List<FbsMerchantUnionWithdrawDayHistoryExt>
     */
    List<FbsMerchantUnionWithdrawDayHistoryExt> selectListByCreateDay(@Param("createDay") Integer createDay);

    /**
     * 提现记录
     *
     * @param from
     * @return
     */
    Page<WithdrawListResult> getWithdrawList(WithdrawListFrom from);

    /**
     * 修改提现状态
     *
     * @param createDay              提现日期
     * @param id                     提现轮询ID
     * @param bankCardNo             银行卡号
     * @param platformWithdrawTradeNo 出账流水号
     * @param withdrawServiceFee     提现手续费
     * @param withdrawCash           到账金额
     * @param withdrawStatus         提现状态
     * @param updateTime             变更时间
     * @return
     */
    Integer updateWithdrawStatus(@Param("createDay") Integer createDay,
                                 @Param("id") String id,
                                 @Param("bankCardNo") String bankCardNo,
                                 @Param("platformWithdrawTradeNo") String platformWithdrawTradeNo,
                                 @Param("withdrawServiceFee") BigDecimal withdrawServiceFee,
                                 @Param("withdrawCash") BigDecimal withdrawCash,
                                 @Param("withdrawStatus") Integer withdrawStatus,
                                 @Param("updateTime") Long updateTime);


    /**
     * 获取提现未回复的状态进行查询
     *
     * @param createDay
     * @return List<UnionWithdrawCheckResult>
     */
    Page<UnionWithdrawCheckResult> getCheckWithdraw(@Param("createDay") Integer createDay, @Param("page") Integer page);


    /**
     * 自增询问的次数
     *
     * @param createDay
     * @param id
     * @param updateTime
     * @return
     */
    Integer updateWithDrawCheckCount(@Param("createDay") Integer createDay,
                                     @Param("id") String id,
                                     @Param("updateTime") Long updateTime);
    
}
