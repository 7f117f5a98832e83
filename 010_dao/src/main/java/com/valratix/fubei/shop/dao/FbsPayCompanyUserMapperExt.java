/*
 * Looks up and maintains pay company user accounts in fbs_pay_company_user, covering login
 * matching, a password check and change by user id, and username counting.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsPayCompanyUser;
import com.valratix.fubei.shop.model.FbsPayCompanyUserExt;
import com.valratix.fubei.shop.model.pyAgencyManage.UpdatePasswordFrom;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface FbsPayCompanyUserMapperExt extends FbsPayCompanyUserMapper {

    /**
     * Matches only rows with status 1 whose username and password both equal the arguments; only
     * three columns are selected, so other fields stay unset, and no match gives null.
     */
    @Select("select user_id, pay_company_id, username from fbs_pay_company_user where status = 1 and " +
            "username = #{username} and password = #{password}")
    @ResultMap(value = "com.valratix.fubei.shop.dao.FbsPayCompanyUserMapperExt.BaseResultMap")
    FbsPayCompanyUser login(@Param("username") String username,
                            @Param("password") String password);
    
    FbsPayCompanyUserExt selectPayCompanyIdAndNameByUserId(@Param("userId") Long userId);

	@Update("update fbs_pay_company_user set password = #{from.newPassword} ,update_time = #{from.updateTime} where user_id = #{from.userId}")
	int updatePasswordByUserId(@Param("from") UpdatePasswordFrom from);

	/**
	 * A count above 0 means the form's password equals the stored one for that user id.
	 */
	@Select("select count(*) from fbs_pay_company_user where user_id = #{from.userId} and password = #{from.password}")
	int selectPasswordByUserId(@Param("from") UpdatePasswordFrom from);

    /**
     * Counts across every pay company, since no pay_company_id filter is applied.
     */
    @Select("select count(*) from fbs_pay_company_user where username = #{username}")
    int countByUsername(@Param("username") String username);
}
