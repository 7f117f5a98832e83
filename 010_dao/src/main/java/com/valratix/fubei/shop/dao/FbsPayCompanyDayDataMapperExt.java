/*
 * Empty extension point that carries only the base day-data mapper's methods.
 */
package com.valratix.fubei.shop.dao;

public interface FbsPayCompanyDayDataMapperExt extends FbsPayCompanyDayDataMapper {
}
