/*
 * Signs out agency web users by setting token to null on login rows that match username, agency id
 * and pay company id together; the rows stay in place and the return is the number updated.
 */
package com.valratix.fubei.shop.dao;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;

public interface FbsUserAgwebLoginMapperExt extends FbsUserAgwebLoginMapper {


    /**
     * 删除token登录
     *
     * @param username 用户名
     * @param agencyId  机构id
     * @param payCompanyId 服务商
     */
    @Update("update fbs_user_agweb_login set token = null where username = #{username} and agency_id = #{agencyId} and pay_company_id = #{payCompanyId}")
    Integer outLogin(@Param("username") String username,
                          @Param("agencyId") String agencyId,
                          @Param("payCompanyId") String payCompanyId);

}
