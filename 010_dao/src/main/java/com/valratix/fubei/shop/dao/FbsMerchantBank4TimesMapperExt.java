/*
 * Inherits the FbsMerchantBank4Times operations unchanged and declares no further queries.
 */
package com.valratix.fubei.shop.dao;

public interface FbsMerchantBank4TimesMapperExt extends FbsMerchantBank4TimesMapper {

}
