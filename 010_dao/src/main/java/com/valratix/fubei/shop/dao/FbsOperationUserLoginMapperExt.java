/*
 * Adds one annotated query that counts login rows holding a given token.
 */
package com.valratix.fubei.shop.dao;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * count(1) always yields a row, so an unknown token returns zero, not null.
 */
public interface FbsOperationUserLoginMapperExt extends FbsOperationUserLoginMapper {
    /**
     * 根据token获取数量
     * @param token
     * @return Integer
     */
    @Select("select count(1) from fbs_operation_user_login where token = #{token}")
    Integer selectCountByToken(@Param("token") String token);
}
