/*
 * Adds date-keyed access to daily balances, where statisticsDate is the Integer day key shared by
 * every method here. insertList writes a whole list in one statement, stamping every row with the
 * same statisticsDate and createTime. selectListByStatisticsDate reads back one day. The two
 * BigDecimal queries return one merchant's plain balance and union balance for a given day.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMerchantDayBalance;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;

/**
 * selectListByStatisticsDate selects only merchant_id and balance, so the other fields of each
 * record are left unfilled. It maps rows through the BaseResultMap declared under this Ext
 * namespace, and MyBatis fails at startup if that map is absent. The BigDecimal queries return
 * null when no row exists for the merchant and date. An empty list passed to insertList may
 * produce invalid SQL, depending on how the XML iterates it.
 */
public interface FbsMerchantDayBalanceMapperExt extends FbsMerchantDayBalanceMapper {

    /**
     * 插入
     *
     * @param list
     * @param statisticsDate
     * @param createTime
     * @return
     */
    Integer insertList(@Param("list") List<FbsMerchantDayBalance> list,
                       @Param("statisticsDate") Integer statisticsDate,
                       @Param("createTime") Long createTime);

    /**
     * 根据日期查询列表
     *
     * @param statisticsDate
     * @return
     */
    @Select("select merchant_id, balance from fbs_merchant_day_balance where statistics_date = #{statisticsDate}")
    @ResultMap("com.valratix.fubei.shop.dao.FbsMerchantDayBalanceMapperExt.BaseResultMap")
    List<FbsMerchantDayBalance> selectListByStatisticsDate(@Param("statisticsDate") Integer statisticsDate);

    /**
     * 查询商户天余额
     *
     * @param merchantId
     * @param statisticsDate
     * @return
     */
    BigDecimal queryMerchantDayBalance(@Param("merchantId") String merchantId,
                                       @Param("statisticsDate") Integer statisticsDate);

    /**
     * 查询当天商户联盟余额
     * @param merchantId
     * @param statisticsDate
     * @return
     */
    BigDecimal queryMerchantDayUnionBalance(@Param("merchantId") String merchantId,
                                            @Param("statisticsDate") Integer statisticsDate);
}
