package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMerchantWithdrawHistory;
import com.valratix.fubei.shop.model.from.WithdrawListFrom;
import com.valratix.fubei.shop.model.result.WithdrawListResult;
import com.github.pagehelper.Page;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;

/**
 * Rows are addressed by merchantId plus id; the status updates and deleteOne only touch a row when
 * both match, so a wrong merchantId updates nothing and returns 0.
 */
public interface FbsMerchantWithdrawHistoryMapperExt extends FbsMerchantWithdrawHistoryMapper {

    /**
     * 提现记录
     *
     * @param from
     * @return
     */
    Page<WithdrawListResult> getWithdrawList(@Param("from") WithdrawListFrom from);

    /**
     * 修改分类状态
     *
     * @param merchantId             商户号
     * @param id                     提现流水号
     * @param classificationFrontLogNo    分类流水号
     * @param classificationStatus 分类状态
     * @param updateTime             变更时间
     * @return
     */
    Integer updateClassificationStatus(@Param("merchantId") String merchantId,
                                       @Param("id") String id,
                                       @Param("classificationFrontLogNo") String classificationFrontLogNo,
                                       @Param("classificationStatus") Integer classificationStatus,
                                       @Param("updateTime") Long updateTime);

    /**
     * 修改打款状态
     *
     * @param merchantId             商户号
     * @param id                     提现流水号
     * @param withdrawFrontLogNo     打款流水号
     * @param classificationStatus 打款状态
     * @param updateTime             变更时间
     * @return
     */
    Integer updateWithDrawStatus(@Param("merchantId") String merchantId,
                                 @Param("id") String id,
                                 @Param("withdrawFrontLogNo") String withdrawFrontLogNo,
                                 @Param("withdrawStatus") Integer classificationStatus,
                                 @Param("updateTime") Long updateTime);

    /**
     * 更新打款状态
     *
     * @param merchantId             商户号
     * @param id                     提现流水号
     * @param withdrawFrontLogNo     打款流水号
     * @param withdrawStatus       打款状态
     * @param settleTime             下发时间
     * @param updateTime             变更时间
     * @return
     */
    Integer updateDfStatus(@Param("merchantId") String merchantId,
                           @Param("id") String id,
                           @Param("withdrawFrontLogNo") String withdrawFrontLogNo,
                           @Param("withdrawStatus") Integer withdrawStatus,
                           @Param("settleTime") Long settleTime,
                           @Param("updateTime") Long updateTime);


    /**
     * 更新所有的数据
     *
     * @param merchantId             商户号
     * @param id                     提现流水号
     * @param classificationFrontLogNo    分类流水号
     * @param classificationStatus 分类状态
     * @param withdrawFrontLogNo     打款流水号
     * @param withdrawStatus       打款状态
     * @param failureReason        失败原因
     * @param updateTime             变更时间
     * @return
     */
    Integer updateAllStatus(@Param("merchantId") String merchantId,
                            @Param("id") String id,
                            @Param("classificationFrontLogNo") String classificationFrontLogNo,
                            @Param("classificationStatus") Integer classificationStatus,
                            @Param("withdrawFrontLogNo") String withdrawFrontLogNo,
                            @Param("withdrawStatus") Integer withdrawStatus,
                            @Param("failureReason") String failureReason,
                            @Param("updateTime") Long updateTime);

    /**
     * 自增询问的次数
     *
     * @param merchantId             商户号
     * @param id                     提现流水号
     * @param updateTime             变更时间
     * @return
     */
    Integer addWithDrawCheckCount(@Param("merchantId") String merchantId, @Param("id") String id, @Param("updateTime") Long updateTime);

    /**
     * 删除
     *
     * @param merchantId 商户号
     * @param id         提现流水号
     * @return
     */
    @Delete("delete from fbs_merchant_withdraw_history where merchant_id = #{merchantId} and id = #{id}")
    Integer deleteOne(@Param("merchantId") String merchantId, @Param("id") String id);


    /**
     * 查询一条数据
     *
     * @param merchantId 商户ID
     * @param id         订单号
     * @return FbsMerchantWithdrawHistory
     */
    FbsMerchantWithdrawHistory selectOne(@Param("merchantId") String merchantId,@Param("id") String id);

}
