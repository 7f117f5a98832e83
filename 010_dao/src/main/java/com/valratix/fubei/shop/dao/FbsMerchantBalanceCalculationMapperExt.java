/*
 * Sums balance amounts for one merchant and source day as BigDecimal; a mapped result may be null,
 * so callers check before doing arithmetic.
 */
package com.valratix.fubei.shop.dao;

import java.math.BigDecimal;

import org.apache.ibatis.annotations.Param;

public interface FbsMerchantBalanceCalculationMapperExt extends FbsMerchantBalanceCalculationMapper {
    
    /**
     * 余额计算之前的可提现金额
     */
    BigDecimal sumBalance(@Param("merchantId") String merchantId, @Param("sourceDay") Integer sourceDay);

    /**
     * Takes the same merchant and day keys as sumBalance, so the three sums can be compared for
     * one merchant-day.
     */
    BigDecimal sumCurrentDayBalance(@Param("merchantId") String merchantId, @Param("sourceDay") Integer sourceDay);

    BigDecimal sumCurrentDayUnionBalance(@Param("merchantId") String merchantId,@Param("sourceDay") Integer sourceDay);
}
