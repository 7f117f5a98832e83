/*
 * Adds paged listing and status updates for day-level withdrawal records. Rows are addressed by
 * createDay plus id, while the non-day withdrawal mapper uses agencyId plus id. The Page methods
 * depend on PageHelper, which pages a query only when a start-page call comes just before it on
 * the same thread. Each update takes updateTime from the caller.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.from.WithdrawListFrom;
import com.valratix.fubei.shop.model.result.AgencyCommissionWithdrawListResult;
import com.valratix.fubei.shop.model.result.agencyCommissionWithdrawExt;
import com.github.pagehelper.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FbsAgencyWithdrawDayHistoryMapperExt extends FbsAgencyWithdrawDayHistoryMapper {

    Page<AgencyCommissionWithdrawListResult> getCommissionWithdrawList(@Param("from")WithdrawListFrom from);

    /**
     * Writes both the classification and withdrawal log numbers and statuses at once; the Java
     * argument WithdrawStatus is bound as withdrawStatus.
     */
    Integer updateAllStatus(@Param("createDay") Integer createDay, @Param("id") String id, @Param("classificationFrontLogNo") String classificationFrontLogNo, @Param("classificationStatus") Integer classificationStatus, @Param("withdrawFrontLogNo") String withdrawFrontLogNo, @Param("withdrawStatus") Integer WithdrawStatus, @Param("updateTime")Long updateTime);

    /**
     * The Java argument statisticsDate is bound as createDay, so the SQL filters on createDay;
     * page is passed as a plain parameter.
     */
    Page<AgencyCommissionWithdrawListResult> getCheckWithdraw(@Param("createDay") Integer statisticsDate, @Param("page")Integer page);

    /**
     * Keyed like the other updates by createDay and id, so a wrong day matches no row and returns
     * 0.
     */
    Integer addWithDrawCheckCount(@Param("createDay") Integer createDay, @Param("id") String id,@Param("updateTime")Long updateTime);

    /**
     * Differs from updateWithDrawStatus only by also recording settleTime.
     */
    Integer updateDfStatus(@Param("createDay") Integer createDay, @Param("id") String id, @Param("withdrawFrontLogNo") String withdrawFrontLogNo, @Param("withdrawStatus") Integer withdrawStatus, @Param("settleTime")Long settleTime,@Param("updateTime")Long updateTime);

    Integer updateWithDrawStatus(@Param("createDay") Integer createDay, @Param("id") String id, @Param("withdrawFrontLogNo") String withdrawFrontLogNo, @Param("withdrawStatus") Integer withdrawStatus, @Param("updateTime")Long updateTime);

    /**
     * Returns an empty list, not null, when the day has no rows.
     */
    List<agencyCommissionWithdrawExt> getByCreateDay(@Param("createDay") Integer createDay);
}
