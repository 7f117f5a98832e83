/*
 * Queries fbs_day_order, where most methods take create_day, often together with order_sn, to pick
 * their rows. It covers single-order lookup, deletion and pay-status update, per-merchant and
 * per-agency daily statistics, paged merchant listings, export rows and scans for unpaid orders.
 * Only deleteOne and selectMerchantCount carry their SQL inline.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsAgencyDayData;
import com.valratix.fubei.shop.model.FbsDayOrder;
import com.valratix.fubei.shop.model.FbsMerchantDayData;
import com.valratix.fubei.shop.model.pyAgencyManage.SearchMerchantDayOrderFrom;
import com.valratix.fubei.shop.model.result.ExcelOrderDetailsResult;
import com.valratix.fubei.shop.model.result.ValratixUnionIncomeResult;
import com.github.pagehelper.Page;

import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface FbsDayOrderMapperExt extends FbsDayOrderMapper {
    Integer countByPaySuccess(@Param("createDay") Integer createDay, @Param("orderSn") String orderSn);

    /**
     * Both create_day and order_sn must match, so the same order_sn under another day stays in
     * place; returns the count removed.
     */
    @Delete("DELETE FROM fbs_day_order WHERE create_day = #{createDay} AND order_sn = #{orderSn} ")
    Integer deleteOne(@Param("createDay") Integer createDay, @Param("orderSn") String orderSn);

    FbsDayOrder findDayOrder(@Param("createDay") Integer createDay, @Param("orderSn") String orderSn);

    /**
     * payTime is a boxed Long and may be null, unlike the primitive long timestamp and endTime
     * parameters below.
     */
    Integer updateOrderPayStatus(@Param("createDay") Integer createDay, @Param("orderSn") String orderSn, @Param("lpOrderSn") String lpOrderSn, @Param("payStatus") Integer payStatus, @Param("payTime") Long payTime);

    List<FbsMerchantDayData> statisticsMchOrderByDay(@Param("createDay") Integer day);

    List<FbsAgencyDayData> statisticsAgencyOrderByDay(@Param("createDay") Integer day);

    HashMap<String,Object> findDayMoneyAndDayCommission(@Param("createDay") Integer day,@Param("agencyId") String agencyId);

    /**
     * The Page result relies on PageHelper: calling PageHelper.startPage on the same thread just
     * before this call makes its interceptor page the query and fill in totals.
     */
    Page<HashMap<String,Object>> findMchDayOrderByMchIdAndDate(@Param("from")SearchMerchantDayOrderFrom orderFrom);

    List<FbsDayOrder> selectListByStatisticsDate(@Param("createDay") Integer createDay);

    List<ExcelOrderDetailsResult> selectOrderInfoByDay(@Param("createDay") Integer day,@Param("payCompanyId") String payCompanyId);

    ValratixUnionIncomeResult getValratixUnionIncome(@Param("createDay") Integer createDay);

    List<FbsDayOrder> selectListByStatisticssecondDate(@Param("createDay") Integer createDay, @Param("timestamp") long timestamp);
    
    /**
     * count(*) always yields a row, so the primitive int is 0 rather than null when nothing
     * matches; the day is bound as day, not createDay.
     */
    @Select("SELECT count(*) from fbs_day_order where create_day =#{day}  and pay_company_id =#{payCompanyId} and merchant_id=#{merchantId} and pay_status=#{payStatus}")
    int selectMerchantCount(@Param("day") Integer day, @Param("payCompanyId") String payCompanyId, @Param("merchantId") String merchantId, @Param("payStatus") int payStatus);

    List<FbsDayOrder> findDayOrderNotPay(@Param("createDay") int createDay, @Param("endTime") long endTime);
}
