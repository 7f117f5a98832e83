/*
 * Adds checkAuth, which returns an Integer for a given merchant id and method name.
 */
package com.valratix.fubei.shop.dao;

import org.apache.ibatis.annotations.Param;

public interface FbsMerchantOpenapiMapperExt extends FbsMerchantOpenapiMapper {
    Integer checkAuth(@Param("merchantId") String merchantId, @Param("method") String method);
}
