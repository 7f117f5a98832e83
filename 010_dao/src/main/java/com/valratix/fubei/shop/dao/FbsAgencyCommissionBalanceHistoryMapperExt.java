/*
 * Adds a delete scoped by agency to the basic commission-history mapper, with its SQL given
 * inline.
 */
package com.valratix.fubei.shop.dao;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;

public interface FbsAgencyCommissionBalanceHistoryMapperExt extends FbsAgencyCommissionBalanceHistoryMapper {

    /**
     * Both agency_id and id must match, so an id paired with another agency deletes nothing and
     * returns 0.
     */
    @Delete("delete from fbs_agency_commission_balance_history where agency_id = #{agencyId} and id = #{id}")
    Integer deleteOne(@Param("agencyId") String agencyId,@Param("id") String id);

}
