/*
 * Selects WeChat sub merchants from the pool by date, size and type, and records a sub merchant's
 * use count for a given date.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsWxMerchantPool;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FbsWxMerchantPoolMapperExt extends FbsWxMerchantPoolMapper {

    List<FbsWxMerchantPool> findWxMerchants(@Param("nowDate") Integer nowDate, @Param("size") Integer size, @Param("type") Integer type);

    Integer updateUseCount(@Param("subMerchantId") String subMerchantId, @Param("count") Integer count, @Param("useDate") Integer useDate);
}
