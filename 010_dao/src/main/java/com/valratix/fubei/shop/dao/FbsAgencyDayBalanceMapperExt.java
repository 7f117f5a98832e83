/*
 * Adds a batch insert and lookups by statistics date or by agency and day to the day-balance
 * mapper.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsAgencyDayBalance;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FbsAgencyDayBalanceMapperExt extends FbsAgencyDayBalanceMapper {

    /**
     * statisticsDate and createTime are passed once for the whole list, separate from the list
     * rows.
     */
    Integer insertList(@Param("list")List<FbsAgencyDayBalance> list,@Param("statisticsDate")Integer statisticsDate,@Param("createTime")Long createTime);

    List<FbsAgencyDayBalance> getByStatisticsDate(@Param("statisticsDate")Integer statisticsDate);

    /**
     * Returns null when no row matches the agency and day, so callers must handle that before
     * doing arithmetic.
     */
    BigDecimal selectByidAndDay(@Param("agencyId")String agencyId, @Param("yesterdayDate") int yesterdayDate);
}
