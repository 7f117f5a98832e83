/*
 * Reads and changes user accounts in fbs_user, where the existence count and the delete both look
 * up a username within one pay company. Further queries find push targets by agency, merchant or
 * super merchant id, and a token map for one merchant. isExistUsername returns 0 rather than null
 * when nothing matches.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsUser;
import com.valratix.fubei.shop.model.pyAgencyManage.FbsAgencyUpdateFrom;
import com.valratix.fubei.shop.model.result.IdInfoResult;

import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface FbsUserMapperExt extends FbsUserMapper {

    /**
     * @param username  登录名
     * @param userType  用户类型
     * @param payCompanyId  服务商ID
     */
    FbsUser getByUsername(@Param("username") String username,
                          @Param("userType") Integer userType,
                          @Param("payCompanyId") String payCompanyId);


    /**
     * Changes only rows with user_type 1 that match both username and agency id, taking the new
     * password and update time from the form; the return is 0 when no row matches.
     */
    @Update("update fbs_user set password = #{from.password}, " +
            "update_time = #{from.updateTime} " +
            "where username = #{from.username} and agency_id = #{from.agencyId} and user_type = 1")
    int updatePasswordByAgencyId(@Param("from") FbsAgencyUpdateFrom from);
    
    /**
     * 检测用户名是否已存在
     */
    @Select("SELECT COUNT(1) FROM fbs_user WHERE username = #{username} AND pay_company_id = #{payCompanyId}")
    Integer isExistUsername(@Param("username")String username, @Param("payCompanyId") String payCompanyId);
    
    /**
     * 删除用户
     */
    @Delete("DELETE FROM fbs_user WHERE username = #{username} AND pay_company_id = #{payCompanyId}")
    Integer deleteUserByUsername(@Param("username") String username, @Param("payCompanyId") String payCompanyId);
    
    /**
     * @param agencyId 机构id
     * @param merchantId 商户id
     * @param superMerchantId 商圈id
     */
    List<IdInfoResult> getPushIdById(
            @Param("agencyId") String agencyId,
            @Param("merchantId") String merchantId,
            @Param("superMerchantId") String superMerchantId);

    /**
     * Writes fbs_user_login rather than fbs_user, clearing custom_openid on every row with that
     * openid and user type in any pay company, and returns how many rows changed.
     */
    @Update("update fbs_user_login set custom_openid = null " +
            "where custom_openid = #{openId} and user_type = #{userType}")
    Integer updateOpenIdForDelete(@Param("openId") String openId,
                                  @Param("userType") Integer userType);

    HashMap<String,String> getTokenByMerchantId(@Param("merchantId") String merchantId);
}
