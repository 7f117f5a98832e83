/*
 * Empty extension point that carries only the base config mapper's methods.
 */
package com.valratix.fubei.shop.dao;

public interface FbsOpenapiConfigMapperExt extends FbsOpenapiConfigMapper {
}
