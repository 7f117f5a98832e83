/*
 * Maintains login rows in fbs_user_login, scoped by username, pay company, WeChat openid and user
 * type. deleteByUsername removes a username's rows in one pay company across all user types, while
 * deleteByUsernameAndCompanyId leaves the other types in place. deleteOpenid joins two conditions
 * with OR, so it removes the rows for that openid, type and pay company and also every row with
 * the uid in any pay company. A null uid compares as unknown in SQL, which leaves only the openid
 * branch.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsUserLogin;
import com.valratix.fubei.shop.model.result.UserLoginInfo;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;

public interface FbsUserLoginMapperExt extends FbsUserLoginMapper {

    Integer updateLogin(FbsUserLogin fbsUserLogin);

    Integer countByUidAndToken(@Param("uid") Long uid, @Param("token") String token, @Param("username") String username);
    
    /**
     * 删除该用户名的信息
     */
    @Delete("delete from fbs_user_login where username = #{username} and pay_company_id = #{payCompanyId}")
    int deleteByUsername(@Param("username") String username, @Param("payCompanyId") String payCompanyId);
    
    /**
     * 删除该微信号信息
     */
    @Delete("delete from fbs_user_login where (openid = #{openid} and user_type = #{userType} and pay_company_id = #{payCompanyId}) or uid = #{uid}")
    int deleteOpenid(@Param("openid") String openid, @Param("userType") Integer userType, @Param("uid") Long uid, @Param("payCompanyId") String payCompanyId);
    
    /**
     * 查找微信信息
     */
    UserLoginInfo  findLoginInfo(@Param("payCompanyId") String payCompanyId,@Param("openid") String openid,@Param("userType") Integer userType);

    /**
     * 统计用户的登录记录数
     */
    Integer countByUid(@Param("uid") Long uid, @Param("username") String username);

    /**
     * 删除特定账号
     *
     * @param username 用户名
     * @param payCompanyId 支付渠道
     * @param userType user类型
     */
    @Delete("delete from fbs_user_login where username = #{username} and pay_company_id = #{payCompanyId} and user_type = #{userType}")
    int deleteByUsernameAndCompanyId(@Param("username") String username, @Param("payCompanyId") String payCompanyId, @Param("userType") Integer userType);
}
