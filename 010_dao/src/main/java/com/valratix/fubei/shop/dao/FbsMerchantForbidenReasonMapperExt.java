/*
 * Inherits the FbsMerchantForbidenReason operations unchanged and declares no further queries.
 */
package com.valratix.fubei.shop.dao;

public interface FbsMerchantForbidenReasonMapperExt extends FbsMerchantForbidenReasonMapper {

}
