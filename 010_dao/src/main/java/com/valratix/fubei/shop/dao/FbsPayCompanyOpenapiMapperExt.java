/*
 * Extends the openapi mapper with a check of one pay company's access to a named method.
 */
package com.valratix.fubei.shop.dao;

import org.apache.ibatis.annotations.Param;

public interface FbsPayCompanyOpenapiMapperExt extends FbsPayCompanyOpenapiMapper {
    /**
     * 检测指定的openapi授权情况
     */
    Integer checkAuth(@Param("payCompanyId") String payCompanyId, @Param("method") String method);
}
