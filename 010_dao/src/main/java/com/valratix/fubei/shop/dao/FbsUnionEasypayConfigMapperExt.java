/*
 * Adds nothing to the config mapper and only inherits its operations.
 */
package com.valratix.fubei.shop.dao;

public interface FbsUnionEasypayConfigMapperExt extends FbsUnionEasypayConfigMapper {
}
