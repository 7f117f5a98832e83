package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMerchantWithdrawDayHistory;
import com.valratix.fubei.shop.model.FbsMerchantWithdrawHistoryExt;
import com.valratix.fubei.shop.model.from.WithdrawListFrom;
import com.valratix.fubei.shop.model.result.WithdrawListResult;
import com.github.pagehelper.Page;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Methods here key rows by createDay plus id, unlike FbsMerchantWithdrawHistoryMapperExt which
 * keys by merchantId plus id, so callers must pass the withdraw day that the row was created
 * under.
 */
public interface FbsMerchantWithdrawDayHistoryMapperExt extends FbsMerchantWithdrawDayHistoryMapper {

    /**
     * 根据提现日期获取提现轮询
     *
     * @param statisticsDate 提现日期
     * @return List<FbsMerchantWithdrawHistoryExt>
     */
    List<FbsMerchantWithdrawHistoryExt> selectListByStatisticsDate(@Param("statisticsDate") Integer statisticsDate);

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
     * @param createDay              提现日期
     * @param id
     * @param classificationFrontLogNo    分类提现前置流水号
     * @param classificationStatus 分类状态
     * @param updateTime
     * @return
     */
    Integer updateClassificationStatus(@Param("createDay") Integer createDay,
                                       @Param("id") String id,
                                       @Param("classificationFrontLogNo") String classificationFrontLogNo,
                                       @Param("classificationStatus") Integer classificationStatus,
                                       @Param("updateTime") Long updateTime);

    /**
     * 更新提现状态
     *
     * @param createDay              提现日期
     * @param id
     * @param withdrawFrontLogNo     提现前置流水号
     * @param classificationStatus 提现状态
     * @param updateTime
     * @return
     */
    Integer updateWithDrawStatus(@Param("createDay") Integer createDay,
                                 @Param("id") String id,
                                 @Param("withdrawFrontLogNo") String withdrawFrontLogNo,
                                 @Param("withdrawStatus") Integer classificationStatus,
                                 @Param("updateTime") Long updateTime);

    /**
     * 更新打款状态
     *
     * @param createDay              提现日期
     * @param id
     * @param withdrawFrontLogNo     提现前置流水号
     * @param withdrawStatus       提现状态
     * @param settleTime
     * @param updateTime
     * @return
     */
    Integer updateDfStatus(@Param("createDay") Integer createDay,
                           @Param("id") String id,
                           @Param("withdrawFrontLogNo") String withdrawFrontLogNo,
                           @Param("withdrawStatus") Integer withdrawStatus,
                           @Param("settleTime") Long settleTime,
                           @Param("updateTime") Long updateTime);


    /**
     * 更新所有的数据
     *
     * @param createDay              提现时间
     * @param id
     * @param classificationFrontLogNo    分类流水号
     * @param classificationStatus 分类状态
     * @param withdrawFrontLogNo     打款流水号
     * @param withdrawStatus       打款状态
     * @param failureReason        失败原因
     * @param updateTime
     * @return
     */
    Integer updateAllStatus(@Param("createDay") Integer createDay,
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
     * @param createDay
     * @param id
     * @param updateTime
     * @return
     */
    Integer addWithDrawCheckCount(@Param("createDay") Integer createDay,
                                  @Param("id") String id,
                                  @Param("updateTime") Long updateTime);

    /**
     * 获取提现未回复的状态进行查询
     *
     * @param createDay
     * @return List<WithdrawListResult>
     */
    Page<WithdrawListResult> getCheckWithdraw(@Param("createDay") Integer createDay,@Param("page") Integer page);


    /**
     * 查询一条数据
     * @param createDay
     * @param id
     * @return
     */
    FbsMerchantWithdrawDayHistory selectOne(@Param("createDay") Integer createDay, @Param("id") String id);


    /**
     * 查询该商户当天累计的打款金额
     *
     * @param payCompanyId
     * @param createDay
     * @return
     */
    BigDecimal getTotalWithdrawCashByCompanyIdAndCreateDay(@Param("createDay") Integer createDay, @Param("payCompanyId") String payCompanyId);
}
