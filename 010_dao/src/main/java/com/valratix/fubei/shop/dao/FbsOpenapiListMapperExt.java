/*
 * Adds one annotated query that looks up an API's route by its name.
 */
package com.valratix.fubei.shop.dao;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * The serviceName argument binds as apiName; no match returns null, and several matching rows make
 * MyBatis throw.
 */
public interface FbsOpenapiListMapperExt extends FbsOpenapiListMapper {
    /**
     * 根据服务名称getRoute
     * @param serviceName
     * @return String
     */
    @Select("select api_route from fbs_openapi_list where api_name = #{apiName}")
    String getApiRoute(@Param("apiName") String serviceName);
}
