/*
 * Adds statistics queries over merchant daily data. These are a paged search driven by a
 * SearchFbsMerchantDayDataFrom form, a net-money figure for one merchant and date, and a row count
 * for the same pair. selectList returns a PageHelper Page, which carries totals only when
 * PageHelper.startPage is called just before it.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMerchantDayDataExt;
import com.valratix.fubei.shop.model.pyAgencyManage.SearchFbsMerchantDayDataFrom;
import com.github.pagehelper.Page;

import java.math.BigDecimal;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * countByMchIdAndDate returns 0, not null, when the merchant has no row for that date; any value
 * above 0 means at least one row exists. getNetMoneyByMchIdAndDate can return null when no rows
 * match.
 */
public interface FbsMerchantDayDataMapperExt extends FbsMerchantDayDataMapper {

    /**
     * 商户流水来源统计 分页查询
     *
     * @param reqData
     * @return
     */
    Page<FbsMerchantDayDataExt> selectList(SearchFbsMerchantDayDataFrom reqData);

    /**
     * 根据商户id统计累计实收
     *
     * @param merchantId
     * @param statisticsDate
     * @return
     */
    BigDecimal getNetMoneyByMchIdAndDate(@Param("merchantId") String merchantId,
                                         @Param("statisticsDate") Integer statisticsDate);

    /**
     * 根据商户id和日期时间查询记录数
     *
     * @param merchantId
     * @param statisticsDate
     * @return
     */
    @Select("SELECT COUNT(1) FROM fbs_merchant_day_data WHERE merchant_id = #{merchantId} AND statistics_date = #{statisticsDate}")
    Integer countByMchIdAndDate(@Param("merchantId") String merchantId,
                                @Param("statisticsDate") Integer statisticsDate);
}
