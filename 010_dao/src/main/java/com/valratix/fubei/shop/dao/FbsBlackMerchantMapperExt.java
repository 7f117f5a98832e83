/*
 * Adds no methods, so it exposes the inherited primary-key operations of FbsBlackMerchantMapper.
 */
package com.valratix.fubei.shop.dao;

public interface FbsBlackMerchantMapperExt extends FbsBlackMerchantMapper {
}
