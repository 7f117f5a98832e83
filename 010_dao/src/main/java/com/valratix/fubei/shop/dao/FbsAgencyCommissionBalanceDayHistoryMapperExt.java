/*
 * Extension point over the day-history mapper that adds no queries yet.
 */
package com.valratix.fubei.shop.dao;

public interface FbsAgencyCommissionBalanceDayHistoryMapperExt extends FbsAgencyCommissionBalanceDayHistoryMapper {

}
