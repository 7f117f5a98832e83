package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.from.WithdrawListFrom;
import com.valratix.fubei.shop.model.result.WithdrawListResult;
import com.github.pagehelper.Page;

import java.math.BigDecimal;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;

/**
 * Unlike the base mapper's deleteByPrimaryKey, deleteOne also matches on merchant_id, so a row is
 * only removed when the id belongs to the given merchant; the Integer result is the number of rows
 * deleted, 0 on a mismatch.
 */
public interface FbsMerchantUnionWithdrawHistoryMapperExt extends FbsMerchantUnionWithdrawHistoryMapper {

    /**
     * 删除
     *
     * @param merchantId 商户号
     * @param id         提现流水号
     * @return
     */
    @Delete("delete from fbs_merchant_union_withdraw_history where merchant_id = #{merchantId} and id = #{id}")
    Integer deleteOne(@Param("merchantId") String merchantId, @Param("id") String id);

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
     * @param merchantId
     * @param id
     * @param bankCardNo
     * @param platformWithdrawTradeNo 出账流水号
     * @param withdrawServiceFee
     * @param withdrawCash
     * @param withdrawStatus
     * @param settleTime
     * @param updateTime
     * @return
     */
    Integer updateWithdrawStatus(@Param("merchantId") String merchantId,
                                 @Param("id") String id,
                                 @Param("bankCardNo") String bankCardNo,
                                 @Param("platformWithdrawTradeNo") String platformWithdrawTradeNo,
                                 @Param("withdrawServiceFee") BigDecimal withdrawServiceFee,
                                 @Param("withdrawCash") BigDecimal withdrawCash,
                                 @Param("withdrawStatus") Integer withdrawStatus,
                                 @Param("settleTime") Long settleTime,
                                 @Param("updateTime") Long updateTime);

    /**
     * 自增询问的次数
     *
     * @param merchantId 商户号
     * @param id
     * @param updateTime 变更时间
     * @return
     */
    Integer updateWithDrawCheckCount(@Param("merchantId") String merchantId, @Param("id") String id, @Param("updateTime") Long updateTime);
}
