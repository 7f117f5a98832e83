/*
 * Deletes one day-history row only when both create_day and id match; the Java parameter historyId
 * is bound as id.
 */
package com.valratix.fubei.shop.dao;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;

public interface FbsMerchantBalanceDayHistoryMapperExt extends FbsMerchantBalanceDayHistoryMapper {

    @Delete("delete from fbs_merchant_balance_day_history where create_day = #{createDay} and id = #{id}")
    Integer deleteOne(@Param("createDay") Integer createDay, @Param("id") String historyId);
}
