/*
 * Adds lookups, deletes and pay-status updates for agency orders keyed by agency and order number,
 * plus a profits list. The list's filter object is bound as "from", so its mapped SQL reads fields
 * as from.field.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsAgencyOrder;
import com.valratix.fubei.shop.model.from.ProfitsListFrom;
import com.valratix.fubei.shop.model.result.ProfitsListResult;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;

public interface FbsAgencyOrderMapperExt extends FbsAgencyOrderMapper {

    /**
     * Returns null when no order matches the agency and order number pair.
     */
    FbsAgencyOrder findOne(@Param("agencyId") String agencyId, @Param("orderSn") String orderSn);

    /**
     * Deletes only when both agency_id and order_sn match, and returns the count; 0 means no such
     * pair.
     */
    @Delete("DELETE FROM fbs_agency_order WHERE agency_id = #{agencyId} AND order_sn = #{orderSn} ")
    Integer deleteOne(@Param("agencyId") String agencyId, @Param("orderSn") String orderSn);

    /**
     * Locates the order by agency and order number and records the external order number, status
     * and pay time in one call.
     */
    Integer updateOrderPayStatus(@Param("agencyId") String agencyId, @Param("orderSn") String orderSn,
                                 @Param("lpOrderSn") String lpOrderSn, @Param("payStatus") Integer payStatus,
                                 @Param("payTime") Long payTime);

    /**
     * 获取收益列表
     */
    List<ProfitsListResult> searchProfitsList(@Param("from") ProfitsListFrom from, @Param("agencyId") String agencyId);
}
