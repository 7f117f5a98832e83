/*
 * Extends FbsAlipayConfigMapper with one lookup by a primitive int id, so callers cannot pass
 * null.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsAlipayConfig;

import org.apache.ibatis.annotations.Param;

public interface FbsAlipayConfigMapperExt extends FbsAlipayConfigMapper {
    FbsAlipayConfig selectByPrimaryKeyWithBolbs(@Param("id") int id);
}
