/*
 * Extends FbsYqConfigMapper without adding methods, so it offers only the inherited record
 * operations.
 */
package com.valratix.fubei.shop.dao;

public interface FbsYqConfigMapperExt extends FbsYqConfigMapper {

}
