/*
 * Adds nothing to the week data mapper and only inherits its operations.
 */
package com.valratix.fubei.shop.dao;

public interface FbsPayCompanyWeekDataMapperExt extends FbsPayCompanyWeekDataMapper {
}
