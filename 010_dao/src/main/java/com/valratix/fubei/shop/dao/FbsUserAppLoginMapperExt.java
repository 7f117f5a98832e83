/*
 * Tracks app login state in fbs_user_app_login by uid. Logout clears both token and device_id on
 * every row for that uid, so a later getDeviceId returns null, as it also does when no row exists.
 */
package com.valratix.fubei.shop.dao;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface FbsUserAppLoginMapperExt extends FbsUserAppLoginMapper {
    Integer countByUid(@Param("uid") Long uid, @Param("token") String token);

    /**
     * 删除token登陆
     *
     * @param uid 用户id
     */
    @Update("update fbs_user_app_login set token = null, device_id = null where uid = #{uid} ")
    Integer logout(@Param("uid") Long uid);

    /**
     * 查询用户的设备id
     *
     * @param uid 用户id
     */
    @Select("select device_id from fbs_user_app_login where uid = #{uid}")
    String getDeviceId(@Param("uid") Long uid);
}
