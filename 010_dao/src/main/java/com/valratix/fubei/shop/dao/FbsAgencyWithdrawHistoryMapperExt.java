/*
 * Adds paged listing, status updates and a scoped delete for withdrawal records addressed by
 * agencyId plus id. Its signatures match the day-history mapper apart from that key, so changes to
 * one usually need the same change in the other.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.from.WithdrawListFrom;
import com.valratix.fubei.shop.model.result.AgencyCommissionWithdrawListResult;
import com.github.pagehelper.Page;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;

public interface FbsAgencyWithdrawHistoryMapperExt extends FbsAgencyWithdrawHistoryMapper {

    Page<AgencyCommissionWithdrawListResult> getCommissionWithdrawList(@Param("from")WithdrawListFrom from);

    /**
     * Sets the classification and withdrawal log numbers and statuses together; the Java argument
     * WithdrawStatus is bound as withdrawStatus.
     */
    Integer updateAllStatus(@Param("agencyId") String agencyId, @Param("id") String id, @Param("classificationFrontLogNo") String classificationFrontLogNo, @Param("classificationStatus") Integer classificationStatus, @Param("withdrawFrontLogNo") String withdrawFrontLogNo, @Param("withdrawStatus") Integer WithdrawStatus, @Param("updateTime")Long updateTime);

    /**
     * Both agency_id and id must match, so an id paired with another agency deletes nothing and
     * returns 0.
     */
    @Delete("delete from fbs_agency_withdraw_history where agency_id = #{agencyId} and id = #{id}")
    Integer deleteOne(@Param("agencyId") String agencyId,@Param("id") String id);

    /**
     * Uses the same agencyId and id key as the other updates; a mismatch changes no row.
     */
    Integer addWithDrawCheckCount(@Param("agencyId") String agencyId,@Param("id") String id,@Param("updateTime")Long updateTime);

    /**
     * Like updateWithDrawStatus, but it also records settleTime.
     */
    Integer updateDfStatus(@Param("agencyId") String agencyId, @Param("id") String id, @Param("withdrawFrontLogNo") String withdrawFrontLogNo, @Param("withdrawStatus") Integer withdrawStatus, @Param("settleTime")Long settleTime,@Param("updateTime")Long updateTime);

    Integer updateWithDrawStatus(@Param("agencyId") String agencyId, @Param("id") String id, @Param("withdrawFrontLogNo") String withdrawFrontLogNo, @Param("withdrawStatus") Integer withdrawStatus, @Param("updateTime")Long updateTime);

}
