/*
 * Deletes a balance-history row only if it belongs to the given merchant; a mismatched merchant id
 * deletes nothing and returns 0.
 */
package com.valratix.fubei.shop.dao;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;

public interface FbsMerchantBalanceHistoryMapperExt extends FbsMerchantBalanceHistoryMapper {


    @Delete("delete from fbs_merchant_balance_history where merchant_id = #{merchantId} and id = #{id}")
    Integer deleteOne(@Param("merchantId") String merchantId, @Param("id") String id);
}
