/*
 * Extends the agency mapper with searches, form-driven updates, duplicate checks, payout-account
 * updates and balance writes on fbs_agency. Some queries are inline annotations and the others are
 * mapped by name. The duplicate checks on phone and name count only rows whose status is not 3
 * within one pay company, while the identification-code check counts every row. selectList and
 * countGroup share the mod, remainder and createDay filters, so a caller can count a group and
 * then page through it with firstResult and pageSize.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsAgency;
import com.valratix.fubei.shop.model.FbsAgencyDayBalance;
import com.valratix.fubei.shop.model.FbsAgencyExt;
import com.valratix.fubei.shop.model.pyAgencyManage.FbsAgencyReviewedFrom;
import com.valratix.fubei.shop.model.pyAgencyManage.FbsAgencySearchFrom;
import com.valratix.fubei.shop.model.pyAgencyManage.FbsAgencyUpdateFrom;
import com.github.pagehelper.Page;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface FbsAgencyMapperExt extends FbsAgencyMapper {

    /**
     * Despite its name, it returns a PageHelper Page, which is paged only if a start-page call
     * precedes it.
     */
    Page<FbsAgency> selectOne(FbsAgencySearchFrom search);

    Integer updateInfo(FbsAgencyUpdateFrom updateFrom);

    FbsAgencyExt selectByAgencyId(String agencyId);

    String selectCompanyNameByAgencyId(@Param("agencyId")String agencyId);

    /**
     * MyBatis fills the map with column names as keys; the result is null when no row matches.
     */
    HashMap<String, String> getNameByAgencyIdAndCompanyId(@Param("payCompanyId") String payCompanyId, @Param("agencyId")String agencyId);


    Integer updateStatusByAgencyId(FbsAgencyReviewedFrom reviewedFrom);

    /**
     * Rows with status 3 are not counted, and rows with a NULL status are skipped as well, because
     * NULL != 3 is not true in SQL.
     */
    @Select("SELECT COUNT(1) FROM fbs_agency WHERE agency_mobile = #{agencyMobile} and status != 3 and pay_company_id = #{payCompanyId} ")
    Integer isExistPhone(@Param("agencyMobile") String agencyMobile, @Param("payCompanyId") String payCompanyId );

    /**
     * Same status and pay-company scope as isExistPhone, so a name is unique only within one pay
     * company.
     */
    @Select("SELECT COUNT(1) FROM fbs_agency WHERE agency_name = #{agencyName} and status != 3 and pay_company_id = #{payCompanyId} ")
    Integer isExistAgencyName(@Param("agencyName") String agencyName, @Param("payCompanyId") String payCompanyId );

    /**
     * Returns null when no agency matches, and throws if agency_id matches more than one row.
     */
    @Select("SELECT status FROM fbs_agency WHERE agency_id = #{agencyId}")
    Integer getStatusByAgencyId(@Param("agencyId") String agencyId);

    @Select("SELECT agency_mobile FROM fbs_agency WHERE agency_id = #{agencyId}")
    String findMobileByAgencyId(@Param("agencyId")String agencyId);

    /**
     * Bank payout fields are written together with the channel, so callers pass all four values in
     * one call.
     */
    Integer updateOneAgencyForBank(@Param("agencyId") String agencyId, @Param("remittanceChannel") Integer remittanceChannel,
                                   @Param("remittanceBank") String remittanceBank, @Param("remittanceBankCardNo") String remittanceBankCardNo,
                                   @Param("remittanceBankCardUsername") String remittanceBankCardUsername);

    Integer updateOneAgencyForAliPay(@Param("agencyId") String agencyId, @Param("remittanceChannel") Integer remittanceChannel,
                                    @Param("alipayAccount") String remittanceAlipayAccount);

    Integer updateActiveCodeNum(@Param("agencyId") String agencyId,@Param("updateTime") Long updateTime);

    /**
     * Updates every row with that agency_id and returns the count; 0 means the agency was not
     * found.
     */
    @Update("UPDATE fbs_agency SET is_prohibited_transaction = #{isProhibitedTransaction} WHERE agency_id = #{agencyId}")
    Integer setIsProhibitedTransaction(@Param("agencyId") String agencyId, @Param("isProhibitedTransaction") Integer isProhibitedTransaction);

    /**
     * Overwrites commission_balance with finalBalance rather than adding to it, so the caller must
     * pass the computed total.
     */
    @Update("UPDATE fbs_agency SET commission_balance = #{finalBalance} WHERE agency_id = #{agencyId}")
    Integer updateCommissionBalance(@Param("agencyId")String agencyId, @Param("finalBalance")BigDecimal finalBalance);

    /**
     * firstResult is a row offset, not a page number; for example, the third page of 50 rows needs
     * firstResult 100.
     */
    List<FbsAgencyDayBalance> selectList(@Param("mod") Integer mod, @Param("remainder")Integer remainder, @Param("firstResult")Integer firstResult,@Param("pageSize") Integer pageSize, @Param("createDay")Integer createDay);

    /**
     * Counts rows for the same mod, remainder and createDay as selectList, so totals match what
     * paging walks through.
     */
    Integer countGroup(@Param("mod") Integer mod,@Param("remainder")Integer remainder, @Param("createDay")Integer createDay);
    /**
     * Unlike the phone and name checks, this count includes rows of every status and every pay
     * company.
     */
    @Select("select count(1) from fbs_agency where agency_iden_code = #{idenCode}")
    Integer isExistIdenCode(@Param("idenCode") String idenCode);
}
