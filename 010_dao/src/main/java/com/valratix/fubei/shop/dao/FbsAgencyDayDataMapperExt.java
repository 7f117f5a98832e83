/*
 * Adds paged searches, a remittance-flag update and an existence count over fbs_agency_day_data.
 * The Page results are filled by PageHelper, which pages a query only when a start-page call comes
 * just before it on the same thread.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsAgencyDayDataExt;
import com.valratix.fubei.shop.model.pyAgencyManage.FbsAgencySearchDayDataFrom;
import com.valratix.fubei.shop.model.result.AgencyCommissionResult;
import com.github.pagehelper.Page;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface FbsAgencyDayDataMapperExt extends FbsAgencyDayDataMapper {

    Page<FbsAgencyDayDataExt> selectList(FbsAgencySearchDayDataFrom search);


    /**
     * Filters by both pay company and agency, so the same agency id under another pay company is
     * not returned.
     */
    Page<AgencyCommissionResult> findAllByAgencyId(@Param("payCompanyId") String payCompanyId, @Param("agencyId") String agencyId);

    /**
     * Sets is_remitted on every row with that data_id and returns how many rows changed; 0 means
     * no row matched.
     */
    @Update("update fbs_agency_day_data set is_remitted = #{isRemitted} where data_id = #{dataId}")
    int updateStatusByDataId(@Param("dataId")String dataId, @Param("isRemitted")Integer isRemitted);

    /**
     * COUNT(1) always yields a row, so the result is 0 rather than null when no day record exists
     * for that triple.
     */
    @Select("SELECT COUNT(1) FROM fbs_agency_day_data WHERE pay_company_id = #{payCompanyId} AND agency_id = #{agencyId} AND statistics_date = #{statisticsDate}")
    Integer countByAgencyIdAndDate(@Param("payCompanyId") String payCompanyId, @Param("agencyId") String agencyId, @Param("statisticsDate") Integer statisticsDate);
}
