/*
 * Adds sumBalance, which returns a merchant's available union balance as a BigDecimal for a given
 * Integer source day.
 */
package com.valratix.fubei.shop.dao;

import java.math.BigDecimal;

import org.apache.ibatis.annotations.Param;

/**
 * sumBalance returns null rather than zero when no row matches, so callers must handle null before
 * doing arithmetic with it.
 */
public interface FbsMerchantUnionBalanceCalculationMapperExt extends FbsMerchantUnionBalanceCalculationMapper {

    /**
     * 查询可用联盟余额
     *
     * @param merchantId
     * @param sourceDay
     * @return
     */
    BigDecimal sumBalance(@Param("merchantId") String merchantId, @Param("sourceDay") Integer sourceDay);

}
