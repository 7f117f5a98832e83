/*
 * Extension point over the agreement mapper that adds no queries yet.
 */
package com.valratix.fubei.shop.dao;

public interface FbsAgreementMapperExt extends FbsAgreementMapper {

}
