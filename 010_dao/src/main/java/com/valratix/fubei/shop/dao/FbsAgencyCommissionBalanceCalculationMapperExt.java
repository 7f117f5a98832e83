/*
 * Adds two commission-balance sums over an agency and a day to the basic calculation mapper. Both
 * return BigDecimal.
 */
package com.valratix.fubei.shop.dao;

import java.math.BigDecimal;

import org.apache.ibatis.annotations.Param;

public interface FbsAgencyCommissionBalanceCalculationMapperExt extends FbsAgencyCommissionBalanceCalculationMapper {

    @Deprecated
    BigDecimal sumCommissionBalance(@Param("agencyId")String agencyId, @Param("sourceDay")Integer sourceDay);

    /**
     * Takes the same arguments as the deprecated sum, so callers can switch without changing what
     * they pass.
     */
    BigDecimal sumCommissionBalanceToday(@Param("agencyId")String agencyId, @Param("sourceDay")Integer sourceDay);
}
