/*
 * Reads single settings of one pay company from the fbs_pay_company table, with every annotated
 * query keyed by pay_company_id and bound to #{payCompanyId} as a statement parameter. Each of
 * these returns one column, so an unknown company gives null. The openapi check is a count
 * instead, so it gives 0 both when the company is missing and when is_allow_openapi is not 1. The
 * methods share no state and need no call order.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.result.ApiPayCompanyH5InfoRet;

import java.math.BigDecimal;
import java.util.HashMap;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface FbsPayCompanyMapperExt extends FbsPayCompanyMapper {
    
    /**
     * 通过payCompanyId查询lp系统liquidatorId
     */
    @Select("SELECT lp_liquidator_id FROM fbs_pay_company WHERE pay_company_id = #{payCompanyId}")
    String getLpLiquidatorIdByPayCompanyId(@Param("payCompanyId") String payCompanyId);

    @Select("SELECT wx_sub_appid FROM fbs_pay_company WHERE pay_company_id = #{payCompanyId}")
    String getWxappidByCompanyId(@Param("payCompanyId") String payCompanyId);

    /**
     * The subtraction runs in SQL, so the result is null if either rate column is null; for
     * example, a total rate of 0.0060 and a cost rate of 0.0023 give 0.0037.
     */
    @Select("select wx_total_rate - lp_cost_rate from fbs_pay_company where pay_company_id = #{payCompanyId}")
    BigDecimal selectRateByCompanyId(@Param("payCompanyId") String payCompanyId);

    @Select("SELECT is_bank_witness FROM fbs_pay_company WHERE pay_company_id = #{payCompanyId}")
    Integer isBankWitness(@Param("payCompanyId") String payCompanyId);

    @Select("SELECT pay_company_name FROM fbs_pay_company WHERE pay_company_id = #{payCompanyId}")
    String findPayCompanyNameByPayCompanyId(
            @Param("payCompanyId") String payCompanyId);
    /**
     * 查询机构配置信息
     */
    HashMap<String,String>  pcInfo(@Param("payCompanyId") String payCompanyId);

    /**
     * 获取机构的H5配置信息
     */
    ApiPayCompanyH5InfoRet getH5Info(@Param("payCompanyId") String payCompanyId);

    /**
     * 获取机构的密钥
     */
    @Select("SELECT api_secret FROM fbs_pay_company WHERE pay_company_id = #{payCompanyId}")
    String getSecret(@Param("payCompanyId") String payCompanyId);

    /**
     * 检测机构的openapi授权情况
     */
    @Select("SELECT count(1) FROM fbs_pay_company WHERE pay_company_id = #{payCompanyId} and is_allow_openapi = 1")
    Integer checkOpenapiAuth(@Param("payCompanyId") String payCompanyId);

    Integer saveCallBarkUrl(@Param("payCompanyId") String payCompanyId, @Param("payCallBackUrl") String payCallBackUrl);
}
